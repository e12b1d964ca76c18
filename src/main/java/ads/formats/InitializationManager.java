package ads.formats;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance holds the SDK's initialization progress and the listeners waiting for it.
 * The fields are guarded by the lock.
 */
public final class InitializationManager {
    private static InitializationManager instance;

    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public final Object lock = new Object();
    public AdSettingsManager settingsManager;
    public boolean initializing;
    public boolean initialized;
    public final AdConfig adConfig = AdConfig.DEFAULT;
    public InitializationStatus initializationStatus;

    public static synchronized InitializationManager getInstance() {
        if (instance == null) {
            instance = new InitializationManager();
        }
        return instance;
    }

    // The state keeps the adapter statuses it was built from.
    public static InitializationStatus buildStatus(List<InitializationStatusParcel> statusList) {
        return new SettingsLoader(statusList);
    }

    // The state for listeners that arrive after initialization.
    public final InitializationStatus getInitializationStatus() {
        return buildStatus(new ArrayList<>());
    }

    // The SDK version name.
    public final String getVersionString() {
        return new VersionInfo(0, 0).versionName;
    }

    // Connects the settings manager on first use.
    public final void connectSettingsManager(Context context) {
        if (settingsManager == null) {
            settingsManager = new adsdk.SettingsManager();
        }
    }
}
