// Stand-in for Firebase Storage's FileDownloadTask: copies the file to the local file Uri.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileDownloadTask extends StorageTask {
    private final Uri destination;

    public FileDownloadTask(StorageReference reference, Uri destination) {
        super(reference);
        this.destination = destination;
    }

    @Override
    StorageTask.SnapshotBase download(File file) throws Exception {
        Files.copy(file.toPath(), new File(destination.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        return new TaskSnapshot();
    }

    /**
     * Carries no byte counts, unlike the real TaskSnapshot.
     */
    public static class TaskSnapshot extends StorageTask.SnapshotBase {
    }
}
