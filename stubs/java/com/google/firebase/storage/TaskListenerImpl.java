// Stand-in for Firebase Storage's TaskListenerImpl: raises each listener once there is a result, on the main thread.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskListenerImpl {
    public final List<Object> listenerQueue = new ArrayList<>();
    public final HashMap<Object, Executor> handlerMap = new HashMap<>();
    public final StorageTask task;
    private final OnRaise onRaise;
    private boolean raised;
    private Object result;

    TaskListenerImpl(StorageTask task, OnRaise onRaise) {
        this.task = task;
        this.onRaise = onRaise;
    }

    /**
     * The activity is ignored, so listeners are not removed when it stops, unlike in the real
     * class.
     */
    public void addListener(Activity activity, Executor executor, Object listener) {
        synchronized (task.syncObject) {
            listenerQueue.add(listener);
            if (executor != null) {
                handlerMap.put(listener, executor);
            }
            if (raised) {
                raise(listener);
            }
        }
    }

    void raiseAll(Object result) {
        synchronized (task.syncObject) {
            this.result = result;
            raised = true;
            for (Object listener : listenerQueue) {
                raise(listener);
            }
        }
    }

    private void raise(Object listener) {
        Object result = this.result;
        handlerMap.getOrDefault(listener, TaskExecutors.MAIN_THREAD).execute(() -> onRaise.raise(listener, result));
    }

    public interface OnRaise {
        void raise(Object listener, Object snapshot);
    }
}
