// Stand-in for Firebase Storage's FileDownloadTask: copies the file to the local file Uri.
package i8;

import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class c_2 extends s_2 {
    private final Uri destination;

    public c_2(l_2 reference, Uri destination) {
        super(reference);
        this.destination = destination;
    }

    public void D() {
        schedule();
    }

    @Override
    s_2.a_2 download(File file) throws Exception {
        Files.copy(file.toPath(), new File(destination.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        return new a_2();
    }

    public static class a_2 extends s_2.a_2 {
    }
}
