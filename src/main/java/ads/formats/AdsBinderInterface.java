/*
 * An empty binder interface; implementers supply only IInterface's asBinder.
 */
package ads.formats;

import android.os.IInterface;

public interface AdsBinderInterface extends IInterface {}
