// Stand-in for the Mobile Ads SDK's interstitial load callback.
package r3;

public abstract class b_2 {
    public abstract void onAdLoaded(a_2 interstitialAd);

    public abstract void onAdFailedToLoad(l3.k_2 adError);
}
