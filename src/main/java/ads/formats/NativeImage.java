/*
 * Binder interface for a remote native ad image that exposes its URI, pixel size, scale and a
 * wrapped drawable; each getter can throw RemoteException.
 */
package ads.formats;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface NativeImage extends IInterface {
  Uri getUri() throws RemoteException;

  int getWidth() throws RemoteException;

  int getHeight() throws RemoteException;

  double getScale() throws RemoteException;

  IObjectWrapper getDrawableWrapper() throws RemoteException;
}
