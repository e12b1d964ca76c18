/*
 * Holds the CustomTemplateAd it was built with; CustomTemplateAdHolder keeps one as its wrapper.
 */
package ads.formats;

public final class CustomTemplateAdWrapper {
    public final CustomTemplateAd ad;

    public CustomTemplateAdWrapper(CustomTemplateAd ad) {
        this.ad = ad;
    }
}
