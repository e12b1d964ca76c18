/*
 * Video listener type with no callbacks declared on it.
 */
package ads.formats;

public interface VideoListener {
}
