// Stand-in for Firebase Storage's StreamDownloadTask: hands the file's bytes to the processor.
package com.google.firebase.storage;

import java.io.File;
import java.nio.file.Files;

public class StreamDownloadTask extends StorageTask {
    public GetBytesStreamProcessor processor;

    public StreamDownloadTask(StorageReference reference) {
        super(reference);
    }

    @Override
    StorageTask.SnapshotBase download(File file) throws Exception {
        processor.process(Files.readAllBytes(file.toPath()));
        return new StorageTask.SnapshotBase();
    }
}
