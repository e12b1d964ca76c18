// Stand-in for the transport runtime's TransportContext and its builder.
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
    public static Builder builder() {
        return new AutoValue_TransportContext.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setBackendName(String name);
    }
}
