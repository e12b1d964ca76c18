// Stand-in for FirebaseRemoteConfig: executor, fetched (c) and active (d) caches, fetch handler, value getter.
package g8;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public class b_2 {
    public final Executor b = ForkJoinPool.commonPool();
    public final h8.d_2 c = new h8.d_2();
    public final h8.d_2 d = new h8.d_2();
    public final com.google.firebase.remoteconfig.internal.a_2 e = new com.google.firebase.remoteconfig.internal.a_2(c, b);
    public final h8.i_2 f = new h8.i_2(b, d, new h8.d_2());
}
