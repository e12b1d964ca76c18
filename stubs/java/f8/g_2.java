// Stand-in for firebase-common's LibraryVersionComponent and its version extractor.
package f8;

public final class g_2 {
    public interface a_2<T> {
        String a(T context);
    }
}
