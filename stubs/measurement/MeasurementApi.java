// Stand-in for the measurement SDK's AppMeasurementSdk API interface.
package measurement;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void beginAdUnitExposure(String adUnitId);
    void clearConditionalUserProperty(String name, String origin, Bundle params);
    void endAdUnitExposure(String adUnitId);
    List getConditionalUserProperties(String origin, String name);
    Map getUserProperties(String origin, String name, boolean internal);
    void setConditionalUserProperty(Bundle params);
    void logEvent(String origin, String name, Bundle params);
    int getMaxUserProperties(String origin);
    long getLastEventTimestamp();
    String getAppInstanceId();
    String getCurrentScreenName();
    String getCurrentScreenClass();
    String getGmpAppId();
}
