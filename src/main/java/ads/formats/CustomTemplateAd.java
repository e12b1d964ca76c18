/*
 * Binder interface for a native custom template ad, adding nothing to IInterface.
 */
package ads.formats;

import android.os.IInterface;

public interface CustomTemplateAd extends IInterface {
}
