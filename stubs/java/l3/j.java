// Stand-in for the Mobile Ads SDK's FullScreenContentCallback.
package l3;

public abstract class j {
    public void onAdFailedToShowFullScreenContent(a_2 adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
