// Stand-in for Firebase Storage's StreamDownloadTask: hands the file's bytes to the processor p.
package i8;

import java.io.File;
import java.nio.file.Files;

public class v_2 extends s_2 {
    public k_2 p;

    public v_2(l_2 reference) {
        super(reference);
    }

    public void C() {
        schedule();
    }

    @Override
    s_2.a_2 download(File file) throws Exception {
        p.a(Files.readAllBytes(file.toPath()));
        return new s_2.a_2();
    }
}
