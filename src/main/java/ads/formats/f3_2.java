package ads.formats;

import android.content.Context;

/**
 * The flags AdManager reads, and their initialization.
 */
public final class f3_2 {
    /**
     * Whether the SDK's initialization runs in this session. When it is false, AdManager reports
     * the initialization itself.
     */
    public static final u2_2 e = new u2_2("initialization_enabled", true);

    // Fills the flag store once; later calls return at once.
    public static void a(Context context) {
        new SettingsLoader(context).call();
    }
}
