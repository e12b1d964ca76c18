// Stand-in for the measurement SDK's event logger.
package measurement;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String appId, Bundle params);
}
