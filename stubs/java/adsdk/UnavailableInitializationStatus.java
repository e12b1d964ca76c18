// Stand-in for a Mobile Ads SDK internal: the initialization status when initialization is unavailable this session.
package adsdk;

import ads.formats.InitializationManager;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class UnavailableInitializationStatus implements InitializationStatus {
    public UnavailableInitializationStatus(InitializationManager manager) {
    }
}
