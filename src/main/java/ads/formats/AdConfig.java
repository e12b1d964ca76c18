/*
 * InitializationManager takes DEFAULT as its adConfig; the class declares no settings of its own.
 */
package ads.formats;

public final class AdConfig {
    public static final AdConfig DEFAULT = new AdConfig();
}
