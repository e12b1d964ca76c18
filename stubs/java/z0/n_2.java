// Stand-in for a Mobile Ads SDK internal: the start-up step before the settings manager, and a plain initialization state.
package z0;

import android.content.Context;

import ads.formats.InitializationManager;
import initialization.InitializationState;

public class n_2 implements InitializationState {
    public static n_2 o;

    public n_2() {
    }

    public n_2(InitializationManager manager) {
    }

    public void a(Context context, String appId) {
    }
}
