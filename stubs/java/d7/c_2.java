// Stand-in for a Firebase component callback type that SharedCallbacks implements (no members used).
package d7;

public interface c_2 {
    interface a_2 {
        interface a_3 {
        }
    }
}
