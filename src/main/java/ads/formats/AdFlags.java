package ads.formats;

import android.content.Context;

/**
 * The flags AdManager reads, and their initialization.
 */
public final class AdFlags {
    /**
     * Whether the SDK's initialization runs in this session. When it is false, AdManager reports
     * the initialization itself.
     */
    public static final AdFlag INITIALIZATION_ENABLED = new AdFlag("initialization_enabled", true);

    // Fills the flag store once; later calls return at once.
    public static void initialize(Context context) {
        new SettingsLoader(context).call();
    }
}
