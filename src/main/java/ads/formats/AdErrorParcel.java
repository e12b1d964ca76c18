/*
 * Empty type passed with the error text to FullScreenCallbackBase.onAdFailedToLoad.
 */
package ads.formats;

public interface AdErrorParcel {
}
