// Stand-in for the transport runtime's Priority (type only).
package w2;

public final class b_2 {
}
