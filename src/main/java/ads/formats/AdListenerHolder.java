/*
 * Empty final class; AdManagerCreator's constructor takes one as a parameter.
 */
package ads.formats;

public final class AdListenerHolder {
}
