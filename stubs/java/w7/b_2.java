// Stand-in for firebase-components' EventHandler.
package w7;

public interface b_2 {
    void a(a_2 event);
}
