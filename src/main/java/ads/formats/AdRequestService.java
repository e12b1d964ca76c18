/*
 * Declares a binder interface for building ad components: every method takes a context wrapped as
 * an IObjectWrapper, may throw RemoteException, and returns an overlay, loader builder, manager or
 * settings manager. Only the loader-builder, interstitial, banner and rewarded factories also take
 * AdRequestOptions.
 */
package ads.formats;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdRequestService extends IInterface {
    AdOverlay createAdOverlay(IObjectWrapper context) throws RemoteException;

    AdLoaderBuilder createAdLoaderBuilder(IObjectWrapper context, AdRequestOptions options) throws RemoteException;

    InterstitialAdManager createInterstitialAdManager(IObjectWrapper context, String adUnitId, AdRequestOptions options) throws RemoteException;

    AdManagerInterface createBannerAdManager(IObjectWrapper context, AdSizeSpec size, String adUnitId, AdRequestOptions options) throws RemoteException;

    AdManagerInterface createInAppAdManager(IObjectWrapper context, AdSizeSpec size, String adUnitId) throws RemoteException;

    AdSettingsManager createSettingsManager(IObjectWrapper context) throws RemoteException;

    AdManagerInterface createRewardedAdManager(IObjectWrapper context, AdSizeSpec size, String adUnitId, AdRequestOptions options) throws RemoteException;
}
