// Stand-in for Firebase Remote Config's config cache: one container (a), null when empty.
package h8;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class d_2 {
    public volatile f_2 a;

    public Task<f_2> b() {
        return Tasks.forResult(a);
    }
}
