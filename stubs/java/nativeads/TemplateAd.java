// Stand-in for the Mobile Ads SDK's NativeCustomTemplateAd and its click listener.
package nativeads;

public interface TemplateAd {
    interface ClickListener {
    }
}
