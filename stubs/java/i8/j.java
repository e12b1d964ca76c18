// Stand-in for Firebase Storage's getBytes success listener: fails the source if no bytes came.
package i8;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public class j implements OnSuccessListener<Object> {
    private final TaskCompletionSource<byte[]> source;

    public j(TaskCompletionSource<byte[]> source) {
        this.source = source;
    }

    @Override
    public void onSuccess(Object snapshot) {
        source.trySetException(new IOException("No bytes read"));
    }
}
