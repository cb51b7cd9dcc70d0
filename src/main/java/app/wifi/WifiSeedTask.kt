/*
 * Runs one fixed action picked by index and returns the outcome as Any?. Index 0 returns true, and
 * 1 and 2 ask the WifiManager about 5 GHz and 6 GHz support. Index 3 clears shared scan lists, and
 * 4 through 6 return Unit without doing anything. Index 7 fills the password list, and any other
 * index builds a directionality lookup map.
 */
package app.wifi

import android.net.wifi.WifiManager
import android.os.Build
import app.context.WifiContext
import app.util2.AppUtils
import app.wifidetail.WifiMaps
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiPasswordsFragment
import kotlin.text.CharDirectionality

class WifiSeedTask(val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                return true
            }

            1 -> {

                // Casts the wrapper's manager to WifiManager, so it throws if the wrapper holds
                // any other type.
                return (WifiContext.wiFiManagerWrapper.wifiManager as WifiManager).is5GHzBandSupported()
            }

            2 -> {

                val wrapper = WifiContext.wiFiManagerWrapper
                // is6GHzBandSupported exists only from API 30 (R) onward; older devices report
                // false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return (wrapper.wifiManager as WifiManager).is6GHzBandSupported()
                }
                return false
            }

            3 -> {

                // Empties the shared scan list, the BSSID list and HomeActivity's level list, then
                // returns Unit.
                AppUtils.getScanList().clear()
                AppUtils.getBssidList().clear()
                HomeActivity.arraylist_level.clear()
                return Unit
            }

            4 -> {

                return Unit
            }

            5 -> {

                return Unit
            }

            6 -> {

                return Unit
            }

            7 -> {

                // If the list is null, nothing is added and the branch returns null. Otherwise it
                // adds fifteen fixed name and password entries and returns what the last add
                // returns.
                val wifiPasswords = WifiPasswordsFragment.wifiPasswords

                wifiPasswords?.add(WifiMaps("NetNinja", "Password1"))
                wifiPasswords?.add(WifiMaps("WaveRider", "SecurePass90"))
                wifiPasswords?.add(WifiMaps("QuantumNet", "ConnectNow!"))
                wifiPasswords?.add(WifiMaps("SignalHaven", "Free4All"))
                wifiPasswords?.add(WifiMaps("InfinityWiFi", "SafePass123"))
                wifiPasswords?.add(WifiMaps("DreamWiFi", "Welcome2WiFi"))
                wifiPasswords?.add(WifiMaps("NebulaNet", "SuperSecure"))
                wifiPasswords?.add(WifiMaps("EchoNet", "WiFi4Everyone"))
                wifiPasswords?.add(WifiMaps("EpicNet", "Internet2024"))
                wifiPasswords?.add(WifiMaps("SkyFi", "NetAccess24"))
                wifiPasswords?.add(WifiMaps("NetSurfer", "GlobalNet"))
                wifiPasswords?.add(WifiMaps("HorizonWiFi", "EasyConnect"))
                wifiPasswords?.add(WifiMaps("PulseNet", "JoinUsNow"))
                wifiPasswords?.add(WifiMaps("StarlightNet", "UniversalPass22"))
                return wifiPasswords?.add(WifiMaps("FusionFi", "WiFiUnlocked"))
            }

            else -> {
                // Handles every other index, including negatives. It keys each CharDirectionality
                // entry by its int value, so key 0 maps to LEFT_TO_RIGHT and -1 to UNDEFINED.
                return CharDirectionality.entries.associateBy { it.value }
            }
        }
    }
}
