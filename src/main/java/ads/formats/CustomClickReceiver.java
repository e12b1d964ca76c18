/*
 * Takes a custom click with the ad and the clicked asset's name; may throw RemoteException.
 */
package ads.formats;

import android.os.RemoteException;

public interface CustomClickReceiver {
    void onCustomClick(CustomTemplateAd ad, String assetName) throws RemoteException;
}
