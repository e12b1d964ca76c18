// Stand-in for Firebase Storage's byte-stream processor: completes the source with the bytes.
package i8;

import com.google.android.gms.tasks.TaskCompletionSource;

public class k_2 {
    private final TaskCompletionSource<byte[]> source;

    public k_2(TaskCompletionSource<byte[]> source) {
        this.source = source;
    }

    void a(byte[] bytes) {
        source.setResult(bytes);
    }
}
