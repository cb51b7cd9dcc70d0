/*
 * Runs one tools-screen action per call, chosen by the kind fixed at construction, so one class
 * serves as the click handler for each tool card and for dialog buttons. Most navigation kinds
 * share one interstitial gate: a one-time first-click check, then a repeating counter check. Both
 * read shared AdCounters state and thresholds from WifiController, and either navigate at once or
 * show the fragment's loading dialog and post a ToolsDismissNavTask one second later. Other kinds
 * build an upload-test dialog, open a Play Store page, or request a media-reading permission
 * through Dexter.
 */
package app.wifi.callbacks

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.widget.TextView
import app.ads.InterstitialAdProvider
import app.core2.MultiPurposeListener
import counters.AdCounters
import app.dialogs.ThemeToolsAction
import app.dispatch.PermissionErrorListener
import androidx.navigation.fragment.NavHostFragment
import app.purchase.AppContextHolder
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppFirstActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ToolsFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoQualityTestFragment
import com.google.android.material.card.MaterialCardView
import com.karumi.dexter.Dexter
import kotlin.jvm.internal.Ref

// kind selects which tool action of the tools screen runs
class ToolsActions(val fragment: ToolsFragment, val kind: Int) : () -> Unit {

    /**
     * Branches reach the fragment through requireContext or requireActivity, which throw
     * IllegalStateException when it is detached, so invoke must run while the fragment is
     * attached.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                // The event is logged before any ad decision, so it is recorded whichever path the
                // tap then takes.
                AppUtils.logEvent(fragment.requireContext(), "Tools_to_pingtest")

                InterstitialAdProvider(fragment.requireActivity())
                // The first-click path needs three things together: a cached ad from the provider,
                // the firstClickInter flag equal to true (a null config or flag counts as false),
                // and the shared firstClickAllowed switch still on.
                val adAvailable = InterstitialAdProvider.getAd() != null &&
                        WifiController.getConfig()?.firstClickInter?.value == true &&
                        AdCounters.firstClickAllowed

                if (adAvailable) {
                    // Example: with a first-click threshold of 2 and the counter at 0, the first
                    // two taps navigate directly and raise the counter to 2, and the third tap
                    // matches and takes the ad path.
                    if (AdCounters.firstClickCounter == WifiController.getFirstClickCounter()) {
                        // Turning the switch off makes adAvailable false on later taps of any tool
                        // in this class, so from then on only the counter path below can show an
                        // ad.
                        AdCounters.firstClickAllowed = false
                        // The tool name is stored on the fragment before the loading dialog opens
                        // and before the delayed task runs.
                        fragment.adSource = "pingtest"
                        fragment.showAdLoadingDialog()
                        // The one-second delay lets the loading dialog appear before
                        // ToolsDismissNavTask runs. Each destination has its own pair of codes,
                        // even for the first-click path and odd for the counter path (ping test 4
                        // and 5).
                        Handler().postDelayed(ToolsDismissNavTask(fragment, 4), 1000L)
                    } else {
                        // Only exact equality triggers the ad, so the counter climbs by one per
                        // tap, across all tools that share it, until it reaches the threshold.
                        AdCounters.firstClickCounter++
                        NavHostFragment.findNavController(fragment).navigate(R.id.pingTestFragment)
                    }
                } else {
                    // This path is reached when no ad is cached, when firstClickInter is off or
                    // missing, or when the first-click switch is already spent.
                    InterstitialAdProvider(fragment.requireActivity())
                    if (InterstitialAdProvider.getAd() != null &&
                        WifiController.getConfig()?.counterInter?.value == true
                    ) {
                        // The test uses >= rather than equality, and this class never lowers
                        // interstitialCount. Example: with a threshold of 3, counts 0, 1 and 2
                        // navigate and increment, and from 3 onward every tap takes the ad path.
                        if (AdCounters.interstitialCount >= WifiController.getInterstitialCount()) {
                            fragment.adSource = "pingtest"
                            fragment.showAdLoadingDialog()
                            Handler().postDelayed(ToolsDismissNavTask(fragment, 5), 1000L)
                        } else {
                            // Below the threshold the tap is counted, the provider refreshes its
                            // ads with false, and the screen opens immediately.
                            AdCounters.interstitialCount++
                            InterstitialAdProvider(fragment.requireContext()).refreshAds(false)
                            NavHostFragment.findNavController(fragment).navigate(R.id.pingTestFragment)
                        }
                    } else {
                        // With no cached ad or with counterInter off, the tool opens without
                        // touching either counter.
                        NavHostFragment.findNavController(fragment).navigate(R.id.pingTestFragment)
                    }
                }
            }

            // Serves as the cancel action of the upload-test dialog built in kind 6; the safe call
            // does nothing when the fragment has no progress dialog.
            1 -> fragment.progressDialog?.dismiss()

            // This is the same two-stage gate as the ping test, applied to the signal-strength
            // screen; its delayed-task codes are 6 for the first-click path and 7 for the counter
            // path.
            2 -> {
                AppUtils.logEvent(fragment.requireContext(), "Tools_to_WifiSignals")

                InterstitialAdProvider(fragment.requireActivity())
                val adAvailable = InterstitialAdProvider.getAd() != null &&
                        WifiController.getConfig()?.firstClickInter?.value == true &&
                        AdCounters.firstClickAllowed

                if (adAvailable) {
                    if (AdCounters.firstClickCounter == WifiController.getFirstClickCounter()) {
                        AdCounters.firstClickAllowed = false
                        fragment.adSource = "signal"
                        fragment.showAdLoadingDialog()
                        Handler().postDelayed(ToolsDismissNavTask(fragment, 6), 1000L)
                    } else {
                        AdCounters.firstClickCounter++
                        NavHostFragment.findNavController(fragment).navigate(R.id.signalStrengthFragment)
                    }
                } else {
                    InterstitialAdProvider(fragment.requireActivity())
                    if (InterstitialAdProvider.getAd() != null &&
                        WifiController.getConfig()?.counterInter?.value == true
                    ) {
                        if (AdCounters.interstitialCount >= WifiController.getInterstitialCount()) {
                            fragment.adSource = "signal"
                            fragment.showAdLoadingDialog()
                            Handler().postDelayed(ToolsDismissNavTask(fragment, 7), 1000L)
                        } else {
                            AdCounters.interstitialCount++
                            InterstitialAdProvider(fragment.requireContext()).refreshAds(false)
                            NavHostFragment.findNavController(fragment).navigate(R.id.signalStrengthFragment)
                        }
                    } else {
                        NavHostFragment.findNavController(fragment).navigate(R.id.signalStrengthFragment)
                    }
                }
            }

            3 -> {
                // The password tool only works when WifiController reports that spots are shown;
                // otherwise it shows a toast and logs no event.
                if (WifiController.isShowWifiSpots()) {
                    AppUtils.logEvent(fragment.requireContext(), "Tools_to_WifiPasswords")

                    InterstitialAdProvider(fragment.requireActivity())
                    val adAvailable = InterstitialAdProvider.getAd() != null &&
                            WifiController.getConfig()?.firstClickInter?.value == true

                    // firstClickAllowed is tested here rather than inside adAvailable, but the
                    // combined condition is the same as in the other kinds; the delayed-task codes
                    // are 0 and 1.
                    if (adAvailable && AdCounters.firstClickAllowed) {
                        if (AdCounters.firstClickCounter == WifiController.getFirstClickCounter()) {
                            AdCounters.firstClickAllowed = false
                            fragment.adSource = "location"
                            fragment.showAdLoadingDialog()
                            Handler().postDelayed(ToolsDismissNavTask(fragment, 0), 1000L)
                        } else {
                            AdCounters.firstClickCounter++
                            NavHostFragment.findNavController(fragment).navigate(R.id.wifiPasswordsFragment)
                        }
                    } else {
                        InterstitialAdProvider(fragment.requireActivity())
                        if (InterstitialAdProvider.getAd() != null &&
                            WifiController.getConfig()?.counterInter?.value == true
                        ) {
                            if (AdCounters.interstitialCount >= WifiController.getInterstitialCount()) {
                                fragment.adSource = "location"
                                fragment.showAdLoadingDialog()
                                Handler().postDelayed(ToolsDismissNavTask(fragment, 1), 1000L)
                            } else {
                                AdCounters.interstitialCount++
                                InterstitialAdProvider(fragment.requireContext()).refreshAds(false)
                                NavHostFragment.findNavController(fragment).navigate(R.id.wifiPasswordsFragment)
                            }
                        } else {
                            NavHostFragment.findNavController(fragment).navigate(R.id.wifiPasswordsFragment)
                        }
                    }
                } else {
                    AppUtils.showToast(fragment.requireActivity(), "Coming Soon")
                }
            }

            4 -> {
                // The video quality screen uses delayed-task codes 2 and 3 and the source name
                // videoqua.
                AppUtils.logEvent(fragment.requireContext(), "Tools_to_VideoQuality")

                InterstitialAdProvider(fragment.requireActivity())
                val adAvailable = InterstitialAdProvider.getAd() != null &&
                        WifiController.getConfig()?.firstClickInter?.value == true &&
                        AdCounters.firstClickAllowed

                if (adAvailable) {
                    if (AdCounters.firstClickCounter == WifiController.getFirstClickCounter()) {
                        AdCounters.firstClickAllowed = false
                        fragment.adSource = "videoqua"
                        fragment.showAdLoadingDialog()
                        Handler().postDelayed(ToolsDismissNavTask(fragment, 2), 1000L)
                    } else {
                        // On every direct path sourceType is set to tools just before navigating;
                        // on the two ad paths this class leaves it unchanged.
                        AdCounters.firstClickCounter++
                        VideoQualityTestFragment.sourceType = "tools"
                        NavHostFragment.findNavController(fragment).navigate(R.id.videoQualityTestFragment)
                    }
                } else {
                    InterstitialAdProvider(fragment.requireActivity())
                    if (InterstitialAdProvider.getAd() != null &&
                        WifiController.getConfig()?.counterInter?.value == true
                    ) {
                        if (AdCounters.interstitialCount >= WifiController.getInterstitialCount()) {
                            fragment.adSource = "videoqua"
                            fragment.showAdLoadingDialog()
                            Handler().postDelayed(ToolsDismissNavTask(fragment, 3), 1000L)
                        } else {
                            AdCounters.interstitialCount++
                            InterstitialAdProvider(fragment.requireContext()).refreshAds(false)
                            VideoQualityTestFragment.sourceType = "tools"
                            NavHostFragment.findNavController(fragment).navigate(R.id.videoQualityTestFragment)
                        }
                    } else {
                        VideoQualityTestFragment.sourceType = "tools"
                        NavHostFragment.findNavController(fragment).navigate(R.id.videoQualityTestFragment)
                    }
                }
            }

            5 -> {
                // The available-Wi-Fi screen uses delayed-task codes 8 and 9 and the source name
                // av.
                AppUtils.logEvent(fragment.requireContext(), "Tools_to_AvailableWifi")

                InterstitialAdProvider(fragment.requireActivity())
                val adAvailable = InterstitialAdProvider.getAd() != null &&
                        WifiController.getConfig()?.firstClickInter?.value == true &&
                        AdCounters.firstClickAllowed

                if (adAvailable) {
                    if (AdCounters.firstClickCounter == WifiController.getFirstClickCounter()) {
                        AdCounters.firstClickAllowed = false
                        fragment.adSource = "av"
                        fragment.showAdLoadingDialog()
                        Handler().postDelayed(ToolsDismissNavTask(fragment, 8), 1000L)
                    } else {
                        AdCounters.firstClickCounter++
                        NavHostFragment.findNavController(fragment).navigate(R.id.availableWifiFragment)
                    }
                } else {
                    InterstitialAdProvider(fragment.requireActivity())
                    if (InterstitialAdProvider.getAd() != null &&
                        WifiController.getConfig()?.counterInter?.value == true
                    ) {
                        if (AdCounters.interstitialCount >= WifiController.getInterstitialCount()) {
                            fragment.adSource = "av"
                            fragment.showAdLoadingDialog()
                            Handler().postDelayed(ToolsDismissNavTask(fragment, 9), 1000L)
                        } else {
                            AdCounters.interstitialCount++
                            InterstitialAdProvider(fragment.requireContext()).refreshAds(false)
                            NavHostFragment.findNavController(fragment).navigate(R.id.availableWifiFragment)
                        }
                    } else {
                        NavHostFragment.findNavController(fragment).navigate(R.id.availableWifiFragment)
                    }
                }
            }

            6 -> {
                AppUtils.logEvent(fragment.requireContext(), "Tools_to_UploadVideo")

                // The onboarding check comes first: until SplashActivity.onboardingDone is true,
                // the upload test is replaced by InAppFirstActivity with source main, whatever the
                // Wi-Fi state.
                if (!SplashActivity.onboardingDone) {
                    InAppFirstActivity.source = "main"
                    fragment.startActivity(Intent(fragment.requireActivity(), InAppFirstActivity::class.java))
                }
                else if (HomeActivity.wifiConnected) {
                    // test type shared with the dialog's button listeners
                    val testType = Ref.ObjectRef<String>()
                    // It starts as upload, so this is the value the continue action receives
                    // unless a mode listener replaces it.
                    testType.element = "upload"

                    // The fragment's existing progress dialog is reused. Its content becomes the
                    // upload-time layout, its background turns transparent, and making it not
                    // cancelable means back presses and outside taps are ignored, so only the
                    // dialog's own buttons close it.
                    fragment.progressDialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    fragment.progressDialog?.setContentView(R.layout.dialog_uploadtime)
                    fragment.progressDialog?.setCancelable(false)
                    fragment.progressDialog?.show()

                    val cancelBtn = fragment.progressDialog?.findViewById<TextView>(R.id.cancelBtn)
                    val continueBtn = fragment.progressDialog?.findViewById<TextView>(R.id.continue_btn)
                    // The buttons are held in refs because each mode listener receives both of
                    // them: the other button first, its own button third, and index 0 for upload
                    // or 1 for download.
                    val uploadBtn = Ref.ObjectRef<MaterialCardView?>()
                    uploadBtn.element = fragment.progressDialog?.findViewById<MaterialCardView>(R.id.uploadBtn)
                    val downloadBtn = Ref.ObjectRef<MaterialCardView?>()
                    downloadBtn.element = fragment.progressDialog?.findViewById<MaterialCardView>(R.id.donwloadBtn)

                    uploadBtn.element?.setOnClickListener(ToolsModeClickListener(downloadBtn, fragment, uploadBtn, testType, 0))
                    downloadBtn.element?.setOnClickListener(ToolsModeClickListener(uploadBtn, fragment, downloadBtn, testType, 1))

                    // The safe-call lets skip wiring any button that the layout lacks. Continue
                    // hands the shared test type to ThemeToolsAction, and cancel reuses kind 1 to
                    // dismiss the dialog.
                    continueBtn?.let { AppUtils.setOnSafeClickListener(it, ThemeToolsAction(fragment, testType, 1)) }
                    cancelBtn?.let { AppUtils.setOnSafeClickListener(it, ToolsActions(fragment, 1)) }
                } else {
                    AppUtils.showToast(fragment.requireActivity(), "Please Connect WiFi")
                }
            }

            7 -> {
                // When Wi-Fi is connected, this opens a Play Store details page through an
                // ACTION_VIEW intent; unlike kind 8 it logs no analytics event.
                if (HomeActivity.wifiConnected) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.partnerapp.first&referrer=utm_source%3Dspots_tools_module%26utm_campaign%3Dspots_tools_module%26anid%3Dadmob")
                        fragment.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                } else {
                    AppUtils.showToast(fragment.requireActivity(), "Please connect WiFi first.")
                }
            }

            8 -> {
                // The event is logged before the Wi-Fi check, so it is recorded even when only the
                // toast is shown.
                AppUtils.logEvent(fragment.requireContext(), "Tools_to_DataRecovertApp")

                if (HomeActivity.wifiConnected) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.partnerapp.second&referrer=utm_source%3Dspots_tools_module%26utm_campaign%3Dspots_tools_module%26anid%3Dadmob")
                        fragment.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                } else {
                    AppUtils.showToast(fragment.requireActivity(), "Please connect WiFi first.")
                }
            }

            else -> {
                // Any kind outside 0 to 8 lands here, and the permission request runs without an
                // ad gate or a Wi-Fi check.
                AppUtils.logEvent(fragment.requireContext(), "Tools_to_VideoUploadTime")

                // From API 33, storage reads use granular media permissions, so READ_MEDIA_VIDEO
                // is requested there and READ_EXTERNAL_STORAGE is requested below that level.
                if (Build.VERSION.SDK_INT >= 33) {
                    val permissions = arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
                    val activity = fragment.requireActivity()
                    val callback = MultiPurposeListener(fragment, 15)
                    // The activity is stored in the shared holder before the check, so
                    // SettingsDialogClickListener later builds its package URI and starts the
                    // settings screen from this activity.
                    AppContextHolder.context1 = activity
                    // Dexter reports the outcome through WifiPermissionHandler wrapping the
                    // fragment's listener, and reports request errors through
                    // PermissionErrorListener; nothing is returned here.
                    Dexter.withContext(activity).withPermissions(*permissions).withListener(WifiPermissionHandler(callback, 2))
                        .withErrorListener(PermissionErrorListener(11)).check()
                } else {
                    val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                    val activity = fragment.requireActivity()
                    val callback = MultiPurposeListener(fragment, 15)
                    AppContextHolder.context1 = activity
                    Dexter.withContext(activity).withPermissions(*permissions).withListener(WifiPermissionHandler(callback, 2))
                        .withErrorListener(PermissionErrorListener(11)).check()
                }
            }
        }
    }
}
