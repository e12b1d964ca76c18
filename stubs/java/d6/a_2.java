// Stand-in for the Mobile Ads SDK's log helper: writes to android.util.Log.
package d6;

import android.util.Log;

public class a_2 {
    private static final String TAG = "Ads";

    public static void n(String message) {
        Log.i(TAG, message);
    }

    public static void o(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void q(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
