/*
 * Declares a binder callback that receives a single reward item parcel.
 */
package ads.formats;

import android.os.IInterface;
import android.os.RemoteException;

public interface RewardResultCallback extends IInterface {
    void onResult(RewardItemParcel result) throws RemoteException;
}
