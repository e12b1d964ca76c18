/*
 * Declares the binder-facing operations of an ad manager: attaching and wrapping its view, setting
 * its size, listeners and video options, loading with a request and a callback, and lifecycle
 * calls such as resume, stopLoading and destroy.
 */
package ads.formats;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdManagerInterface extends IInterface {
  /**
   * This method, setIconListener and setImmersive are the only ones here that declare
   * RemoteException, so callers must handle it for just these three.
   */
  void attachView(IObjectWrapper viewWrapper) throws RemoteException;
  
  void resume();
  
  void setVideoListener(VideoListener videoListener);
  
  void stopLoading();
  
  void destroy();
  
  void setAdListener(AdListener adListener);
  
  String getAdUnitId();
  
  void setAppEventListener(AppEventListener appEventListener);
  
  boolean checkRequest(AdRequest adRequest);
  
  void setIconListener(IconListener iconListener) throws RemoteException;
  
  void setVideoOptions(VideoOptions videoOptions);
  
  VideoControllerProxy getVideoController();
  
  ResponseInfo getResponseInfo();
  
  void setPaidListener(PaidEventListener paidEventListener);
  
  void setManualImpressions(boolean enabled);
  
  void setImmersive(boolean immersive) throws RemoteException;
  
  void setAdSize(AdSize adSize);
  
  AdSize getAdSize();
  
  IObjectWrapper getAdViewWrapper();
  
  void loadAd(AdRequest adRequest, AdLoadCallback adLoadCallback);
}
