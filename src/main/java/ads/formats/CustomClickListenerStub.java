/*
 * Receives custom-click calls over binder and forwards them to a registered click listener.
 * onTransact reads the ad binder and the asset name. It lazily creates one wrapper per holder and
 * then passes both values to the receiver behind the listener's adapter chain.
 */
package ads.formats;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import mediation.ClickListenerAdapter;
import util.Logger;

public abstract class CustomClickListenerStub extends BinderStub implements CustomClickListener {
    public CustomClickListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }

    @Override // ads.formats.BinderStub
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Only transaction code 1 is handled; any other code returns false without reading the
        // parcel.
        if (i != 1) {
            return false;
        }
        IBinder binder = parcel.readStrongBinder();
        CustomTemplateAd ad;
        if (binder == null) {
            ad = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
            // A same-process binder yields its local object directly; a remote one is wrapped in a
            // proxy.
            ad = local instanceof CustomTemplateAd ? (CustomTemplateAd) local : new CustomTemplateAdProxy(binder);
        }
        // Parcel values must be read in the order they were written: the binder first, then the
        // asset name.
        String assetName = parcel.readString();
        // Casting this means only a CustomClickListenerImpl instance can handle the call without a
        // ClassCastException.
        CustomTemplateAdHolder holder = ((CustomClickListenerImpl) this).adHolder;
        NativeCustomTemplateAd.OnCustomClickListener clickListener = holder.clickListener;
        if (clickListener != null) {
            CustomTemplateAdWrapper wrapper;
            // The wrapper is created under the holder's lock so that concurrent clicks share one
            // instance; once it is set, later clicks reuse the first ad it holds.
            synchronized (holder) {
                wrapper = holder.wrapper;
                if (wrapper == null) {
                    wrapper = new CustomTemplateAdWrapper(ad);
                    holder.wrapper = wrapper;
                }
            }
            MediationListenerBridge bridge = (MediationListenerBridge) ((ClickListenerAdapter) clickListener).forwarder;
            try {
                ((CustomClickReceiver) bridge.listener).onCustomClick(wrapper.ad, assetName);
            } catch (RemoteException e) {
                Logger.error("#007 Could not call remote method.", e);
            }
        }
        // Success is reported even when no listener is set or the forward failed.
        parcel2.writeNoException();
        return true;
    }
}
