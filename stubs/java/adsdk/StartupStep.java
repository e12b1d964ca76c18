// Stand-in for a Mobile Ads SDK internal: the start-up step run before the settings manager.
package adsdk;

import android.content.Context;

public class StartupStep {
    public static StartupStep instance;

    public void run(Context context, String appId) {
    }
}
