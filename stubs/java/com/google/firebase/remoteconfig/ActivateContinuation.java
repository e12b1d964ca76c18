// Stand-in for Firebase Remote Config's activate step: makes the fetched config the active one.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;

public class ActivateContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final FirebaseRemoteConfig remoteConfig;
    private final Task<ConfigContainer> fetched;
    private final Task<ConfigContainer> active;

    public ActivateContinuation(FirebaseRemoteConfig remoteConfig, Task<ConfigContainer> fetched, Task<ConfigContainer> active) {
        this.remoteConfig = remoteConfig;
        this.fetched = fetched;
        this.active = active;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> both) {
        ConfigContainer configs = fetched.getResult();
        // Only the very same container counts as already active; the real activate step compares
        // fetch times instead.
        if (configs == null || configs == active.getResult()) {
            return Tasks.forResult(false);
        }
        remoteConfig.activatedConfigsCache.cachedContainer = configs;
        return Tasks.forResult(true);
    }
}
