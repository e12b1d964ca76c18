// Stand-in for Play services' package-manager wrapper: the context's own PackageManager.
package packages;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageManagerLookup {
    public static PackageManager forContext(Context context) {
        return context.getPackageManager();
    }
}
