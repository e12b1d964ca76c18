/*
 * Binder callback that receives one list of initialization statuses when initialization completes.
 */
package ads.formats;

import android.os.IInterface;

import java.util.List;

public interface InitializationCallback extends IInterface {
  void onInitializationComplete(List<InitializationStatusParcel> statusList);
}
