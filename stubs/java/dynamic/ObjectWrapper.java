// Stand-in for Play services' ObjectWrapper: holds an object in process; E unwraps it.
package dynamic;

import android.os.IBinder;

public class ObjectWrapper<T> implements IObjectWrapper {
    private final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static Object E(IObjectWrapper wrapper) {
        return ((ObjectWrapper<?>) wrapper).wrapped;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
