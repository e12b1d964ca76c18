/*
 * One shared Handler bound to the main looper, so work posted through it runs on the main thread.
 */
package ads.formats;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
