// Stand-in for Crashlytics' background executor holder.
package s6;

import java.util.concurrent.ExecutorService;

public final class i0_2 {
    public static ExecutorService a;
}
