// Stand-in for the measurement SDK's internal manager (consent, logger, instance id).
package measurement;

public class MeasurementManager {
    public static Object checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public ConsentSettings getConsentSettings(String appId) {
        return ConsentSettings.fromPolicy(null);
    }

    public Logger getLogger() {
        return new Logger();
    }

    public InstanceId fetchInstanceId(InstanceIdRequest request) {
        return new InstanceId();
    }

    public static class Logger {
        public final Channel analytics = new Channel();
    }

    public static class Channel {
        public void warn(String message) {
            android.util.Log.w("FA", message);
        }
    }

    public static class InstanceId {
        public String getInstanceId() {
            return null;
        }
    }
}
