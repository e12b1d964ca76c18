// Stand-in for Firebase Remote Config's activate step: makes the fetched config the active one.
package h3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class r implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final g8.b_2 remoteConfig;
    private final Task<h8.f_2> fetched;
    private final Task<h8.f_2> active;

    public r(g8.b_2 remoteConfig, Task<h8.f_2> fetched, Task<h8.f_2> active) {
        this.remoteConfig = remoteConfig;
        this.fetched = fetched;
        this.active = active;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> both) {
        h8.f_2 configs = fetched.getResult();
        if (configs == null || configs == active.getResult()) {
            return Tasks.forResult(false);
        }
        remoteConfig.d.a = configs;
        return Tasks.forResult(true);
    }
}
