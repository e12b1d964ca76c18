// Stand-in for Firebase Storage's getBytes failure listener: fails the source.
package i8;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public class i_2 implements OnFailureListener {
    private final TaskCompletionSource<byte[]> source;

    public i_2(TaskCompletionSource<byte[]> source) {
        this.source = source;
    }

    @Override
    public void onFailure(Exception e) {
        source.trySetException(e);
    }
}
