// Stand-in for Firebase Storage's getBytes failure listener: fails the source.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GetBytesFailureListener implements OnFailureListener {
    private final TaskCompletionSource<byte[]> source;

    public GetBytesFailureListener(TaskCompletionSource<byte[]> source) {
        this.source = source;
    }

    @Override
    public void onFailure(Exception e) {
        source.trySetException(e);
    }
}
