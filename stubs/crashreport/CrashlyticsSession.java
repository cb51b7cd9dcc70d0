// Stand-in for Crashlytics' session start step.
package crashreport;

public class CrashlyticsSession {
    public static Object createSession(CrashlyticsSession session, Object helper) {
        return null;
    }
}
