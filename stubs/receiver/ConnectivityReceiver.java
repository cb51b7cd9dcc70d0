// Stand-in for WifiUtils' state/connection receivers (kind, callback, flag).
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object callback;
    public final boolean flag;

    public ConnectivityReceiver(int kind, Object callback, boolean flag) {
        this.kind = kind;
        this.callback = callback;
        this.flag = flag;
    }

    /**
     * Empty here, whereas WifiUtils' receivers pass the broadcast on to their callback.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
