// Stand-in for the measurement SDK's service: a monitor and a main-thread scheduler.
package measurement;

import android.os.Handler;
import android.os.Looper;

public class MeasurementService {
    public MeasurementMonitor monitor;

    public Handler getScheduler() {
        return new Handler(Looper.getMainLooper());
    }
}
