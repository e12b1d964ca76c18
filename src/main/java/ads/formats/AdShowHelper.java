/*
 * Exposes an InterstitialAd whose calls go to a manager created once in the constructor from the
 * shared factory, an empty size spec, the ad unit id and a listener holder. Each override skips
 * the call when that manager is null and logs any RemoteException instead of throwing, so callers
 * never see remote failures.
 */
package ads.formats;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.dynamic.ObjectWrapper;

import util.Logger;

public final class AdShowHelper<AdT> extends InterstitialAd {
    public final AdListenerHolder listenerHolder = new AdListenerHolder();
    public final Context context;
    public final AdConfig adConfig;
    public final AdManagerInterface adHandle;

    public AdShowHelper(Context context, String adUnitId) {
        this.context = context;
        this.adConfig = AdConfig.DEFAULT;
        // The handle is final, so every later call reaches this one manager, or is silently
        // skipped if creation produced null.
        this.adHandle = (AdManagerInterface) new AdManagerCreator(AdClientServices.INSTANCE.adManagerFactory, context, new AdSizeSpec(), adUnitId, this.listenerHolder).create(context, false);
    }

    @Override
    public final void setFullScreenContentCallback(FullScreenContentCallback callback) {
        try {
            AdManagerInterface adManagerInterface = this.adHandle;
            // The public callback is wrapped in an adapter before it is registered through
            // setIconListener.
            if (adManagerInterface != null) adManagerInterface.setIconListener(new FullScreenCallbackAdapter(callback));
        } catch (RemoteException e) {
            Logger.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void setImmersiveMode(boolean z6) {
        try {
            AdManagerInterface adManagerInterface = this.adHandle;
            if (adManagerInterface != null) adManagerInterface.setImmersive(z6);
        } catch (RemoteException e) {
            Logger.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void show(Activity activity) {
        // A null activity only triggers a warning; the null is still wrapped and passed to
        // attachView below.
        if (activity == null) Logger.warn("The activity for show is null, will proceed with show using the context provided when loading the ad.");
        try {
            AdManagerInterface adManagerInterface = this.adHandle;
            if (adManagerInterface != null) adManagerInterface.attachView(ObjectWrapper.wrap(activity));
        } catch (RemoteException e) {
            Logger.error("#007 Could not call remote method.", e);
        }
    }
}
