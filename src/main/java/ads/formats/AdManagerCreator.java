package ads.formats;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

import util.Logger;

/**
 * Builds an in-app ad manager through the factory. Without a factory, or when the remote call
 * fails, it gives null, which the callers treat as "no manager".
 */
public final class AdManagerCreator {
    public final AdRequestService factory;
    public final AdSizeSpec size;
    public final String adUnitId;

    public AdManagerCreator(AdRequestService factory, Context context, AdSizeSpec size, String adUnitId, AdListenerHolder listenerHolder) {
        this.factory = factory;
        this.size = size;
        this.adUnitId = adUnitId;
    }

    public final Object create(Context context, boolean remoteOnly) {
        if (factory == null) return null;
        try {
            return factory.createInAppAdManager(ObjectWrapper.wrap(context), size, adUnitId);
        } catch (RemoteException e) {
            Logger.error("#007 Could not call remote method.", e);
            return null;
        }
    }
}
