// Stand-in for WifiUtils' state receiver (kind, callback, flag) named by NetworkSettingsHelper's unreached Wi-Fi facet.
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object callback;

    public ConnectivityReceiver(int kind, Object callback, boolean flag) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
