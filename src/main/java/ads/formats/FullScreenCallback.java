package ads.formats;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Each event carries the wrapped ad listener it belongs to.
 */
public interface FullScreenCallback {
    void onAdFailed(IObjectWrapper adListener, int errorCode);

    void onAdClicked(IObjectWrapper adListener);

    void onAdClosed(IObjectWrapper adListener);

    void onAdImpression(IObjectWrapper adListener);

    void onAdLeftApplication(IObjectWrapper adListener);
}
