/*
 * Robolectric test of how the security view model derives its scan state from permissions and
 * Wi-Fi. The state moves from a permission request, to location resolution with coarse location
 * only, to Wi-Fi resolution once fine location is granted. With Wi-Fi switched off, the Wi-Fi
 * check reports not connected. The cached state then settles on no internet.
 */
package app.wifi.tasks

import android.Manifest
import android.net.wifi.WifiManager
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ScanState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiSecurityViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun availableWifiStatesFollowPermissionAndWifi() {
        // The model is created before any permission is granted, so the first check sees none.
        val model = WifiSecurityViewModel(app)
        assertEquals(ScanState.PERMISSION_REQUEST, model.requestLocationResolvedSecurity())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Coarse location alone moves the state only as far as location resolution.
        assertEquals(ScanState.LOCATION_RESOLUTION, model.requestLocationResolvedSecurity())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Fine location granted on top of coarse moves it on to the Wi-Fi step.
        assertEquals(ScanState.WIFI_RESOLUTION, model.requestLocationResolvedSecurity())
        // Turning Wi-Fi off through the shadowed manager is what makes the Wi-Fi check report not
        // connected.
        app.getSystemService(WifiManager::class.java).isWifiEnabled = false
        assertEquals(ScanState.WIFI_NOT_CONNECTED, model.requestWifiResolvedSecurity())
        // The cached value is read only after the main looper has run its pending tasks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(ScanState.NoInternetConnected, model.lastSecurityCacheResolved.value)
    }
}
