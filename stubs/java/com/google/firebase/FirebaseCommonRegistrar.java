// Stand-in for firebase-common's FirebaseCommonRegistrar helpers: the min-SDK extractor and the safe-value rewrite.
package com.google.firebase;

import android.content.Context;
import android.os.Build;

public final class FirebaseCommonRegistrar {
    public static String a(Context context) {
        return Build.VERSION.SDK_INT >= 24 ? String.valueOf(context.getApplicationInfo().minSdkVersion) : "";
    }

    public static String b(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
