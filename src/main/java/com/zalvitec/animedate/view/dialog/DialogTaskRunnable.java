/*
 * Packs a target, an argument and a kind number into one Runnable, so either of two deferred
 * actions can be posted to a handler. Kind 0 writes a string into an AnimeListDialog. Every other
 * kind removes the argument from a TaskListenerImpl's collections and from the activity lifecycle
 * registry.
 */
package com.zalvitec.animedate.view.dialog;

import com.google.firebase.storage.TaskListenerImpl;
import com.google.firebase.storage.internal.ActivityLifecycleListener;

import java.util.Objects;

// Runs one of several deferred tasks, selected by runnableKind.
public final class DialogTaskRunnable implements Runnable {
    public final int runnableKind;
    public final Object target;
    public final Object argument;

    @Override // java.lang.Runnable
    public final void run() {
        switch (runnableKind) {
            case 0:
                AnimeListDialog.applyListText((AnimeListDialog) this.target, (String) this.argument);
                return;
            default:
                // Any kind other than 0 expects a TaskListenerImpl target, or the cast fails.
                TaskListenerImpl referenceStore = (TaskListenerImpl) this.target;
                Object obj = this.argument;
                // A null argument throws NullPointerException with the message "null reference"
                // before the lock is taken.
                Objects.requireNonNull(obj, "null reference");
                // The three removals happen under the task's lock, so code that synchronizes on
                // the same object never sees the argument in one collection but not another.
                synchronized (referenceStore.task.syncObject) {
                    referenceStore.handlerMap.remove(obj);
                    referenceStore.listenerQueue.remove(obj);
                    ActivityLifecycleListener.getInstance().removeCookie(obj);
                }
                return;
        }
    }

    public DialogTaskRunnable(Object target, Object argument, int runnableKind) {
        this.runnableKind = runnableKind;
        this.target = target;
        this.argument = argument;
    }
}
