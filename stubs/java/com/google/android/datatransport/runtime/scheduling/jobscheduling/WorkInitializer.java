// Stand-in for the transport runtime's work initializer: its event store, scheduler and guard.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class WorkInitializer {
    public EventStore store;
    public WorkScheduler scheduler;
    public SynchronizationGuard guard;
}
