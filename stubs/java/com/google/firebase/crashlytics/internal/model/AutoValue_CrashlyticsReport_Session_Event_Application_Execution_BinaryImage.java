// Stand-in for Crashlytics' report binary image (CrashlyticsReport.Session.Event.Application.Execution.BinaryImage) and its builder: a plain value object.
package com.google.firebase.crashlytics.internal.model;

public final class AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage {
    public final String name;
    public final long size;
    public final String uuid;
    public final long baseAddress;

    AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage(String name, long size, String uuid, long baseAddress) {
        this.name = name;
        this.size = size;
        this.uuid = uuid;
        this.baseAddress = baseAddress;
    }

    public static final class Builder {
        public String name;
        public long size;
        public String uuid;
        public long baseAddress;

        /**
         * There are no setters and build checks nothing, so an unset size or address stays 0.
         */
        public AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage build() {
            return new AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage(name, size, uuid, baseAddress);
        }
    }
}
