// Stand-in for a Mobile Ads SDK internal: reports the manager's initialization status to a listener.
package adsdk;

import ads.formats.InitializationManager;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitializationStatusReport implements Runnable {
    private final InitializationManager manager;
    private final OnInitializationCompleteListener listener;

    public InitializationStatusReport(InitializationManager manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.initializationStatus);
    }
}
