// Stand-in for Firebase Remote Config's ConfigFetchHandler: settings (frcMetadata), fetched cache, executor.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    /**
     * The real default is twelve hours (43200 seconds), not one hour.
     */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 3600L;
    public final ConfigMetadataClient frcMetadata = new ConfigMetadataClient();
    public final ConfigCacheClient fetchedConfigsCache;
    public final Executor executor;

    public ConfigFetchHandler(ConfigCacheClient fetched, Executor executor) {
        this.fetchedConfigsCache = fetched;
        this.executor = executor;
    }
}
