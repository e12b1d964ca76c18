// Stand-in for firebase-components' Deferred and its handler.
package y7;

public interface a_2 {
    interface a_3 {
        void a(b_2 provider);
    }
}
