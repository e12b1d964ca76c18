/*
 * Declares an empty binder interface that adds no methods to IInterface.
 */
package ads.formats;

import android.os.IInterface;

public interface AdListenerMarker extends IInterface {
}
