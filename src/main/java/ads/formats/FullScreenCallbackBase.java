/*
 * Abstract receiver of ad events: load success or failure, app events, earned rewards, errors, and
 * the full-screen failure, click, close, impression and leaving-the-app events; a subclass must
 * implement every one.
 */
package ads.formats;

public abstract class FullScreenCallbackBase {
    public abstract void onAdFailedToLoad(AdErrorParcel adErrorParcel, String str);

    public abstract void onAdLoaded();

    public abstract void onAppEvent(String name, String data);

    public abstract void onUserEarnedReward(RewardItemParcel rewardItemParcel);

    public abstract void onError(int code, String message);

    public abstract void onAdFailed(int code);

    public abstract void onAdClicked();

    public abstract void onAdClosed();

    public abstract void onAdImpression();

    public abstract void onAdLeftApplication();
}
