/*
 * Receives binder calls for the initialization callback, unpacks the typed status list and passes
 * it to onInitializationComplete, which subclasses implement.
 */
package ads.formats;

import android.os.Parcel;

import java.util.ArrayList;

public abstract class InitializationCallbackStub extends BinderStub implements InitializationCallback {
  public InitializationCallbackStub() {
    super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
  }

  // Code 1 carries the list of initialization statuses.
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    // Any other code returns false, which marks the transaction as unhandled here.
    if (code != 1) return false;
    ArrayList<InitializationStatusParcel> list = data.createTypedArrayList(InitializationStatusParcel.CREATOR);
    onInitializationComplete(list);
    // The empty exception header is written only after the callback has returned.
    reply.writeNoException();
    return true;
  }
}
