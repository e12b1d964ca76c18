// Stand-in for Firebase Remote Config's ConfigMetadataClient: the settings, in memory.
package com.google.firebase.remoteconfig.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigMetadataClient {
    public final Preferences frcMetadata = new Preferences();

    // Stands in for the SharedPreferences that hold the settings.
    public static class Preferences {
        private final Map<String, Long> values = new ConcurrentHashMap<>();

        public long getLong(String key, long defValue) {
            return values.getOrDefault(key, defValue);
        }

        public void putLong(String key, long value) {
            values.put(key, value);
        }
    }
}
