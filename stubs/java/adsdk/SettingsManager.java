// Stand-in for the Mobile Ads SDK's remote settings manager: initializing completes at once, with no adapters.
package adsdk;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;

import ads.formats.AdSettingsManager;
import ads.formats.AdapterCreator;
import ads.formats.InitializationCallback;

public class SettingsManager implements AdSettingsManager {
    private InitializationCallback callback;

    @Override
    public void registerInitializationCallback(InitializationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setAdapterCreator(AdapterCreator adapterCreator) {
    }

    @Override
    public void initialize() {
        callback.onInitializationComplete(new ArrayList<>());
    }

    @Override
    public void setWrappedContext(IObjectWrapper wrapper) {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
