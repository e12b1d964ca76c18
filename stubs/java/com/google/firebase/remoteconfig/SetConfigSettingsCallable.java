// Stand-in for Firebase Remote Config's set-settings call (of setConfigSettingsAsync): stores the minimum fetch interval.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public class SetConfigSettingsCallable implements Callable<Void> {
    private final FirebaseRemoteConfig remoteConfig;
    private final FirebaseRemoteConfigSettings settings;

    public SetConfigSettingsCallable(FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Only the interval is stored; the real call also saves the fetch timeout.
        remoteConfig.fetchHandler.frcMetadata.frcMetadata.putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval);
        return null;
    }
}
