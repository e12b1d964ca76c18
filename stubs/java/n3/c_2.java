// Stand-in for the Mobile Ads SDK's NativeAd.Image.
package n3;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class c_2 {
    public abstract Drawable a();

    public abstract double b();

    public abstract Uri c();

    public abstract int d();

    public abstract int e();
}
