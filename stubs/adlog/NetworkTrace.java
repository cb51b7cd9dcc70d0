// Stand-in for a Google Mobile Ads internal network trace logger (off).
package adlog;

import java.net.HttpURLConnection;
import payload.BodyPayload;

public class NetworkTrace {
    public static boolean isEnabled() {
        return false;
    }

    public void onRequest(HttpURLConnection connection, byte[] body) {
    }

    public void onResponse(HttpURLConnection connection, int code) {
    }

    public void logEvent(String name, BodyPayload payload) {
    }
}
