// Stand-in for the Mobile Ads SDK's NativeAd.Image (with the image's width and height).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract double getScale();

        public abstract Uri getUri();

        public abstract int getWidth();

        public abstract int getHeight();
    }
}
