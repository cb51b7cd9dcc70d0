/*
 * On each connectivity broadcast, checks whether the active network uses the Wi-Fi transport and
 * passes that flag to the target. A PermissionCallback target updates its views, and a
 * HomeActivity target sets the static HomeActivity.wifiConnected.
 */
package connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity

class ConnectivityReceiver(private val target: Any) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
        // Wi-Fi without internet access still counts as connected, and having no active network
        // counts as false.
        val connected = caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        if (target is PermissionCallback) target.updatePermissionViews(connected)
        if (target is HomeActivity) HomeActivity.wifiConnected = connected
    }
}
