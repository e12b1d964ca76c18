/*
 * Event listener type that declares no methods and no constants.
 */
package ads.formats;

public interface AppEventListener {
}
