/*
 * Applies a one-argument callback chosen by caseIndex: price strings go to WifiController
 * handlers, scan records are turned into text or keys, state holders are switched on or off, and
 * boolean flags drive banner and speed-test layout visibility through static bindings. Each branch
 * casts its argument before any effect, so a wrong type throws ClassCastException and changes
 * nothing. The static bindings are null-checked, so nothing changes when a screen is absent.
 */
package app.wifi.functions

import android.graphics.Point
import android.view.View
import android.widget.LinearLayout
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedTestFragment
import network.NetworkKey
import network.ScanRecord
import overlay.StateHolder

/**
 * One-argument callbacks, selected by [caseIndex].
 */
class SingleArgLambda(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> WifiController.onWeeklyPriceLoaded(p1 as String)
        1 -> WifiController.onWeeklyTrailPriceLoaded(p1 as String)
        2 -> WifiController.onWeeklyTimerPriceLoaded(p1 as String)
        3 -> WifiController.onTimerWeeklyPriceLoaded(p1 as String)
        4 -> WifiController.onTimerOneMonthPriceLoaded(p1 as String)
        5 -> WifiController.onTimerThreeMonthPriceLoaded(p1 as String)
        6 -> WifiController.onWeekly7DaysTrailPriceLoaded(p1 as String)
        7 -> {
            p1 as ScanRecord
            true
        }
        // run returns the block's last value, and an assignment is not an expression, so these
        // cases yield Unit after changing the holder.
        8 -> (p1 as StateHolder).run { active = false }
        9 -> (p1 as StateHolder).run {
            active = true
            // Besides activating, this case resets the offset to the origin, while case 10 sets
            // mode to 1 instead.
            style.offset = Point(0, 0)
        }
        10 -> (p1 as StateHolder).run {
            active = true
            style.mode = 1
        }
        11 -> (p1 as ScanRecord).signal.frequency.toString()
        12 -> (p1 as ScanRecord).info.ssid
        13 -> (p1 as ScanRecord).run {
            // A 17-character address is shortened to its inner part before building the key.
            val str = if (17 == info.bssid.length) info.bssid.substring(2, 16) else info.bssid
            val key = NetworkKey(str, signal.frequency)
            "${key.address}-${key.frequency}"
        }
        14 -> {
            val isBannerEnable = p1 as Boolean
            // True hides the banner; otherwise it is shown only when the config exists, its
            // mainBanner value is true and onboarding is not done, and every other case leaves it
            // untouched.
            if (isBannerEnable) {
                (HomeActivity.binding?.bannerContainer as LinearLayout?)?.visibility = View.GONE
            } else {
                val model = WifiController.getConfig()
                if (model != null) {
                    val mainBanner = model.mainBanner
                    if (mainBanner != null && mainBanner.value && !SplashActivity.onboardingDone) {
                        (HomeActivity.binding?.bannerContainer as LinearLayout?)?.visibility = View.VISIBLE
                    }
                }
            }
            Unit
        }
        15 -> Unit.also { p1 as Boolean }
        16 -> Unit.also { SplashActivity.onboardingDone = (p1 as Boolean) }
        17 -> Unit.also {
            // The two layouts are always set opposite to each other, so while the binding exists
            // only one of them is visible.
            if (p1 as Boolean) {
                SpeedTestFragment.binding?.fourthLayout?.visibility = View.VISIBLE
                SpeedTestFragment.binding?.firstLayout?.visibility = View.GONE
            } else {
                SpeedTestFragment.binding?.fourthLayout?.visibility = View.GONE
                SpeedTestFragment.binding?.firstLayout?.visibility = View.VISIBLE
            }
        }
        18 -> Unit.also { p1 as String }
        19 -> Unit.also { p1 as String }
        // Returns a Boolean telling whether the argument is null.
        20 -> (p1 == null)
        else -> {
            kotlin.collections.c_2.z(null, p1)
            throw NullPointerException()
        }
    }
}
