package ads.formats;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The SDK's settings manager as InitializationManager drives it: register the initialization
 * callback, hand over the adapter creator, initialize, and pass the wrapped context.
 */
public interface AdSettingsManager extends IInterface {
    void registerInitializationCallback(InitializationCallback callback) throws RemoteException;

    void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException;

    void initialize() throws RemoteException;

    void setWrappedContext(IObjectWrapper wrapper) throws RemoteException;
}
