/*
 * Builder type that declares no methods beyond being an interface.
 */
package ads.formats;

public interface AdLoaderBuilder {
}
