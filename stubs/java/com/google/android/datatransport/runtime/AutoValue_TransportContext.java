// Stand-in for the transport runtime's TransportContext value and builder: a plain value object.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

public final class AutoValue_TransportContext extends TransportContext {
    public final String backendName;
    public final byte[] extras;

    AutoValue_TransportContext(String backendName, byte[] extras) {
        this.backendName = backendName;
        this.extras = extras;
    }

    public static final class Builder extends TransportContext.Builder {
        public String backendName;
        public Priority priority;
        public byte[] extras;

        @Override
        public TransportContext.Builder setBackendName(String name) {
            this.backendName = name;
            return this;
        }

        /**
         * Unlike AutoValue's generated builder, build checks for no missing property and drops
         * priority.
         */
        public AutoValue_TransportContext build() {
            return new AutoValue_TransportContext(backendName, extras);
        }
    }
}
