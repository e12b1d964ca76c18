/*
 * Wraps a FullScreenContentCallback as an IconListener; it stores the callback and declares no
 * methods.
 */
package ads.formats;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallbackAdapter implements IconListener {
    public final FullScreenContentCallback callback;

    public FullScreenCallbackAdapter(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
