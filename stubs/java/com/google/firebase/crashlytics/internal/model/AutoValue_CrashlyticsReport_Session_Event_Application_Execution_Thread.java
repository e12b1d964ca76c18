// Stand-in for Crashlytics' report thread (CrashlyticsReport.Session.Event.Application.Execution.Thread) and its builder: a plain value object.
package com.google.firebase.crashlytics.internal.model;

import java.util.List;

public final class AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread {
    public final String name;
    public final int importance;
    public final List<Object> frames;

    AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread(String name, int importance, List<Object> frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    public static final class Builder {
        public List<Object> frames;
        public String name;
        public int importance;

        /**
         * There are no setters and build checks nothing, so unset frames stay null and importance
         * stays 0.
         */
        public AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread build() {
            return new AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread(name, importance, frames);
        }
    }
}
