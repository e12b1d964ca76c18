// Stand-in for Firebase Remote Config's fetch step: loads remote_config.json into the fetched cache.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final ConfigFetchHandler fetchHandler;

    /**
     * The interval is ignored, so every fetch rereads the file with no throttling, unlike the real
     * fetch handler.
     */
    public FetchContinuation(ConfigFetchHandler fetchHandler, long minimumFetchInterval) {
        this.fetchHandler = fetchHandler;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cached) throws Exception {
        byte[] json = Files.readAllBytes(FirebaseApp.server("remote_config.json").toPath());
        ConfigContainer fetched = new ConfigContainer(new JSONObject(new String(json, StandardCharsets.UTF_8)));
        fetchHandler.fetchedConfigsCache.cachedContainer = fetched;
        return Tasks.forResult(fetched);
    }
}
