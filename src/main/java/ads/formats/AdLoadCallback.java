/*
 * Callback type with no methods, usable only as a type name.
 */
package ads.formats;

public interface AdLoadCallback {
}
