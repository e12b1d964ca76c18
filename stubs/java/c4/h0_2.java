// Stand-in for a Mobile Ads SDK internal: reports the manager's initialization state to a listener.
package c4;

import ads.formats.InitializationManager;
import initialization.InitializationListener;

public class h0_2 implements Runnable {
    private final InitializationManager manager;
    private final InitializationListener listener;

    public h0_2(InitializationManager manager, InitializationListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitialized(manager.initializationStatus);
    }
}
