// Stand-in for WifiUtils' WifiScanReceiver (reports finished scans to its callback).
package app.core2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

/**
 * Ignores every broadcast, unlike WifiUtils' receiver, which notifies its callback.
 */
public class WifiScanReceiver extends BroadcastReceiver {
    public final Object callback;
    public final WifiManager wifiManager;

    public WifiScanReceiver(Object callback, WifiManager wifiManager) {
        this.callback = callback;
        this.wifiManager = wifiManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
