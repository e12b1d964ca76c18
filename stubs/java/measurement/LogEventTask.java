// Stand-in for the measurement SDK's scheduled log-event task (no measurement service here).
package measurement;

import android.os.Bundle;

public class LogEventTask implements Runnable {
    public LogEventTask(EventLogger logger, String appId, Bundle params) {
    }

    @Override
    public void run() {
    }
}
