// Stand-in for Crashlytics' report type and its charset.
package com.google.firebase.crashlytics.internal.model;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class CrashlyticsReport {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
