/*
 * Listener type with no methods, so implementing it requires nothing.
 */
package ads.formats;

public interface PaidEventListener {
}
