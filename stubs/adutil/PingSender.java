// Stand-in for the GMA SDK's ping sender (sends nothing: no network from a stand-in).
package adutil;

import android.content.Context;

public class PingSender {
    public static void sendPing(Context context, String userAgent, String url) {
    }
}
