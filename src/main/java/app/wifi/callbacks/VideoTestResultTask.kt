/*
 * Carries out one click action on the video test result screen when called as a Kotlin function
 * value, and mode picks which one. Mode 0 goes back through the fragment, mode 2 opens the ping
 * test, mode 1 opens video streaming or starts a rewarded load, and any other mode asks for
 * video-read permission through Dexter. The ping-test path reads the shared AdCounters and the
 * WifiController config. From them it either navigates at once or sets pendingAction, shows the
 * loading dialog and posts a runnable one second later.
 */
package app.wifi.callbacks

import android.Manifest
import android.os.Build
import android.os.Handler
import androidx.navigation.fragment.NavHostFragment
import app.ads.InterstitialAdProvider
import app.dispatch.PermissionErrorListener
import app.purchase.AppContextHolder
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoTestResultFragment
import com.google.android.gms.internal.ads.cd
import com.karumi.dexter.Dexter
import counters.AdCounters
import permissions.PermissionResultCallback
import com.google.android.gms.ads.AdRequest
import adrequest.AdRequestBuilderFactory

/**
 * Mode is fixed at construction, so one instance always performs the same branch on the fragment
 * f.
 */
class VideoTestResultTask(
    val f: VideoTestResultFragment,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        when(mode) {
            0 ->  f.navigateBackWithAd()
            2 -> {
                // The event is logged before any ad decision, so it is recorded whether or not an
                // interstitial follows.
                AppUtils.logEvent(f.requireContext(), "VideoTestResult_to_PingTest")
                InterstitialAdProvider(f.requireActivity())
                // A null ad skips both interstitial checks and falls through to the plain
                // navigation at the end.
                var ad = InterstitialAdProvider.getAd()
                // Check first click interstitial
                if (ad != null &&
                    WifiController.getConfig()?.firstClickInter?.value == true &&
                    AdCounters.firstClickFlag
                ) {
                    // Equality, not >=, decides this check; e.g. with a configured value of 2, a
                    // click at counter 1 only increments to 2 and navigates, and the next eligible
                    // click shows the ad.
                    if (AdCounters.firstClickCounter == WifiController.getFirstClickCounter()) {
                        // Clearing the flag makes the first-click path one-shot: later clicks go
                        // to the counter branch while the flag stays false.
                        AdCounters.firstClickFlag = false
                        // Set before the post, so the value is already in place when the delayed
                        // runnable (mode 4) runs.
                        f.pendingAction = "pingtest"
                        f.showAdLoadingDialog()
                        // The no-argument Handler uses the current thread's looper; the dialog
                        // stays up for 1000 ms before the runnable runs.
                        Handler().postDelayed(
                            VideoTestResultNavigationRunnable(f, 4), 1000
                        )
                    } else {
                        AdCounters.firstClickCounter++
                        NavHostFragment.findNavController(f).popBackStack(R.id.pingTestFragment, false)
                        // popBackStack with inclusive false drops entries above an existing ping
                        // test entry and keeps that entry, then navigate pushes ping test again.
                        NavHostFragment.findNavController(f).navigate(R.id.pingTestFragment)

                    }
                } else {
                    // Check counter interstitial
                    InterstitialAdProvider(f.requireActivity())
                    ad = InterstitialAdProvider.getAd()
                    // Reached when there is no ad, when first-click is off in the config, or when
                    // the flag has already been cleared.
                    if (ad != null && WifiController.getConfig()?.counterInter?.value == true) {
                        // With a configured count of 3, counter 3 shows the ad (mode 5), while
                        // counter 2 increments to 3 and navigates.
                        if (AdCounters.interstitialCounter >= WifiController.getInterstitialCount()) {
                            f.pendingAction = "pingtest"
                            f.showAdLoadingDialog()
                            Handler().postDelayed(
                                VideoTestResultNavigationRunnable(f, 5), 1000
                            )
                        } else {
                            // The counter is incremented and the ads are refreshed before
                            // navigating, so the next click sees the new count.
                            AdCounters.interstitialCounter++
                            InterstitialAdProvider(f.requireContext()).refreshAds(false)
                            NavHostFragment.findNavController(f).popBackStack(R.id.pingTestFragment, false)
                            NavHostFragment.findNavController(f).navigate(R.id.pingTestFragment)

                        }
                    } else {
                        // With no ad or the counter interstitial disabled, the click navigates
                        // with no ad step.
                        NavHostFragment.findNavController(f).popBackStack(R.id.pingTestFragment, false)
                        NavHostFragment.findNavController(f).navigate(R.id.pingTestFragment)

                    }
                }
            }
            1 -> {
                // Unlocked results skip any ad and use the same pop-then-navigate pair to reach
                // video streaming.
                if (f.resultsUnlocked) {
                    NavHostFragment.findNavController(f).popBackStack(R.id.videoStreamingFragment, false)
                    NavHostFragment.findNavController(f).navigate(R.id.videoStreamingFragment)

                } else {
                    // A null config or a null rewarded entry leaves the click with no effect: no
                    // dialog and no load.
                    val loadAdId =
                        WifiController.getConfig()?.videoTestResultRewarded?.key
                    if (loadAdId != null) {
                        f.showAdLoadingDialog()
                        // The dialog is shown every time, but a load starts only while adHolder is
                        // null; its result goes to RewardedAdCallback2 in mode 2.
                        if (f.adHolder == null) {
                            cd.a(
                                f.requireActivity(), loadAdId, AdRequest(
                                    AdRequestBuilderFactory(21)
                                ), RewardedAdCallback2(f, 2)
                            )
                        }
                    }
                }
            }
            else -> {
                // From API 33 (TIRAMISU) on, READ_MEDIA_VIDEO is requested; older versions request
                // READ_EXTERNAL_STORAGE through the same listener chain.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val activity = f.requireActivity()
                    val callback = PermissionResultCallback(f, 11)
                    // The activity is stored before check() runs, so code that reads
                    // AppContextHolder during the request sees this activity.
                    AppContextHolder.activity = activity
                    Dexter.withContext(activity)
                        .withPermissions(Manifest.permission.READ_MEDIA_VIDEO)
                        .withListener(
                            WifiPermissionHandler(
                                callback,
                                2
                            )
                        )
                        .withErrorListener(PermissionErrorListener(11))
                        .check()
                } else {
                    val activity = f.requireActivity()
                    val callback = PermissionResultCallback(f, 11)
                    AppContextHolder.activity = activity
                    Dexter.withContext(activity)
                        .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .withListener(
                            WifiPermissionHandler(
                                callback,
                                2
                            )
                        )
                        .withErrorListener(
                            PermissionErrorListener(
                                11
                            )
                        )
                        .check()
                }
            }
        }
    }
}
