// Stand-in for the Mobile Ads SDK's mediation click-listener adapter: the object it forwards to.
package mediation;

public class ClickListenerAdapter {
    public Object forwarder;
}
