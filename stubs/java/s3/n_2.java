// Stand-in for the Mobile Ads SDK's MediationAdRequest.
package s3;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface n_2 {
    boolean a();

    Date b();

    boolean c();

    Location d();

    Set<String> e();

    int f();

    int g();
}
