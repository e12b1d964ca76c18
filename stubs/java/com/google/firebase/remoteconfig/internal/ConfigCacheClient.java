// Stand-in for Firebase Remote Config's ConfigCacheClient: one container, null when empty.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    public volatile ConfigContainer cachedContainer;

    public Task<ConfigContainer> get() {
        return Tasks.forResult(cachedContainer);
    }
}
