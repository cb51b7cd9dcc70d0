// Stand-in for the Google Mobile Ads internal logger under its SDK names (h warn, e error).
package d3;

import adutil.AdLogger;

public class h_2 {
    public static void h(String message, Throwable error) {
        AdLogger.warn(message, error);
    }

    public static void e(String message, Throwable error) {
        AdLogger.error(message, error);
    }
}
