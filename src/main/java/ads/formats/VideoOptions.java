/*
 * Video options type with no declared getters or constants.
 */
package ads.formats;

public interface VideoOptions {
}
