// Stand-in for the transport runtime's priority mapping: it maps every value to null here.
package com.google.android.datatransport.runtime.util;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {
    public static Priority valueOf(int value) {
        return null;
    }
}
