/*
 * Holds an AdContext in a public final field set once at construction.
 */
package ads.formats;

import adsdk.AdContext;

public final class AdContextWrapper extends AdContextHolder {
    public final AdContext adContext;

    public AdContextWrapper(AdContext context) {
        this.adContext = context;
    }

}
