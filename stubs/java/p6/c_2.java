// Stand-in for Crashlytics' holder of the native component.
package p6;

import java.util.concurrent.atomic.AtomicReference;

public class c_2 {
    public final AtomicReference<a_2> b_4 = new AtomicReference<>();
}
