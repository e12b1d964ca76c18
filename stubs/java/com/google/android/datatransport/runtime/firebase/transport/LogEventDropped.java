// Stand-in for the transport runtime's dropped-event record and its reason.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
