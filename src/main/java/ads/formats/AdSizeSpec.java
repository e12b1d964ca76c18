/*
 * Empty class; AdManagerCreator passes one to the factory when building a manager.
 */
package ads.formats;

public final class AdSizeSpec {
}
