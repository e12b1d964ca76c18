/*
 * Keeps the ad holder it was built with; the class declares no methods of its own.
 */
package ads.formats;

public final class CustomClickListenerImpl extends CustomClickListenerStub {
    public final CustomTemplateAdHolder adHolder;

    public CustomClickListenerImpl(CustomTemplateAdHolder adHolder) {
        this.adHolder = adHolder;
    }
}
