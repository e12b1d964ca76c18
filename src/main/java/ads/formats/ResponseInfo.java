/*
 * Response type with no members, usable only as a declared type.
 */
package ads.formats;

public interface ResponseInfo {
}
