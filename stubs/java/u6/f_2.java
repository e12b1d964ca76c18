// Stand-in for Crashlytics' report file and its builder: a plain value object.
package u6;

public final class f_2 {
    public final String filename;
    public final byte[] contents;

    f_2(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    public static final class a_2 {
        private String filename;
        private byte[] contents;

        public a_2 b(byte[] contents) {
            this.contents = contents;
            return this;
        }

        public a_2 c(String filename) {
            this.filename = filename;
            return this;
        }

        public f_2 a() {
            return new f_2(filename, contents);
        }
    }
}
