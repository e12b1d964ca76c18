// Stand-in for the transport runtime's unchecked synchronization error.
package i3;

public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
