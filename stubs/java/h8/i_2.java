// Stand-in for Firebase Remote Config's value getter: listeners (a, the lock), executor, active and default caches.
package h8;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

public class i_2 {
    public final Set<i4.b_2> a = new HashSet<>();
    public final Executor b;
    public final d_2 c;
    public final d_2 d;

    public i_2(Executor executor, d_2 active, d_2 defaults) {
        this.b = executor;
        this.c = active;
        this.d = defaults;
    }

    public static f_2 a(d_2 cache) {
        return cache.a;
    }

    public static Collection<String> b(d_2 cache) {
        Set<String> keys = new HashSet<>();
        f_2 configs = a(cache);
        if (configs != null) {
            for (Iterator<String> it = configs.b.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        return keys;
    }
}
