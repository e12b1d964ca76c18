// Stand-in for a Firebase Storage listener interface.
package i8;

public interface g_2 {
    void a();
}
