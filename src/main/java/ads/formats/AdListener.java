/*
 * Listener type that declares no methods, so it carries no callbacks itself.
 */
package ads.formats;

public interface AdListener {
}
