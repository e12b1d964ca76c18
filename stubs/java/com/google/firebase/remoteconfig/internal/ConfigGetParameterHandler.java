// Stand-in for Firebase Remote Config's ConfigGetParameterHandler: listeners (also the lock), executor, activated and default caches.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

public class ConfigGetParameterHandler {
    public final Set<BiConsumer<String, ConfigContainer>> listeners = new HashSet<>();
    public final Executor executor;
    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;

    public ConfigGetParameterHandler(Executor executor, ConfigCacheClient activated, ConfigCacheClient defaults) {
        this.executor = executor;
        this.activatedConfigsCache = activated;
        this.defaultConfigsCache = defaults;
    }

    public static ConfigContainer getConfigsFromCache(ConfigCacheClient cache) {
        // Reads the field directly and never waits, whereas the real handler blocks until the
        // cache has loaded from disk.
        return cache.cachedContainer;
    }

    public static Collection<String> getKeysFromCache(ConfigCacheClient cache) {
        Set<String> keys = new HashSet<>();
        ConfigContainer configs = getConfigsFromCache(cache);
        if (configs != null) {
            for (Iterator<String> it = configs.configsJson.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        return keys;
    }
}
