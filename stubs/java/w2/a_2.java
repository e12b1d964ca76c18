// Stand-in for the transport runtime's Encoding (type only).
package w2;

public final class a_2 {
}
