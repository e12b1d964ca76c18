// Stand-in for the transport runtime's synchronization guard and its critical section.
package i3;

public interface b_2 {
    Object f(a_2 section);

    interface a_2 {
        Object e();
    }
}
