// Stand-in for Firebase Storage's listener queue: raises each listener once there is a result, on the main thread.
package i8;

import android.app.Activity;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public class y_2 {
    public final List<Object> a = new ArrayList<>();
    public final HashMap<Object, Executor> b = new HashMap<>();
    public final s_2 c;
    private final a_2 onRaise;
    private boolean raised;
    private Object result;

    y_2(s_2 task, a_2 onRaise) {
        this.c = task;
        this.onRaise = onRaise;
    }

    public void a(Activity activity, Executor executor, Object listener) {
        synchronized (c.a) {
            a.add(listener);
            if (executor != null) {
                b.put(listener, executor);
            }
            if (raised) {
                raise(listener);
            }
        }
    }

    void d(Object result) {
        synchronized (c.a) {
            this.result = result;
            raised = true;
            for (Object listener : a) {
                raise(listener);
            }
        }
    }

    private void raise(Object listener) {
        Object result = this.result;
        b.getOrDefault(listener, TaskExecutors.MAIN_THREAD).execute(() -> onRaise.d(listener, result));
    }

    public interface a_2 {
        void d(Object listener, Object snapshot);
    }
}
