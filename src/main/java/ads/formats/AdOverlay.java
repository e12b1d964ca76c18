/*
 * Binder-backed callback interface of an ad overlay: bundles in for initialization and out for
 * state, lifecycle events, activity results and a wrapped web view, with isReady reporting a
 * boolean.
 */
package ads.formats;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdOverlay extends IInterface {
    void initialize(Bundle bundle);

    void fetchState(Bundle bundle);

    void onAdResumed();

    void onAdStarted();

    void onAdStopped();

    void onAdDestroyed();

    void onAdReturned();

    void onAdRefreshed();

    void onAdLoadedEvent();

    void onAdPresented();

    boolean isReady();

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void setWebView(IObjectWrapper webViewWrapper);

    void onAdPaused();
}
