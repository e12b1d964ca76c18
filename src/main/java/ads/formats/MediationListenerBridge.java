/*
 * Holds a single untyped listener reference, null until assigned; no behaviour is added.
 */
package ads.formats;

public final class MediationListenerBridge {
    public Object listener;
}
