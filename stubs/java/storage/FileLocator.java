// Stand-in for Crashlytics' file store: resolves a file name to a file.
package storage;

import java.io.File;

public interface FileLocator {
    File locate(String name);
}
