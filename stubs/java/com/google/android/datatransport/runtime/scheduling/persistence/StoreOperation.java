// Stand-in for a transport persistence step (real name not shown by use) whose result ForwardingListener hands on.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface StoreOperation {
    Object run();
}
