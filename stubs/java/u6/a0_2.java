// Stand-in for Crashlytics' report type and its charset.
package u6;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class a0_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
