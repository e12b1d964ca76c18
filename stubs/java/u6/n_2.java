// Stand-in for Crashlytics' report binary image and its builder: a plain value object.
package u6;

public final class n_2 {
    public final String name;
    public final long size;
    public final String uuid;
    public final long baseAddress;

    n_2(String name, long size, String uuid, long baseAddress) {
        this.name = name;
        this.size = size;
        this.uuid = uuid;
        this.baseAddress = baseAddress;
    }

    public static final class a_2 {
        public String c;
        public long b_4;
        public String d;
        public long a;

        public n_2 a() {
            return new n_2(c, b_4, d, a);
        }
    }
}
