/*
 * Shared instance owning the flag store and registry; SharedFlagReader builds its reader over that
 * store.
 */
package ads.formats;

public final class FlagServices {
    public static final FlagServices INSTANCE = new FlagServices();

    public final FlagStore flagStore = new FlagStore();
    public final FlagRegistry registry = new FlagRegistry();
}
