/*
 * Runs one of four actions for a WifiPasswordsFragment, chosen by kind. Kinds 0 and 2 dismiss the
 * loading dialog and copy InterstitialAdProvider.ad into a static field. If an ad is present, they
 * set WifiController.interstitialShowing, reset the provider's ads, schedule a delayed refresh and
 * show the ad with a FullScreenAdCallback; otherwise they only schedule the refresh. Kind 2 also
 * sets AdCounters.counter to 1 and passes 3 to the callback instead of 4. Kind 1 pushes the static
 * wifiPasswords into the adapter, and any other kind navigates up.
 */
package app.wifi.callbacks

import android.util.Log
import counters.AdCounters
import app.ads.InterstitialAdProvider
import androidx.navigation.fragment.NavHostFragment
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiPasswordsFragment

class WifiPasswordsTask(val fragment: WifiPasswordsFragment, val kind: Int) : Runnable {

    override fun run() {

        when (kind) {
            0 -> {
                fragment.adLoadingDialog?.dismiss()

                Log.d("_wifispots", "First Click Interstitial")

                // The new provider instance is not kept; the static ad is read right after it is
                // created.
                InterstitialAdProvider(fragment.requireContext())
                WifiPasswordsFragment.rewardedAd = InterstitialAdProvider.ad

                if (WifiPasswordsFragment.rewardedAd != null) {
                    WifiController.interstitialShowing = true
                    // resetAds runs only after the ad reference is stored in rewardedAd, and the
                    // later show goes through that stored reference.
                    InterstitialAdProvider(fragment.requireContext()).resetAds()
                    fragment.scheduleDelayedRefresh()

                    WifiPasswordsFragment.rewardedAd?.let { es ->
                        es.show(fragment.requireActivity())
                        es.setCallback(FullScreenAdCallback(4))
                    }
                } else {
                    fragment.scheduleDelayedRefresh()
                }
            }

            1 -> {
                // When wifiPasswords is null, setData is skipped but the adapter is still told to
                // redraw.
                WifiPasswordsFragment.wifiPasswords?.let {
                    fragment.adapter?.setData(it, fragment.requireContext(), fragment, fragment.passwordRewardEnabled)
                }

                fragment.adapter?.notifyDataSetChanged()
            }

            2 -> {
                fragment.adLoadingDialog?.dismiss()

                Log.d("_wifispots", "Counter Interstitial")

                InterstitialAdProvider(fragment.requireContext())
                WifiPasswordsFragment.interstitialAd = InterstitialAdProvider.ad

                if (WifiPasswordsFragment.interstitialAd != null) {
                    WifiController.interstitialShowing = true
                    AdCounters.counter = 1
                    InterstitialAdProvider(fragment.requireContext()).resetAds()
                    fragment.scheduleDelayedRefresh()

                    WifiPasswordsFragment.interstitialAd?.let { es ->
                        es.show(fragment.requireActivity())
                        es.setCallback(FullScreenAdCallback(3))
                    }
                } else {
                    fragment.scheduleDelayedRefresh()
                }
            }

            else -> {
                // Navigation happens only while the fragment is attached, because
                // findNavController on a detached fragment throws IllegalStateException.
                if (fragment.isAdded) {
                    NavHostFragment.findNavController(fragment).navigateUp()
                }
            }
        }
    }
}
