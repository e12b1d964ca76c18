/*
 * Empty interface; FullScreenCallbackAdapter implements it around a FullScreenContentCallback.
 */
package ads.formats;

public interface IconListener {
}
