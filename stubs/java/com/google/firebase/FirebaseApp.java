// Stand-in for FirebaseApp: the one app, its remote-config component and the stand-in server folder.
package com.google.firebase;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.io.File;

public class FirebaseApp {
    private static final FirebaseApp instance = new FirebaseApp();
    private final RemoteConfigComponent remoteConfig = new RemoteConfigComponent();

    public static FirebaseApp getInstance() {
        return instance;
    }

    public <T> T get(Class<T> type) {
        return type.cast(remoteConfig);
    }

    // The stand-in server's folder: system property animedate.server, default stubs/server.
    public static File server(String path) {
        return new File(System.getProperty("animedate.server", "stubs/server"), path);
    }
}
