package ads.formats;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

/**
 * The wrapper is created on the first click and guarded by this holder's lock.
 */
public final class CustomTemplateAdHolder {
    public NativeCustomTemplateAd.OnCustomClickListener clickListener;
    public CustomTemplateAdWrapper wrapper;
}
