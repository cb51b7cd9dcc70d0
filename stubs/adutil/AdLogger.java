// Stand-in for the Google Mobile Ads internal logger (writes to the Android log).
package adutil;

import android.util.Log;

public class AdLogger {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    /**
     * Logs always; the SDK's logger first checks Log.isLoggable for its tag.
     */
    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.v(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logWarning(String message) {
        warn(message);
    }

    public static void logWarning(String message, Throwable error) {
        warn(message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        error(message, error);
    }
}
