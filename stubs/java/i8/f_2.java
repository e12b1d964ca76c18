// Stand-in for a Firebase Storage listener interface.
package i8;

public interface f_2 {
    void a();
}
