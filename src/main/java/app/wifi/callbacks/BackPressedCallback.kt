/*
 * Routes a system back press to per-screen back handling, chosen by an integer kind fixed at
 * construction, and casts the stored target to the matching fragment, FragmentManager or
 * NavController. Fragment targets are registered enabled, while any other target starts disabled.
 * Several screens use a double-press pattern: the first press shows a toast, sets the fragment's
 * backPressedOnce flag and posts a delayed Runnable, and for kind 1 that Runnable clears the flag
 * 1.5 s later, so only a second press within that window acts.
 */
package app.wifi.callbacks

import android.os.Handler
import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavController
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.CalculateVideoFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.CheckSpeedTestFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.MainFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordGeneratorFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PingTestFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SelectVideoFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SignalStrengthFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SignalStrengthResultFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedtestResultFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoQualityTestFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoStreamingFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoTestResultFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoUploadResultFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ViewWifiDetailFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WhoisConnectedFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiPasswordsFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiSecurityFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiSecurityResultFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifihotspotFragment

class BackPressedCallback : OnBackPressedCallback {
    // Selects which screen's back handling runs
    val kind: Int
    /**
     * Object the handler acts on; its runtime type must match the kind, or the cast in
     * handleOnBackPressed throws ClassCastException.
     */
    val target: Any

    /**
     * Kotlin picks this overload for any Fragment argument because it is more specific than Any,
     * and the callback starts enabled.
     */
    constructor(fragment: Fragment, kind: Int) : super(true) {
        this.kind = kind
        this.target = fragment
    }

    /**
     * Used for non-fragment targets such as a FragmentManager (kind 19) or a NavController (kinds
     * outside 0 to 19); the callback starts disabled, so the dispatcher skips it until isEnabled
     * is turned on.
     */
    constructor(target: Any, kind: Int) : super(false) {
        this.kind = kind
        this.target = target
    }

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> (target as CalculateVideoFragment).handleBackPress()
            1 -> {
                target as CheckSpeedTestFragment
                // A second press within the reset window runs the fragment's own back handling,
                // while a first press only warns and arms the flag that DelayedAction step 6
                // clears after 1500 ms.
                if (target.backPressedOnce) target.handleBackPress()
                else {
                    AppUtils.showToast(target.requireActivity(), target.getString(R.string.press_again_to_exit))
                    target.backPressedOnce = true
                    Handler().postDelayed(DelayedAction(target, 6), 1500L)
                }
            }
            2 -> {
                target as MainFragment
                // Back priority here: an open drawer is closed first, then a pager away from its
                // first page returns to page 0, and only on page 0 does the exit logic run.
                if (target.isDrawerOpen) (target.binding?.titleText as DrawerLayout?)?.closeDrawers()
                else {
                    // With a null binding the pager is null, so the else branch's safe call does
                    // nothing and the press is swallowed.
                    val vp = target.binding?.bssidText as ViewPager2?
                    if (vp != null && vp.currentItem == 0) {
                        // An enabled exit screen takes precedence over the double-press exit;
                        // finishAffinity closes this activity and those below it with the same
                        // task affinity.
                        if (WifiController.isShowExitScreen()) {
                            NavHostFragment.findNavController(target).navigate(R.id.exitFragment)
                        } else if (target.backPressedOnce) {
                            target.requireActivity().finishAffinity()
                        } else {
                            AppUtils.showToast(target.requireActivity(), "Tap again to exit")
                            target.backPressedOnce = true
                            Handler().postDelayed(InterstitialAdRunnable(target, 0), 1000L)
                        }
                    } else {
                        vp?.currentItem = 0
                    }
                }
            }
            3 -> (target as PasswordGeneratorFragment).handleAdAndNavigate()
            4 -> (target as PingTestFragment).showInterstitialAd()
            5 -> (target as SelectVideoFragment).handleBackPress()
            6 -> {
                target as SignalStrengthFragment
                if (target.backPressedOnce) target.handleBackPress()
                else {
                    AppUtils.showToast(target.requireActivity(), target.getString(R.string.press_again_to_exit))
                    target.backPressedOnce = true
                    // Same double-press pattern as kind 1, with the delayed follow-up handed to
                    // SignalStrengthRunnable step 5.
                    Handler().postDelayed(SignalStrengthRunnable(target, 5), 1500L)
                }
            }
            7 -> (target as SignalStrengthResultFragment).handleBackPress()
            8 -> (target as SpeedtestResultFragment).handleBackPress()
            9 -> (target as VideoQualityTestFragment).showAdAndGoBack()
            10 -> (target as VideoStreamingFragment).showAdAndGoBack()
            11 -> (target as VideoTestResultFragment).navigateBackWithAd()
            12 -> (target as VideoUploadResultFragment).handleBackPress()
            13 -> (target as ViewWifiDetailFragment).handleBackPress()
            14 -> (target as WhoisConnectedFragment).handleBackPress()
            15 -> (target as WifiPasswordsFragment).showAdThenNavigate()
            16 -> (target as WifiSecurityFragment).handleBackNavigation()
            17 -> (target as WifiSecurityResultFragment).handleBackPress()
            18 -> (target as WifihotspotFragment).showAdThenNavigate()
            19 -> {
                val fm = target as FragmentManager
                // Queued transactions are executed first so the back stack reflects them before
                // choosing how to handle the press.
                fm.execPendingActions(true)
                // If the manager's own callback is enabled its back stack is popped synchronously;
                // otherwise the press is forwarded to the manager's dispatcher.
                if (fm.mOnBackPressedCallback.isEnabled) fm.popBackStackImmediate() else fm.mOnBackPressedDispatcher.onBackPressed()
            }
            else -> (target as NavController).popBackStack()
        }
    }
}
