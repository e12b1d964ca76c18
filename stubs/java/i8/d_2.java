// Stand-in for FirebaseStorage: a bucket, whose files are under the stand-in server's storage/<bucket>/.
package i8;

public class d_2 {
    private final String bucket;

    private d_2(String bucket) {
        this.bucket = bucket;
    }

    public static d_2 a(String url) {
        return new d_2(url);
    }

    public l_2 c() {
        return new l_2(bucket);
    }
}
