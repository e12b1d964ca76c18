// Stand-in for firebase-components' Provider.
package y7;

public interface b_2<T> {
    T get();
}
