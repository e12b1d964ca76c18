// Stand-in for Crashlytics' FileStore: resolves a common file name to a file.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public interface FileStore {
    File getCommonFile(String filename);
}
