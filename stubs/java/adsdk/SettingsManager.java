// Stand-in for the Mobile Ads SDK's remote settings manager: initializing completes at once, with no adapters.
package adsdk;

import android.os.IBinder;

import java.util.ArrayList;

import ads.formats.AdSettingsManager;
import ads.formats.InitializationCallback;
import ads.formats.g5_2;
import dynamic.IObjectWrapper;

public class SettingsManager implements AdSettingsManager {
    private InitializationCallback callback;

    @Override
    public void e0(InitializationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void w0(g5_2 adapterCreator) {
    }

    @Override
    public void c() {
        callback.onInitializationComplete(new ArrayList<>());
    }

    @Override
    public void F0(IObjectWrapper wrapper) {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
