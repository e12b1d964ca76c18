// Stand-in for the Mobile Ads SDK's NativeCustomTemplateAd and its OnCustomClickListener.
package com.google.android.gms.ads.formats;

public interface NativeCustomTemplateAd {
    interface OnCustomClickListener {
    }
}
