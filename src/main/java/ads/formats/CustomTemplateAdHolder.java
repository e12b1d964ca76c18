package ads.formats;

import nativeads.TemplateAd;

/**
 * The wrapper is created on the first click and guarded by this holder's lock.
 */
public final class CustomTemplateAdHolder {
    public TemplateAd.ClickListener clickListener;
    public CustomTemplateAdWrapper wrapper;
}
