// Stand-in for Firebase Remote Config's fetch handler: settings (g), fetched cache (e), executor (c).
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

public class a_2 {
    public static final long i = 3600L;
    public final h8.l_2 g = new h8.l_2();
    public final h8.d_2 e;
    public final Executor c;

    public a_2(h8.d_2 fetched, Executor executor) {
        this.e = fetched;
        this.c = executor;
    }
}
