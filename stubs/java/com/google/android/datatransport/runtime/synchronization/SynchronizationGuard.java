// Stand-in for the transport runtime's synchronization guard and its critical section.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    Object runCriticalSection(CriticalSection section);

    interface CriticalSection {
        Object execute();
    }
}
