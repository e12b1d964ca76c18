/*
 * Adapts FullScreenCallbackBase events to a FullScreenCallback, handing the stored
 * MediationListener along with each event. Only failed, clicked, closed, impression and
 * left-application events are passed on. Load, load failure with an error parcel, app events,
 * rewards and errors have empty bodies here. With a null callback every event is a no-op.
 */
package ads.formats;

import com.google.android.gms.ads.mediation.MediationListener;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class FullScreenListenerWrapper extends FullScreenCallbackBase {

  public final FullScreenCallback callback;

  public final MediationListener adListener;

  /**
   * Empty body: the error parcel and message go nowhere, unlike onAdFailed, which passes on its
   * code.
   */
  @Override // ads.formats.FullScreenCallbackBase
  public final void onAdFailedToLoad(AdErrorParcel adErrorParcel, String str) {
  }

  @Override // ads.formats.FullScreenCallbackBase
  public final void onAdLoaded() {
  }

  @Override // ads.formats.FullScreenCallbackBase
  public final void onAppEvent(String s, String s2) {
  }

  @Override // ads.formats.FullScreenCallbackBase
  public final void onUserEarnedReward(RewardItemParcel rewardItemParcel) {
  }

  @Override // ads.formats.FullScreenCallbackBase
  public final void onError(int i, String s) {
  }

  @Override // ads.formats.FullScreenCallbackBase
  public final void onAdFailed(int i) {
    if (callback != null) {
      // The listener is wrapped again on each event, since the callback takes it as an
      // IObjectWrapper.
      this.callback.onAdFailed(ObjectWrapper.wrap(adListener), i);
    }
  }

  @Override // ads.formats.FullScreenCallbackBase
  public final void onAdClicked() {
    if (callback != null) {
      this.callback.onAdClicked(ObjectWrapper.wrap(adListener));
    }
  }

  @Override // ads.formats.FullScreenCallbackBase
  public final void onAdClosed() {
    if (callback != null) {
      this.callback.onAdClosed(ObjectWrapper.wrap(adListener));
    }
  }

  @Override // ads.formats.FullScreenCallbackBase
  public final void onAdImpression() {
    if (callback != null) {
      this.callback.onAdImpression(ObjectWrapper.wrap(adListener));
    }
  }

  @Override // ads.formats.FullScreenCallbackBase
  public final void onAdLeftApplication() {
    if (callback != null) {
      this.callback.onAdLeftApplication(ObjectWrapper.wrap(adListener));
    }
  }

  /**
   * fullScreenCallback may be null, and every forwarding method checks for that before calling it.
   */
  public FullScreenListenerWrapper(MediationListener adEventListener,
                                   FullScreenCallback fullScreenCallback) {
    this.adListener = adEventListener;
    this.callback = fullScreenCallback;
  }
}
