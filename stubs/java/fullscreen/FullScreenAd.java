// Stand-in for the Mobile Ads SDK's full-screen ad base class.
package fullscreen;

import android.app.Activity;

import callbacks.FullScreenCallback;

public abstract class FullScreenAd {
    public abstract void setFullScreenCallback(FullScreenCallback callback);

    public abstract void setImmersiveMode(boolean immersive);

    public abstract void show(Activity activity);
}
