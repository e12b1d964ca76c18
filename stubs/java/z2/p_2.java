// Stand-in for the transport runtime's TransportContext and its builder.
package z2;

public abstract class p_2 {
    public static a_2 a() {
        return new i_2.a_2();
    }

    public abstract static class a_2 {
        public abstract a_2 a(String name);
    }
}
