/*
 * Marks initialization finished on the stored manager, then notifies and clears the listeners held
 * by the singleton manager. The flags are flipped before any listener runs, so state checks made
 * from a listener see completion.
 */
package ads.formats;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class InitializationNotifier extends InitializationCallbackStub {

    public final InitializationManager initializationManager;


    public InitializationNotifier(InitializationManager initializationManager) {
        this.initializationManager = initializationManager;
    }

    @Override
    public final void onInitializationComplete(List<InitializationStatusParcel> statusList) {
        InitializationManager initializationManager = this.initializationManager;
        initializationManager.initializing = false;
        initializationManager.initialized = true;
        InitializationStatus initStatus = InitializationManager.buildStatus(statusList);
        ArrayList<OnInitializationCompleteListener> arrayList = InitializationManager.getInstance().listeners;
        // The size is read once, so listeners added during the loop are not called, but the clear
        // below still removes them.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            OnInitializationCompleteListener listener = arrayList.get(i);
            listener.onInitializationComplete(initStatus);
        }
        InitializationManager.getInstance().listeners.clear();
    }
}
