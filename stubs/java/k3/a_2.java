// Stand-in for the transport runtime's priority mapping: it maps every value to null here.
package k3;

import com.google.android.datatransport.Priority;

public final class a_2 {
    public static Priority b(int value) {
        return null;
    }
}
