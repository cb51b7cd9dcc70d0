/*
 * Receives the result of loading the rewarded ad and passes it to WifiPasswordsFragment through
 * its adLoader and adLoadingDialog fields. On failure it clears adLoader and, only while the
 * fragment is attached, dismisses the dialog and shows a toast. On success it stores the ad,
 * dismisses the dialog and, if still attached, calls b with an AdLoadedListener. It then attaches
 * a WifiPasswordAdListener that carries position.
 */
package app.wifi.callbacks

import android.util.Log
import app.dispatch.AdLoadedListener
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiPasswordsFragment
import com.google.android.gms.internal.ads.cd
import app.purchase.AppUtils
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdLoadCallback

/**
 * Load callback for the rewarded ad requested by [WifiPasswordsFragment].
 */
class RewardedAdCallback(
    val fragment: WifiPasswordsFragment,
    val position: Int
) : AdLoadCallback<cd>() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("_wifispots", error.toString())
        fragment.adLoader = null
        if (fragment.isAdded) {
            fragment.adLoadingDialog?.dismiss()
            AppUtils.showToast(
                fragment.requireActivity(),
                fragment.getString(R.string.ad_is_not_available_yet)
            )
        }
    }

    override fun onAdLoaded(rewardedAd: cd) {
        Log.d("_wifispots", "Ad was loaded.")
        fragment.adLoader = rewardedAd
        fragment.adLoadingDialog?.dismiss()
        // When the fragment is detached the ad stays stored but nothing else runs, since
        // requireActivity would throw.
        if (!fragment.isAdded) return
        if (fragment.adLoader != null) {
            fragment.adLoader?.b(fragment.requireActivity(), AdLoadedListener(fragment, 21))
        } else {
            WifiController.setInterstitialShowing(false)
            AppUtils.showToast(
                fragment.requireActivity(),
                fragment.getString(R.string.reward_is_not_granted)
            )
            Log.d("_wifispots", "The rewarded ad wasn't ready yet.")
        }
        if (fragment.adLoader != null) {
            fragment.adLoader?.c?.b =
                WifiPasswordAdListener(fragment, position)
        }
    }
}
