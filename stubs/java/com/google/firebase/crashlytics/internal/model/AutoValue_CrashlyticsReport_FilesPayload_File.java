// Stand-in for Crashlytics' report file (CrashlyticsReport.FilesPayload.File) and its builder: a plain value object.
package com.google.firebase.crashlytics.internal.model;

public final class AutoValue_CrashlyticsReport_FilesPayload_File {
    public final String filename;
    public final byte[] contents;

    AutoValue_CrashlyticsReport_FilesPayload_File(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    public static final class Builder {
        private String filename;
        private byte[] contents;

        public Builder setContents(byte[] contents) {
            this.contents = contents;
            return this;
        }

        public Builder setFilename(String filename) {
            this.filename = filename;
            return this;
        }

        /**
         * Unlike AutoValue's generated builder, neither setter nor build rejects a null or missing
         * field.
         */
        public AutoValue_CrashlyticsReport_FilesPayload_File build() {
            return new AutoValue_CrashlyticsReport_FilesPayload_File(filename, contents);
        }
    }
}
