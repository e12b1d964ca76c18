package ads.formats;

import android.os.IInterface;

/**
 * Remote ad manager contract covering lifecycle, listeners, video, sizing and loading.
 */
public interface AdManagerInterface extends IInterface {
  void attachView(k4.a_2 viewWrapper);
  
  void resume();
  
  void setVideoListener(VideoListener videoListener);
  
  void stopLoading();
  
  void destroy();
  
  void setAdListener(AdListener adListener);
  
  String getAdUnitId();
  
  void setAppEventListener(AppEventListener appEventListener);
  
  boolean checkRequest(AdRequest adRequest);
  
  void setIconListener(IconListener iconListener);
  
  void setVideoOptions(VideoOptions videoOptions);
  
  VideoControllerProxy getVideoController();
  
  ResponseInfo getResponseInfo();
  
  void setPaidListener(PaidEventListener paidEventListener);
  
  void setManualImpressions(boolean enabled);
  
  void setImmersive(boolean immersive);
  
  void setAdSize(AdSize adSize);
  
  AdSize getAdSize();
  
  k4.a_2 getAdViewWrapper();
  
  /**
   * A load takes the request together with a callback for its outcome.
   */
  void loadAd(AdRequest adRequest, AdLoadCallback adLoadCallback);
}
