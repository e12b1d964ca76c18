// Stand-in for Firebase Storage's getBytes stream processor: completes the source with the bytes.
package com.google.firebase.storage;

import com.google.android.gms.tasks.TaskCompletionSource;

public class GetBytesStreamProcessor {
    private final TaskCompletionSource<byte[]> source;

    public GetBytesStreamProcessor(TaskCompletionSource<byte[]> source) {
        this.source = source;
    }

    void process(byte[] bytes) {
        source.setResult(bytes);
    }
}
