// Stand-in for Crashlytics' native component (type only).
package com.google.firebase.crashlytics.internal;

public class CrashlyticsNativeComponent {
}
