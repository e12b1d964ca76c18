// Stand-in for the transport runtime's uploader: its event store, scheduler and guard.
package g3;

public class o_2 {
    public a_2 b;
    public b_2 c;
    public i3.b_2 d;

    public interface a_2 {
        Iterable<z2.p_2> u();
    }

    public interface b_2 {
        void b(z2.p_2 context, int attempt);
    }
}
