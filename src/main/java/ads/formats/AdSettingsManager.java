package ads.formats;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.IObjectWrapper;

/**
 * The SDK's settings manager as InitializationManager drives it: register the initialization
 * callback, hand over the adapter creator, initialize, and pass the wrapped context.
 */
public interface AdSettingsManager extends IInterface {
    void e0(InitializationCallback callback) throws RemoteException;

    void w0(g5_2 adapterCreator) throws RemoteException;

    void c() throws RemoteException;

    void F0(IObjectWrapper wrapper) throws RemoteException;
}
