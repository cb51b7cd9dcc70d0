/*
 * Runs one of four actions for a speed-test result screen, chosen by the kind fixed at
 * construction. Kind 0 forwards to the fragment's onResultsReady, and kind 1 either starts a
 * rewarded-ad load or reopens the check speed test screen. Kind 2 moves to the ping test screen,
 * sometimes first posting a delayed task instead, based on remote config flags and the shared
 * counters in AdCounters. Any other kind starts a Dexter permission check for reading media or
 * storage.
 */
package app.wifi.callbacks

import android.Manifest
import android.os.Build
import android.os.Handler
import com.google.android.gms.ads.AdRequest
import adrequest.AdRequestBuilderFactory
import app.ads.InterstitialAdProvider
import counters.AdCounters
import app.dispatch.PermissionErrorListener
import app.core2.MultiPurposeListener
import androidx.navigation.fragment.NavHostFragment
import app.purchase.AppContextHolder
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedtestResultFragment
import com.google.android.gms.internal.ads.cd
import com.karumi.dexter.Dexter

// kind selects which of the fragment's actions this callback runs
class SpeedtestResultCallback(
    private val fragment: SpeedtestResultFragment,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> fragment.onResultsReady()
            1 -> {
                // A rewarded-ad load starts only when the config, its speedTestResultRewarded
                // entry and that entry's key are all non-null; if any is null, this tap does
                // nothing.
                if (!fragment.isCheckDone) {
                    val conf = WifiController.getConfig()
                    if (conf != null) {
                        val reward = conf.speedTestResultRewarded
                        if (reward != null) {
                            val rewardAdId = reward.key
                            if (rewardAdId != null) {
                                fragment.resetState()
                                // The load is requested only while the fragment holds no rewarded
                                // ad, so a second tap does not start a second request once an ad
                                // is stored.
                                if (fragment.rewardedAd == null) {
                                    val requestFactory = AdRequestBuilderFactory(21)
                                    val callback = AdRequest(requestFactory)
                                    cd.a(
                                        fragment.requireActivity(),
                                        rewardAdId,
                                        callback,
                                        RewardedAdCallback2(fragment, 1)
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // Popping back to checkSpeedTestFragment with inclusive false keeps that entry
                    // on the stack and drops everything above it, and then a fresh copy of that
                    // destination is pushed on top.
                    NavHostFragment.findNavController(fragment)
                        .popBackStack(com.app.wifispotsmater.wifimaps.masterwifi.R.id.checkSpeedTestFragment, false)
                    NavHostFragment.findNavController(fragment)
                        .navigate(com.app.wifispotsmater.wifimaps.masterwifi.R.id.checkSpeedTestFragment)
                }
            }
            2 -> {
                InterstitialAdProvider(fragment.requireActivity())
                if (InterstitialAdProvider.getAd() != null) {
                    val conf = WifiController.getConfig()
                    if (conf != null) {
                        val view = conf.firstClickInter
                        // The first-click path needs the firstClickInter flag on and
                        // showFirstClickAd still set. For example, with getFirstClickCounter at 2
                        // and firstClickCount at 0, the first two taps raise the count to 1 and
                        // then 2 and navigate, and the third tap matches and clears the flag.
                        if (view != null && view.value && AdCounters.showFirstClickAd) {
                            if (AdCounters.firstClickCount == WifiController.getFirstClickCounter()) {
                                AdCounters.showFirstClickAd = false
                                fragment.testType = "ping"
                                fragment.resetState()
                                // Handler() with no argument binds to the current thread's Looper,
                                // so the task runs on this thread after 1000 ms.
                                Handler().postDelayed(SpeedtestResultDismissTask(fragment, 3), 1000L)
                            } else {
                                AdCounters.firstClickCount++
                                NavHostFragment.findNavController(fragment)
                                    .navigate(com.app.wifispotsmater.wifimaps.masterwifi.R.id.pingTestFragment)
                            }
                            // Returning here stops the counter-based branch below from also
                            // handling the same tap.
                            return
                        }
                    }
                }
                InterstitialAdProvider(fragment.requireActivity())
                if (InterstitialAdProvider.getAd() != null) {
                    val conf = WifiController.getConfig()
                    val view = conf?.counterInter
                    // With no config, or with counterInter missing or off, the tap goes straight
                    // to the ping test.
                    if (conf == null || view == null || !view.value) {
                        NavHostFragment.findNavController(fragment).navigate(com.app.wifispotsmater.wifimaps.masterwifi.R.id.pingTestFragment)
                    } else if (AdCounters.counter >= WifiController.getInterstitialCount()) {
                        fragment.testType = "ping"
                        fragment.resetState()
                        Handler().postDelayed(SpeedtestResultDismissTask(fragment, 4), 1000L)
                    } else {
                        AdCounters.counter++
                        InterstitialAdProvider(fragment.requireContext()).refreshAds(false)
                        NavHostFragment.findNavController(fragment).navigate(com.app.wifispotsmater.wifimaps.masterwifi.R.id.pingTestFragment)
                    }
                } else {
                    NavHostFragment.findNavController(fragment).navigate(com.app.wifispotsmater.wifimaps.masterwifi.R.id.pingTestFragment)
                }
            }
            else -> {
                // API 33 replaced READ_EXTERNAL_STORAGE with the granular READ_MEDIA_*
                // permissions, so only the requested permission differs between the two branches.
                if (Build.VERSION.SDK_INT >= 33) {
                    val permId = Manifest.permission.READ_MEDIA_VIDEO
                    val activity = fragment.requireActivity()
                    val listener = MultiPurposeListener(fragment, 14)
                    AppContextHolder.activity = activity
                    val builder = Dexter.withContext(activity)
                        .withPermissions(*arrayOf(permId))
                    builder.withListener(WifiPermissionHandler(listener, 2))
                        .withErrorListener(PermissionErrorListener(11))
                        .check()
                } else {
                    val permId = Manifest.permission.READ_EXTERNAL_STORAGE
                    val activity = fragment.requireActivity()
                    val listener = MultiPurposeListener(fragment, 14)
                    AppContextHolder.activity = activity
                    val builder = Dexter.withContext(activity)
                        .withPermissions(*arrayOf(permId))
                    builder.withListener(WifiPermissionHandler(listener, 2))
                        .withErrorListener(PermissionErrorListener(11))
                        .check()
                }
            }
        }
    }
}
