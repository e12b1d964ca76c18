// Stand-in for the transport runtime's dropped-event record and its reason.
package d3;

public final class c_2 {
    public enum a_2 {
        MESSAGE_TOO_OLD
    }
}
