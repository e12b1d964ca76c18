package ads.formats;

/**
 * The adapter creator handed to the settings manager. No mediation adapters are bundled, so it
 * creates none.
 */
public final class AdapterCreator {
}
