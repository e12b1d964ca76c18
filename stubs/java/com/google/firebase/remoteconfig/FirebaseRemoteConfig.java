// Stand-in for FirebaseRemoteConfig: executor, fetched and activated config caches, fetch handler, value getter.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public class FirebaseRemoteConfig {
    public final Executor executor = ForkJoinPool.commonPool();
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler = new ConfigFetchHandler(fetchedConfigsCache, executor);
    /**
     * The defaults cache starts empty, and this stub has no setDefaultsAsync to fill it.
     */
    public final ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler(executor, activatedConfigsCache, new ConfigCacheClient());
}
