// Stand-in for Firebase Remote Config's set-settings call: stores the minimum fetch interval.
package g8;

import java.util.concurrent.Callable;

public class a_2 implements Callable<Void> {
    private final b_2 remoteConfig;
    private final g_2 settings;

    public a_2(b_2 remoteConfig, g_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.e.g.a.putLong("minimum_fetch_interval_in_seconds", settings.a);
        return null;
    }
}
