// Stand-in for the measurement SDK's monitor: its error log writes to android.util.Log.
package measurement;

import android.util.Log;

public class MeasurementMonitor {
    public final ErrorLog errors = new ErrorLog();

    public MeasurementMonitor getLog() {
        return this;
    }

    public static class ErrorLog {
        public void log(String message, String code) {
            Log.e("Measurement", message + " " + code);
        }
    }
}
