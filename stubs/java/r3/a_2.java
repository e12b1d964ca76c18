// Stand-in for the Mobile Ads SDK's InterstitialAd: no ad is ever filled, so every load fails.
package r3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, l3.e request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new l3.k_2(3, "No fill.")));
    }

    public abstract void b(l3.j callback);

    public abstract void d(Activity activity);
}
