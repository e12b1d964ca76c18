// Stand-in for Firebase Remote Config's ConfigContainer: the config values.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject configsJson;

    ConfigContainer(JSONObject configs) {
        this.configsJson = configs;
    }
}
