/*
 * Options type with no declared methods or constants of its own.
 */
package ads.formats;

public interface AdRequestOptions {
}
