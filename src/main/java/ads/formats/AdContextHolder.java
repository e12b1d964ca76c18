/*
 * Empty, non-final class with no fields or methods, so subclasses may extend it.
 */
package ads.formats;

public class AdContextHolder {
}
