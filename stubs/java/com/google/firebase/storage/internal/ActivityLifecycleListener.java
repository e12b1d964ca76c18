// Stand-in for Firebase Storage's ActivityLifecycleListener.
package com.google.firebase.storage.internal;

public class ActivityLifecycleListener {
    private static final ActivityLifecycleListener instance = new ActivityLifecycleListener();

    public static ActivityLifecycleListener getInstance() {
        return instance;
    }

    /**
     * Empty here, because nothing is ever registered.
     */
    public void removeCookie(Object cookie) {
    }
}
