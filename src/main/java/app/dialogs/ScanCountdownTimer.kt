/*
 * Drives four timed screens with one CountDownTimer subclass. Each constructor fixes the total
 * duration, the tick interval and a kind code, and keeps the screen to update as an untyped
 * target. onTick switches on kind and casts target back to that screen. Depending on kind, it
 * shows a minutes/seconds/hundredths clock digit by digit, passes
 * PingTestFragment.randomPingValue() results into consecutive ping views, shows a rising
 * percentage, or reveals security rows by remaining seconds. onFinish sends the signal-strength
 * and security screens to their result destinations. Nothing here calls start() or cancel(), so
 * the owner must do both.
 */
package app.dialogs

import androidx.navigation.fragment.NavHostFragment
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppThirdActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PingTestFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SignalStrengthFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiSecurityFragment

class ScanCountdownTimer : CountDownTimer {
    // 0: in-app offer timer, 1: ping test, 2: signal strength, 3: Wi-Fi security scan
    val kind: Int
    /**
     * The constructors accept null, but every onTick branch casts this to a non-null screen type,
     * so callers must pass a live instance.
     */
    val target: Any?

    constructor(activity: InAppThirdActivity?) : super(
        300000,
        10
    ) {
        // Kind 0 runs five minutes (300000 ms) with 10 ms ticks, so the hundredths digits can
        // change on every tick.
        kind = 0
        target = activity
    }

    constructor(fragment: WifiSecurityFragment?) : super(
        7200,
        1000
    ) {
        // Kind 3 runs 7200 ms with one-second ticks; onTick reads whole remaining seconds from
        // each tick.
        kind = 3
        target = fragment
    }

    constructor(fragment: SignalStrengthFragment?) : super(
        5200,
        52
    ) {
        // Kind 2 runs 5200 ms with 52 ms ticks, which is 5200 / 52 = 100 ticks, about one per
        // percentage point.
        kind = 2
        target = fragment
    }

    constructor(fragment: PingTestFragment?) : super(
        13000,
        1000
    ) {
        // Kind 1 runs 13000 ms with one-second ticks; onTick derives elapsed time from this same
        // 13000 constant, so the two must change together.
        kind = 1
        target = fragment
    }

    override fun onTick(millisecondsUntilDone: Long) {
        val target = this.target
        when (kind) {
            0 -> {
                // Example: 125430 ms left gives 125 s, which is 2 minutes and 5 seconds, and 430 %
                // 1000 / 10 = 43 hundredths. %02d pads these to "02", "05" and "43", so each
                // string has exactly two characters for its pair of digit views.
                val totalSeconds = millisecondsUntilDone / 1000
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                val hundredths = millisecondsUntilDone % 1000 / 10
                val minutesStr = String.format("%02d", minutes)
                val secondsStr = String.format("%02d", seconds)
                val hundredthsStr = String.format("%02d", hundredths)
                // Each digit view gets one character from the padded strings; a null binding turns
                // every update into a no-op.
                val activity = target as InAppThirdActivity
                (activity.binding?.minuteTens as TextView?)?.text = minutesStr[0].toString()
                (activity.binding?.minuteOnes as TextView?)?.text = minutesStr[1].toString()
                (activity.binding?.secondTens as TextView?)?.text = secondsStr[0].toString()
                activity.binding?.secondOnes?.text = secondsStr[1].toString()
                (activity.binding?.hundredthTens as TextView?)?.text = hundredthsStr[0].toString()
                (activity.binding?.hundredthOnes as TextView?)?.text = hundredthsStr[1].toString()
            }

            1 -> {
                val fragment = target as PingTestFragment
                // isAdded stops writes to a fragment that has left its host while the timer keeps
                // running.
                if (fragment.isAdded) {
                    // m is elapsed time. Only fixed windows act: under 1000, 1000–1500, 2000–2999,
                    // 4000–4999, 5000–5999, 6000–6999, 8000–8999, 9000–9999 and 11000–12000. Each
                    // window hands a consecutive pair of ping views and a new value to
                    // updatePingResult. Ticks in the gaps do nothing. For example, about 10000 ms
                    // left gives m = 3000, which matches no window.
                    val m = 13000 - millisecondsUntilDone
                    if (m < 1000) {
                        val result = PingTestFragment.randomPingValue()
                        val binding = fragment.binding
                        if (binding != null) {
                            val current = binding.pingValue1
                            val next = binding.pingValue2
                            if (null != current && null != next) {
                                fragment.updatePingResult(current, next, result)
                            }
                        }
                    } else if (1000 <= m && m < 1501) {
                        val result = PingTestFragment.randomPingValue()
                        val binding = fragment.binding
                        if (binding != null) {
                            val current = binding.pingValue2
                            val next = binding.pingValue3
                            if (null != current && null != next) {
                                fragment.updatePingResult(current, next, result)
                            }
                        }
                    } else if (2000 <= m && m < 3000) {
                        val result = PingTestFragment.randomPingValue()
                        val binding = fragment.binding
                        if (binding != null) {
                            val current = binding.pingValue3
                            val next = binding.pingValue4
                            if (null != current && null != next) {
                                fragment.updatePingResult(current, next, result)
                            }
                        }
                    } else if (4000 <= m && m < 5000) {
                        val result = PingTestFragment.randomPingValue()
                        val binding = fragment.binding
                        if (binding != null) {
                            val current = binding.pingValue4
                            val next = binding.pingValue5
                            if (null != current && null != next) {
                                fragment.updatePingResult(current, next, result)
                            }
                        }
                    } else if (5000 <= m && m < 6000) {
                        val result = PingTestFragment.randomPingValue()
                        val binding = fragment.binding
                        if (binding != null) {
                            val current = binding.pingValue5
                            val next = binding.pingValue6
                            if (null != current && null != next) {
                                fragment.updatePingResult(current, next, result)
                            }
                        }
                    } else if (6000 <= m && m < 7000) {
                        val result = PingTestFragment.randomPingValue()
                        val binding = fragment.binding
                        if (binding != null) {
                            val current = binding.pingValue6
                            val next = binding.pingValue7
                            if (null != current && null != next) {
                                fragment.updatePingResult(current, next, result)
                            }
                        }
                    } else if (8000 <= m && m < 9000) {
                        val result = PingTestFragment.randomPingValue()
                        val binding = fragment.binding
                        if (binding != null) {
                            val current = binding.pingValue7
                            val next = binding.pingValue8
                            if (null != current && null != next) {
                                fragment.updatePingResult(current, next, result)
                            }
                        }
                    } else if (9000 <= m && m < 10000) {
                        val result = PingTestFragment.randomPingValue()
                        val binding = fragment.binding
                        if (binding != null) {
                            val current = binding.pingValue8
                            val next = binding.pingValue9
                            if (null != current && null != next) {
                                fragment.updatePingResult(current, next, result)
                            }
                        }
                    } else if (11000 <= m && m < 12001) {
                        // The last window passes only pingValue9, with null as the next view,
                        // because there is no tenth slot.
                        val result = PingTestFragment.randomPingValue()
                        val binding = fragment.binding
                        if (binding != null) {
                            val current = binding.pingValue9
                            if (null != current) {
                                fragment.updatePingResult(current, null, result)
                            }
                        }
                    }
                }
            }

            2 -> {
                val m = 5200 - millisecondsUntilDone
                // Example: 2600 ms left gives m = 2600, and 2600 / 5200f = 0.5, which shows "50%".
                // Float division keeps the fraction until toInt truncates it.
                val i = (m / 5200f * 100).toInt()
                (target as SignalStrengthFragment).binding?.detailText?.text = "$i%"
            }

            else -> {
                // Integer division floors the value. For example, 6400 ms left reads as 6, so each
                // one-second tick maps to a single whole-second value.
                val remaining = (millisecondsUntilDone / 1000).toInt()
                Log.d("Remaining", remaining.toString() + "")
                val fragment = target as WifiSecurityFragment

                // Each listed second reveals one row's icon and sets its label to R.string.safe.
                // No branch handles 7 or 2, so those ticks change nothing visible.
                if (remaining == 6) {
                    (fragment.binding?.thirdSwitch as ImageView?)?.visibility = View.VISIBLE
                    (fragment.binding?.footerView as TextView?)?.text = fragment.getString(R.string.safe)
                }
                if (remaining == 5) {
                    fragment.binding?.thumbView?.visibility = View.VISIBLE
                    fragment.binding?.titleView?.text = fragment.getString(R.string.safe)
                }
                if (remaining == 4) {
                    (fragment.binding?.fourthSwitch as ImageView?)?.visibility = View.VISIBLE
                    (fragment.binding?.extraView as TextView?)?.text = fragment.getString(R.string.safe)
                }
                if (remaining == 3) {
                    (fragment.binding?.skeletonView as ImageView?)?.visibility = View.VISIBLE
                    (fragment.binding?.switchView as TextView?)?.text = fragment.getString(R.string.safe)
                }
                if (remaining == 1) {
                    (fragment.binding?.secondSwitch as ImageView?)?.visibility = View.VISIBLE
                    fragment.binding?.valueView?.text = fragment.getString(R.string.safe)
                }
                // This row appears only if a tick arrives with under one second left.
                if (remaining == 0) {
                    (fragment.binding?.buttonView as ImageView?)?.visibility = View.VISIBLE
                    (fragment.binding?.templateView as TextView?)?.text = fragment.getString(R.string.safe)
                }
            }
        }
    }

    override fun onFinish() {
        when (kind) {
            // Kinds 0 and 1 end silently; the clock digits and ping views keep whatever the last
            // tick set.
            0, 1 -> {
            }

            2 -> {
                val fragment = target as SignalStrengthFragment
                // onTick only runs while time remains, so its percentage stays below 100; the
                // final value is set here instead.
                fragment.binding?.detailText?.text = "100%"
                // Popping the scan destination before navigating means Back from the result screen
                // does not return to the scan.
                NavHostFragment.findNavController(fragment).popBackStack()
                NavHostFragment.findNavController(fragment).navigate(R.id.signalStrengthResultFragment)
            }

            else -> {
                val fragment = target as WifiSecurityFragment
                // findNavController needs the fragment to be in its host, so navigation is skipped
                // once it has been removed.
                if (fragment.isAdded) {
                    NavHostFragment.findNavController(fragment).popBackStack()
                    NavHostFragment.findNavController(fragment).navigate(R.id.wifiSecurityResultFragment)
                }
            }
        }
    }

    private fun prepare() {

    }

    private fun release() {

    }
}
