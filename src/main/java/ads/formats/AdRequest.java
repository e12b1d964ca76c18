/*
 * Request type with no methods; it names a type and nothing more.
 */
package ads.formats;

public interface AdRequest {
}
