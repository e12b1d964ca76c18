// Stand-in for Firebase Storage's StorageTask: reads the stand-in server's file in the background, then raises b_4 or c.
package i8;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ForkJoinPool;

public abstract class s_2 {
    public static final HashMap<Integer, HashSet<Integer>> j_2 = new HashMap<>();
    public final Object a = new Object();
    @SuppressWarnings("unchecked")
    public final y_2 b_4 = new y_2(this, (listener, snapshot) -> ((OnSuccessListener<Object>) listener).onSuccess(snapshot));
    public final y_2 c = new y_2(this, (listener, e) -> ((OnFailureListener) listener).onFailure((Exception) e));
    private final l_2 reference;
    private a_2 snapshot;
    private Exception error;

    s_2(l_2 reference) {
        this.reference = reference;
    }

    abstract a_2 download(File file) throws Exception;

    // Queues the task; always accepted here.
    public boolean B(int state) {
        return true;
    }

    void schedule() {
        ForkJoinPool.commonPool().execute(() -> {
            try {
                x();
            } finally {
                r();
            }
        });
    }

    public void x() {
        try {
            snapshot = download(com.google.firebase.FirebaseApp.server("storage/" + reference.path));
        } catch (Exception e) {
            error = e;
        }
    }

    public void r() {
        if (error == null) {
            b_4.d(snapshot);
        } else {
            c.d(error);
        }
    }

    public static class a_2 {
    }
}
