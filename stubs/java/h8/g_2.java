// Stand-in for Firebase Remote Config's fetch step: loads remote_config.json into the fetched cache.
package h8;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class g_2 implements Continuation<f_2, Task<f_2>> {
    private final com.google.firebase.remoteconfig.internal.a_2 fetchHandler;

    public g_2(com.google.firebase.remoteconfig.internal.a_2 fetchHandler, long minimumFetchInterval) {
        this.fetchHandler = fetchHandler;
    }

    @Override
    public Task<f_2> then(Task<f_2> cached) throws Exception {
        byte[] json = Files.readAllBytes(d6.e.server("remote_config.json").toPath());
        f_2 fetched = new f_2(new JSONObject(new String(json, StandardCharsets.UTF_8)));
        fetchHandler.e.a = fetched;
        return Tasks.forResult(fetched);
    }
}
