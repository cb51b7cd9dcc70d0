// Stand-in for the Google Mobile Ads internal connection/activity utilities.
package adutil;

import android.content.Context;
import android.content.Intent;

import java.net.HttpURLConnection;

public class AdUtil {
    /**
     * Sets only timeouts; the SDK also sets User-Agent.
     */
    public void setUpConnection(Context context, String sdkVersion, HttpURLConnection connection, int timeoutMs) {
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
