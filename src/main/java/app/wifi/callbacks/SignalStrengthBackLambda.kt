/*
 * Mode 0 opens Wi-Fi settings; other modes exit on a second back press within 1.5 seconds,
 * otherwise show a hint, set exitPressed and post a SignalStrengthRunnable in mode 2, which clears
 * it.
 */
package app.wifi.callbacks

import android.os.Handler
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SignalStrengthFragment

class SignalStrengthBackLambda(val fragment: SignalStrengthFragment, val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode.hashCode()) {
            0 -> {
                val activity = fragment.requireActivity()
                AppUtils.openWifiSettings(activity)
            }

            else -> {
                if (fragment.exitPressed) {
                    fragment.exitApp()
                    return
                }
                val activity = fragment.requireActivity()
                val exitHint = fragment.getString(R.string.press_again_to_exit)
                AppUtils.showToast(activity, exitHint)

                fragment.exitPressed = true
                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one.
                Handler().postDelayed(SignalStrengthRunnable(fragment, 2), 1500)
            }
        }
    }
}
