/*
 * Ad manager type declaring no methods, so callers can only hold it.
 */
package ads.formats;

public interface InterstitialAdManager {
}
