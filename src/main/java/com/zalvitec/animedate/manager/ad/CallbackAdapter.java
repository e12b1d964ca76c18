/*
 * Wraps one target object and exposes callbacks for several interfaces, each method casting target
 * to the type it handles and delegating to it. Only the method matching the wrapped object's type
 * can run without a ClassCastException, so callers pick the interface that fits what they passed
 * in.
 */
package com.zalvitec.animedate.manager.ad;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.StorageTaskManager;
import com.google.firebase.storage.TaskListenerImpl;
import com.zalvitec.animedate.domain.network.OnSuccessListener;
import com.zalvitec.animedate.utils.ImageLoader;
import com.zalvitec.animedate.view.activity.GameActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

// Shared callback object; which interface is used depends on the wrapped target
public final class CallbackAdapter implements OnSuccessListener, ImageLoader.OnImagesLoad, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, BreadcrumbSource,
        Continuation, TaskListenerImpl.OnRaise {
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void raise(Object listener, Object snapshot) {
        // Unregisters the storage task from the task manager before passing the snapshot on to the
        // success listener.
        StorageTask task = (StorageTask) this.target;
        com.google.android.gms.tasks.OnSuccessListener callback = (com.google.android.gms.tasks.OnSuccessListener) listener;
        StorageTask.SnapshotBase result = (StorageTask.SnapshotBase) snapshot;
        HashMap<Integer, HashSet<Integer>> transitions = StorageTask.VALID_STATE_CHANGES;
        StorageTaskManager.getInstance().unRegister(task);
        callback.onSuccess(result);
    }

    @Override
    public final void onSuccess() {
        AppAdBannerManager.showBanner((AppAdBannerManager) this.target);
    }

    @Override
    public final void onLoad(Bitmap bitmap) {
        GameActivity.setPersonImage((GameActivity) this.target, bitmap);
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy registry = (AnalyticsDeferredProxy) this.target;
        // Locking the registry makes the check and the forwarding one step against other code
        // holding its lock. While the source is the disabled placeholder, the handler is also kept
        // in breadcrumbHandlerList; in every case it is registered with the current source.
        synchronized (registry) {
            if (registry.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                registry.breadcrumbHandlerList.add(breadcrumbHandler);
            }
            registry.breadcrumbSource.registerBreadcrumbHandler(breadcrumbHandler);
        }
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteEventStore eventStore = (SQLiteEventStore) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // Empties log_event_dropped, then stamps last_metrics_upload_ms with the store's
        // wall-clock time, which is joined into the SQL as a number. Returns null because only the
        // side effects matter.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.wallClock.getTime()).execute();
        return null;
    }

    @Override
    public final Object then(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        // Releases one count of the latch when the task completes, whatever its result, so a
        // thread waiting on it can proceed.
        countDownLatch.countDown();
        return null;
    }

    @Override
    public final Object execute() {
        WorkInitializer workInitializer = (WorkInitializer) this.target;
        // Schedules work for each active transport context loaded from the store; TaskRunnable
        // kind 1 runs this inside the guard's critical section.
        for (TransportContext context : workInitializer.store.loadActiveContexts()) {
            workInitializer.scheduler.schedule(context, 1);
        }
        return null;
    }
}
