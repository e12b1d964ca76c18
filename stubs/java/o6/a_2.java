// Stand-in for Crashlytics' analytics event registry: its current listener and the events it collects.
package o6;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public r6.b_2 b = new r6.c_2();
    public final List<r6.a_2> c = new ArrayList<>();
}
