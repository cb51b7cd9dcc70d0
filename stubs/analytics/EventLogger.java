// Stand-in for Firebase's AnalyticsConnector interface as FCM looks it up.
package analytics;

public interface EventLogger {
}
