/*
 * Declares an empty binder interface for custom click listeners, adding no methods.
 */
package ads.formats;

import android.os.IInterface;

public interface CustomClickListener extends IInterface {
}
