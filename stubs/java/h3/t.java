// Stand-in for the transport runtime's SQLite event store: the cursor helper, its function type and its clock.
package h3;

import android.database.Cursor;

public class t {
    public final b_2 o = System::currentTimeMillis;

    public static Object n(Cursor cursor, a_2 function) {
        return function.b(cursor);
    }

    public void b(long count, d3.c_2.a_2 reason, String logSource) {
    }

    public interface a_2 {
        Object b(Object input);
    }

    public interface b_2 {
        long a();
    }
}
