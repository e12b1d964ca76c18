// Stand-in for FirebaseApp: the one app, its remote-config component and the stand-in server folder.
package d6;

import java.io.File;

public class e {
    private static final e instance = new e();
    private final g8.k_2 remoteConfig = new g8.k_2();

    public static e e() {
        return instance;
    }

    public <T> T c(Class<T> type) {
        return type.cast(remoteConfig);
    }

    // The stand-in server's folder: system property animedate.server, default stubs/server.
    public static File server(String path) {
        return new File(System.getProperty("animedate.server", "stubs/server"), path);
    }
}
