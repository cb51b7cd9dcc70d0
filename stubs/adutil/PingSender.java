// Stand-in for the Google Mobile Ads click/CSI ping sender named by NetworkSettingsHelper's unreached facet; it logs the ping.
package adutil;

import android.content.Context;
import android.util.Log;

public class PingSender {
    public static void sendPing(Context context, String adUnit, String url) {
        Log.d("Ads", "ping " + url);
    }
}
