/*
 * Size type with no members; compare AdSizeSpec, which is a class.
 */
package ads.formats;

public interface AdSize {
}
