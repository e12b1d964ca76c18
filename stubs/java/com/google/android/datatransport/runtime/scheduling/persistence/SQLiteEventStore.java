// Stand-in for the transport runtime's SQLite event store: the cursor helper and its function type, the wall clock and the dropped-event count.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.time.Clock;

public class SQLiteEventStore {
    public final Clock wallClock = System::currentTimeMillis;

    public static Object tryWithCursor(Cursor cursor, Function function) {
        return function.apply(cursor);
    }

    public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
    }

    public interface Function {
        Object apply(Object input);
    }
}
