// Stand-in for Firebase Storage's getBytes success listener: fails the source if no bytes came.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public class GetBytesSuccessListener implements OnSuccessListener<Object> {
    private final TaskCompletionSource<byte[]> source;

    public GetBytesSuccessListener(TaskCompletionSource<byte[]> source) {
        this.source = source;
    }

    @Override
    public void onSuccess(Object snapshot) {
        source.trySetException(new IOException("No bytes read"));
    }
}
