/*
 * Empty class; FlagServices holds an instance of it as its registry.
 */
package ads.formats;

public final class FlagRegistry {
}
