// Stand-in for Crashlytics' BreadcrumbHandler (type only).
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
}
