/*
 * Forwards overlay lifecycle calls across a binder to a remote overlay implementation. Each method
 * takes a fresh data parcel from BinderProxy, writes any arguments, and sends it under a fixed
 * transaction code. The two methods that need an answer use transactWithReply, read an int marker
 * from the reply and then recycle the reply parcel. Codes and argument order must match the remote
 * side exactly.
 */
package ads.formats;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class AdOverlayProxy extends BinderProxy implements AdOverlay {
  public AdOverlayProxy(IBinder binder) {
    // The descriptor names the remote interface and has to equal the one the receiving stub
    // checks.
    super(binder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
  }
  
  @Override
  public final void initialize(Bundle bundle) {
    Parcel parcel = obtainData();
    ParcelUtils.writeParcelable(parcel, bundle);
    sendTransaction(1, parcel);
  }
  
  // The reply carries the saved state, which is read back into the given bundle.
  @Override
  public final void fetchState(Bundle bundle) {
    Parcel parcel1 = obtainData();
    ParcelUtils.writeParcelable(parcel1, bundle);
    Parcel parcel2 = transactWithReply(6, parcel1);
    // A nonzero marker means a bundle follows in the reply; zero leaves the caller's bundle
    // untouched.
    if (parcel2.readInt() != 0)
      bundle.readFromParcel(parcel2); 
    parcel2.recycle();
  }
  
  @Override
  public final void onAdResumed() {
    sendTransaction(2, obtainData());
  }
  
  @Override
  public final void onAdStarted() {
    sendTransaction(3, obtainData());
  }
  
  @Override
  public final void onAdStopped() {
    // Codes are fixed by the remote interface, not by declaration order: stopped is 5 while
    // destroyed is 4.
    sendTransaction(5, obtainData());
  }
  
  @Override
  public final void onAdDestroyed() {
    sendTransaction(4, obtainData());
  }
  
  @Override
  public final void onAdReturned() {
    sendTransaction(7, obtainData());
  }
  
  @Override
  public final void onAdRefreshed() {
    sendTransaction(8, obtainData());
  }
  
  @Override
  public final void onAdLoadedEvent() {
    sendTransaction(9, obtainData());
  }
  
  @Override
  public final void onAdPresented() {
    sendTransaction(10, obtainData());
  }
  
  @Override
  public final boolean isReady() {
    ClassLoader classLoader = ParcelUtils.classLoader;
    Parcel parcel = transactWithReply(11, obtainData());
    boolean bool = true;
    // A reply of 0 gives false and any other int gives true, so a reply of 2 still counts as
    // ready.
    if (parcel.readInt() == 0)
      bool = false; 
    parcel.recycle();
    return bool;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    Parcel parcel = obtainData();
    // Request code, result code, then intent: the remote side reads them back in this same order.
    parcel.writeInt(requestCode);
    parcel.writeInt(resultCode);
    ParcelUtils.writeParcelable(parcel, intent);
    sendTransaction(12, parcel);
  }
  
  @Override
  public final void setWebView(IObjectWrapper webViewWrapper) {
    Parcel parcel = obtainData();
    // The wrapper goes in as a strong binder reference so the remote side can call back into it.
    ParcelUtils.writeStrongInterface(parcel, webViewWrapper);
    sendTransaction(13, parcel);
  }
  
  @Override
  public final void onAdPaused() {
    sendTransaction(14, obtainData());
  }
}
