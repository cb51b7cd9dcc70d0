// Stand-in for Firebase's AnalyticsConnectorImpl (logEvent only).
package analytics;

import android.os.Bundle;

public class EventLoggerImpl implements EventLogger {
    public void logEvent(String origin, String name, Bundle params) {
    }
}
