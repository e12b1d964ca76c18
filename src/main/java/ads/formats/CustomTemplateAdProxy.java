/*
 * Binder client for a native custom template ad; every call's data starts with the descriptor
 * given to BinderProxy.
 */
package ads.formats;

import android.os.IBinder;

public final class CustomTemplateAdProxy extends BinderProxy implements CustomTemplateAd {
    public CustomTemplateAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }
}
