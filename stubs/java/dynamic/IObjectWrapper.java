// Stand-in for Play services' IObjectWrapper: an object handed across the binder.
package dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
