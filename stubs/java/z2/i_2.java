// Stand-in for the transport runtime's TransportContext value and builder: a plain value object.
package z2;

import com.google.android.datatransport.Priority;

public final class i_2 extends p_2 {
    public final String name;
    public final byte[] extras;

    i_2(String name, byte[] extras) {
        this.name = name;
        this.extras = extras;
    }

    public static final class a_2 extends p_2.a_2 {
        public String name;
        public Priority c;
        public byte[] b_4;

        @Override
        public p_2.a_2 a(String name) {
            this.name = name;
            return this;
        }

        public i_2 b() {
            return new i_2(name, b_4);
        }
    }
}
