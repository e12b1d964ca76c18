/*
 * Video controller type declaring no methods of its own.
 */
package ads.formats;

public interface VideoControllerProxy {
}
