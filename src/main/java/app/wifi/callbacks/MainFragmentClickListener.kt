/*
 * Handles clicks for the main screen's dialogs, tabs and privacy options, choosing the behaviour
 * from the integer actionId fixed at construction. Ids 0 to 5 belong to the rate-us dialog, 6 to 8
 * to the exit dialog, 9 to the theme dialog's cancel button, and 10 to 14 to tab buttons. Any
 * other id opens the consent privacy options form. Every branch reads the dialogs and holders from
 * MainFragment at click time, and each access is null-safe, so a missing dialog or holder simply
 * makes that step do nothing.
 */
package app.wifi.callbacks

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.MainFragment
import com.google.android.ump.UserMessagingPlatform

class MainFragmentClickListener(
    private val fragment: MainFragment,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            // Ids 0 to 2, wired to the first three star views, show a thank-you toast and close
            // the rate-us dialog.
            0 -> {
                val c = fragment
                AppUtils.showToast(c.requireActivity(), "Thanks for your feedback.")
                c.rateUsDialog?.dismiss()
            }
            1 -> {
                val c = fragment
                AppUtils.showToast(c.requireActivity(), "Thanks for your feedback.")
                c.rateUsDialog?.dismiss()
            }
            2 -> {
                val c = fragment
                AppUtils.showToast(c.requireActivity(), "Thanks for your feedback.")
                c.rateUsDialog?.dismiss()
            }
            // Ids 3 and 4, wired to fourstarBtn and fivestarBtn, call closeRateUs before
            // dismissing and show no toast.
            3 -> {
                val c = fragment
                c.closeRateUs()
                c.rateUsDialog?.dismiss()
            }
            4 -> {
                val c = fragment
                c.closeRateUs()
                c.rateUsDialog?.dismiss()
            }
            5 -> {
                val dialog = fragment.rateUsDialog
                dialog?.dismiss()
            }
            6 -> {
                // Dismisses the exit dialog first, then calls closeRateUs.
                val c = fragment
                c.exitDialog?.dismiss()
                c.closeRateUs()
            }
            7 -> {
                // Ids 7 and 8 behave the same way: both only dismiss the exit dialog.
                val dialog = fragment.exitDialog
                dialog?.dismiss()
            }
            8 -> {
                val dialog = fragment.exitDialog
                dialog?.dismiss()
            }
            9 -> {
                val c = fragment
                // Clears the flag that MainFragmentAction's theme branch set, then dismisses the
                // dialog and notifies the fragment.
                c.themeDialogVisible = false
                c.themeDialog?.dismiss()
                c.closeThemeDialog()
            }
            10 -> {
                val c = fragment
                // Ids 10 to 14 set tabSelected and then move the pager to page id − 10; for
                // example, id 12 selects page 2. The flag is still set when bssidText is null and
                // no page changes.
                c.tabSelected = true
                (c.wifiStateHolder?.bssidText as ViewPager2?)?.let {
                    it.currentItem = 0
                }
            }
            11 -> {
                val c = fragment
                c.tabSelected = true
                (c.wifiStateHolder?.bssidText as ViewPager2?)?.let {
                    it.currentItem = 1
                }
            }
            12 -> {
                val c = fragment
                c.tabSelected = true
                (c.wifiStateHolder?.bssidText as ViewPager2?)?.let {
                    it.currentItem = 2
                }
            }
            13 -> {
                val c = fragment
                c.tabSelected = true
                (c.wifiStateHolder?.bssidText as ViewPager2?)?.let {
                    it.currentItem = 3
                }
            }
            14 -> {
                val c = fragment
                c.tabSelected = true
                (c.wifiStateHolder?.bssidText as ViewPager2?)?.let {
                    it.currentItem = 4
                }
            }
            else -> {
                val c = fragment
                // Any id outside 0 to 14 lands here; ConsentFormDismissListener receives the
                // form's dismissal.
                UserMessagingPlatform.showPrivacyOptionsForm(c.requireActivity(), ConsentFormDismissListener())
                (c.wifiStateHolder?.titleText as DrawerLayout?)?.closeDrawers()
            }
        }
    }
}
