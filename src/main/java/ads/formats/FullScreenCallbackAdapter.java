package ads.formats;

import callbacks.FullScreenCallback;

public final class FullScreenCallbackAdapter implements IconListener {
    public final FullScreenCallback callback;

    public FullScreenCallbackAdapter(FullScreenCallback callback) {
        this.callback = callback;
    }
}
