// Stand-in for firebase-common's FirebaseCommonRegistrar helpers: the min-SDK extractor and the value cleaner.
package com.google.firebase;

import android.content.Context;

public final class FirebaseCommonRegistrar {
    public static String minSdkVersion(Context context) {
        return String.valueOf(context.getApplicationInfo().minSdkVersion);
    }

    public static String safeValue(String value) {
        return value;
    }
}
