// Stand-in for the transport runtime's priority mapping (the priority type has no values here).
package k3;

public final class a_2 {
    public static w2.b_2 b(int value) {
        return null;
    }
}
