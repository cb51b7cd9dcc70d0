/*
 * Runnable whose mode selects one fragment action. Modes 0 and 1 dismiss the dialog, fetch an
 * interstitial into a static field of SignalStrengthFragment, and show it when present; they call
 * continueAfterAd either way. Mode 2 and any unlisted mode clear exitPressed, which ends the
 * double-back window. Mode 3 reads the current Wi-Fi connection, puts the SSID in frequencyText,
 * hides five loading animations and logs the other values. Mode 4 navigates up if the fragment is
 * added.
 */
package app.wifi.callbacks

import android.content.Context
import android.net.wifi.WifiManager
import android.util.Log
import android.view.View
import app.ads.InterstitialAdProvider
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SignalStrengthFragment
import counters.AdCounters
import androidx.navigation.fragment.NavHostFragment

class SignalStrengthRunnable(val fragment: SignalStrengthFragment, val mode: Int) : Runnable {
    override fun run() {
        when (mode.hashCode()) {
            0 -> {
                if (fragment.dialog != null) {
                    fragment.dialog?.dismiss()
                }

                Log.d("_wifispots", "First Click Interstitial")
                InterstitialAdProvider(fragment.requireContext())
                SignalStrengthFragment.interstitialAd = InterstitialAdProvider.getAd()
                if (SignalStrengthFragment.interstitialAd != null) {
                    WifiController.setInterstitialShowing(true)
                    InterstitialAdProvider(fragment.requireContext()).resetAds()
                    // continueAfterAd runs before show(), and also in the else branch, so the
                    // fragment continues whether or not an ad exists.
                    fragment.continueAfterAd()
                    SignalStrengthFragment.interstitialAd?.show(fragment.requireActivity())
                    SignalStrengthFragment.interstitialAd?.setAdCallback(FullScreenAdCallback2(16))
                } else {
                    fragment.continueAfterAd()
                }
            }

            1 -> {
                fragment.dialog?.dismiss()
                // Same flow as mode 0, but the ad goes into counterInterstitialAd and a different
                // callback mode is passed.
                Log.d("_wifispots", "Counter Interstitial")
                InterstitialAdProvider(fragment.requireContext())
                SignalStrengthFragment.counterInterstitialAd = InterstitialAdProvider.getAd()
                if (SignalStrengthFragment.counterInterstitialAd != null) {
                    WifiController.setInterstitialShowing(true)
                    // Reset only when an ad exists; without one, AdCounters.counter keeps its
                    // value.
                    AdCounters.counter = 1
                    InterstitialAdProvider(fragment.requireContext()).resetAds()
                    fragment.continueAfterAd()
                    SignalStrengthFragment.counterInterstitialAd?.show(fragment.requireActivity())
                    SignalStrengthFragment.counterInterstitialAd?.setAdCallback(FullScreenAdCallback2(15))
                } else {
                    fragment.continueAfterAd()
                }
            }

            2 -> {
                fragment.exitPressed = false
            }

            3 -> {
                val wifiManager: WifiManager =
                    fragment.requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val connectionInfo = wifiManager!!.connectionInfo
                val wiFiSSID = connectionInfo.ssid
                val ip = connectionInfo.ipAddress
                val ipAddress =
                    "${ip and 0xFF}.${(ip shr 8) and 0xFF}.${(ip shr 16) and 0xFF}.${(ip shr 24) and 0xFF}"

                // trim('"') removes quote characters from both ends, so an SSID reported with
                // surrounding quotes shows without them.
                fragment.binding?.frequencyText?.setText(wiFiSSID.trim('"'))

                // RSSI is in dBm and usually negative, e.g. -55; it is read through a second
                // connectionInfo call.
                val signalLevel = wifiManager.connectionInfo.rssi
                val speed = connectionInfo.linkSpeed
                // "Unknown" is used only when the platform returns null for the MAC.
                val macAddress = connectionInfo.macAddress ?: "Unknown"

                fragment.binding?.apply {
                    speedAnimation?.setVisibility(View.GONE)
                    ipAnimation?.setVisibility(View.GONE)
                    macAnimation?.setVisibility(View.GONE)
                    signalAnimation?.setVisibility(View.GONE)
                    frequencyAnimation?.setVisibility(View.GONE)
                }

                // These values are only logged; none of them except the SSID is written to the
                // binding here.
                val serverResponse =
                    "$ipAddress , $signalLevel , $macAddress , $speed , ${connectionInfo!!.frequency}"
                Log.d("_wifispots", serverResponse)
            }

            4 -> {
                // Skips navigation when the runnable runs after the fragment has been detached,
                // where findNavController would fail.
                if (fragment.isAdded) {
                    NavHostFragment.findNavController(fragment).navigateUp()
                }
            }

            else -> {
                // Unlisted modes behave like mode 2.
                fragment.exitPressed = false
            }
        }
    }
}
