// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValueImpl: the string and where it came from.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

public class FirebaseRemoteConfigValueImpl implements FirebaseRemoteConfigValue {
    private final String value;

    public FirebaseRemoteConfigValueImpl(String value, int source) {
        this.value = value;
    }

    @Override
    public String asString() {
        return value;
    }
}
