// Stand-in for Firebase Storage's StorageReference: a file path in the bucket.
package i8;

public class l_2 {
    final String path;

    l_2(String path) {
        this.path = path;
    }

    public l_2 c(String child) {
        return new l_2(path + "/" + child);
    }
}
