/*
 * Shows the results of a speed test, saves one SpeedTest record through DeviceViewModel, and
 * routes the back, ping and video actions through interstitial-ad gating. The result strings come
 * from companion fields that other code fills. They are bound into the view in onCreateView. Each
 * gated action runs the same two-stage check. First comes a one-time first-click interstitial,
 * then a counter-based interstitial, and otherwise the action navigates directly. When an ad is
 * due, the action stores navigationTarget, shows the loading dialog and waits one second before
 * calling showFirstClickInterstitial or showCounterInterstitial. Those call navigateAfterAd, which
 * routes by navigationTarget, and then show the ad. The AdCounters fields and navigationTarget are
 * the state shared across these paths.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ads.InterstitialAdProvider
import counters.AdCounters
import databinding.FragmentSpeedtestResultBinding
import app.db.schema.SpeedTest
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.purchase.AppUtils
import app.wifi.tasks.DeviceViewModel
import app.wifi.callbacks.FullScreenAdCallback2
import app.wifi.callbacks.SpeedtestResultCallback
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.gms.internal.ads.cd
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects

class SpeedtestResultFragment : Fragment() {
    /**
     * Resolved lazily through Koin on first access and scoped to this fragment.
     */
    val viewModel: DeviceViewModel by viewModel()

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through a safe call.
     */
    var binding: FragmentSpeedtestResultBinding? = null
    @JvmField var adHolder: cd? = null
    companion object {
        /**
         * Companion fields outlive any single fragment instance, so a new instance shows whatever
         * values were last assigned here.
         */
        var downloadSpeed: String = ""
        var uploadSpeed: String = ""
        var pingSpeed: String = ""
        var jitter: String = ""
        var packetLoss: String = ""
        @JvmField var firstClickInterstitial: InterstitialAd? = null
        @JvmField var counterInterstitial: InterstitialAd? = null
        var firstClickAd get() = firstClickInterstitial; set(value) { firstClickInterstitial = value }
        var counterAd get() = counterInterstitial; set(value) { counterInterstitial = value }

    }

    @JvmField var dialog: Dialog? = null
    /**
     * Alias for dialog, which onCreateView creates and the show and dismiss paths reuse.
     */
    var loadingDialog get() = dialog; set(value) { dialog = value }
    @JvmField var adPending = false
    /**
     * Once true, the ad views stay hidden whenever onCreateView runs again on this instance.
     */
    var rewardHidden = false
    var speedTestResult: SpeedTest? = null
    /**
     * Guards against a second insert when the view is recreated from the back stack, where
     * savedInstanceState is also null.
     */
    private var resultSaved = false

    /**
     * Worked example with firstClickCounter = 3 and firstClickCount = 0: presses one to three take
     * the else branch and raise the count to 1, 2 and 3 while popping normally. The fourth press
     * finds the count equal to 3 and schedules the ad.
     */
    fun handleBackPress() {
        // — First‐click interstitial logic —
        val provider1 = InterstitialAdProvider(requireActivity())
        // The first stage applies only while a loaded ad exists, the remote flag is true and
        // firstClickEnabled has not been cleared.
        if (provider1.getAd() != null && WifiController.config?.firstClickInter?.value == true && AdCounters.firstClickEnabled) {
            if (AdCounters.firstClickCount == WifiController.firstClickCounter) {
                // Clearing the flag makes later calls skip this stage until something sets it
                // again.
                AdCounters.firstClickEnabled = false
                navigationTarget = "back"
                showLoadingDialog()
                // The isAdded check matters because the fragment may be removed during the
                // one-second delay, and the later show call needs requireContext and
                // requireActivity.
                Handler().postDelayed({
                    if (!isAdded) return@postDelayed
                    showFirstClickInterstitial()
                }, 1000)
                return
            } else {
                AdCounters.firstClickCount++
                findNavController().popBackStack()
                return
            }
        }

        val provider2 = InterstitialAdProvider(requireActivity())
        if (provider2.getAd() != null && WifiController.config?.counterInter?.value == true) {
            // Counter stage example with interstitialCount = 4 and counterCount = 1: presses raise
            // the count to 2, 3 and 4 and navigate. The next press sees 4 >= 4 and shows the ad,
            // and showCounterInterstitial sets the count back to 1.
            if (AdCounters.counterCount >= WifiController.interstitialCount) {
                navigationTarget = "back"
                showLoadingDialog()
                Handler().postDelayed({
                    if (!isAdded) return@postDelayed
                    showCounterInterstitial()
                }, 1000)
                return
            } else {
                AdCounters.counterCount++
                InterstitialAdProvider(requireContext()).refreshAds(false)
                findNavController().popBackStack()
                return
            }
        }

        // — Default back behavior if no interstitial is due —
        findNavController().popBackStack()
    }

    /**
     * Each of these members forwards to another member of this class without adding logic of its
     * own.
     */
    val isCheckDone get() = rewardHidden
    var testType get() = navigationTarget; set(value) { navigationTarget = value }
    val rewardedAd get() = adHolder
    fun onResultsReady() = hideAdViews()
    fun applyUnlockedLayout() = hideAdViews()
    fun resetState() = showLoadingDialog()
    fun goHome() = showFirstClickInterstitial()
    fun goBack() = showCounterInterstitial()
    fun handleContentFailure() = onVideoClicked()

    // where to navigate once an interstitial is about to be shown
    var navigationTarget = "" // "back", "ping", or "video"
    /**
     * The dialog is dismissed before the isAdded check, so it closes even when the fragment is
     * gone. An unrecognised target such as "" only dismisses.
     */
    fun navigateAfterAd() {
        loadingDialog?.dismiss()
        if (!isAdded) return
        when (navigationTarget) {
            "back" -> findNavController().popBackStack()
            "ping" -> findNavController().navigate(R.id.pingTestFragment)
            "video" -> findNavController().navigate(R.id.selectVideoFragment)
        }
    }
    /**
     * Hides the ad views and shows the result texts. Setting rewardHidden first makes onCreateView
     * repeat this on any later view of the same instance.
     */
    fun hideAdViews() {
        rewardHidden = true
        binding?.rootLayout?.visibility = View.GONE
        binding?.fifthText?.visibility = View.VISIBLE
        binding?.fourthIcon?.visibility = View.GONE
        binding?.thirdIcon?.visibility = View.GONE
        binding?.fifthIcon?.visibility = View.GONE
        binding?.secondIcon?.visibility = View.GONE
        binding?.ninthIcon?.visibility = View.GONE
        binding?.fourthText?.visibility = View.VISIBLE
        binding?.secondText?.visibility = View.VISIBLE
        binding?.thirdText?.visibility = View.VISIBLE
        binding?.firstText?.visibility = View.VISIBLE
        binding?.sixthText?.visibility = View.VISIBLE
        binding?.tenthText?.visibility = View.VISIBLE
        binding?.seventhText?.visibility = View.VISIBLE
    }
    /**
     * This follows the same two-stage ad gating as handleBackPress, but its target is
     * selectVideoFragment.
     */
    fun onVideoClicked() {
        val provider1 = InterstitialAdProvider(requireActivity())
        if (provider1.getAd() != null && WifiController.config?.firstClickInter?.value == true && AdCounters.firstClickEnabled) {
            if (AdCounters.firstClickCount == WifiController.firstClickCounter) {
                AdCounters.firstClickEnabled = false
                navigationTarget = "video"
                showLoadingDialog()
                Handler().postDelayed({
                    if (!isAdded) return@postDelayed
                    showFirstClickInterstitial()
                }, 1000)
                return
            } else {
                AdCounters.firstClickCount++
                findNavController().navigate(R.id.selectVideoFragment)
                return
            }
        }

        val provider2 = InterstitialAdProvider(requireActivity())
        if (provider2.getAd() != null && WifiController.config?.counterInter?.value == true) {
            if (AdCounters.counterCount >= WifiController.interstitialCount) {
                navigationTarget = "video"
                showLoadingDialog()
                Handler().postDelayed({
                    if (!isAdded) return@postDelayed
                    showCounterInterstitial()
                }, 1000)
                return
            } else {
                AdCounters.counterCount++
                InterstitialAdProvider(requireContext()).refreshAds(false)
                findNavController().navigate(R.id.selectVideoFragment)
                return
            }
        }

        // Default navigation if no interstitial is due
        findNavController().navigate(R.id.selectVideoFragment)
    }
    /**
     * Registered with this fragment as lifecycle owner, so the callback is removed with the
     * fragment. While enabled it replaces the default back handling with handleBackPress.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment's own layoutInflater property is used rather than the inflater parameter.
        binding = FragmentSpeedtestResultBinding.inflate(layoutInflater, container, false)
        // A fresh Dialog is made for each view. showLoadingDialog depends on it existing, and
        // onDestroyView dismisses it.
        loadingDialog = Dialog(requireContext())
        if (binding != null) {
            binding!!.model = HomeFragment.lastWifiDetails
        }
        // Without the rewarded setting turned off the ad views stay visible
        val isRewardedEnabled = WifiController.config?.speedTestResultRewarded?.value ?: true
        // The views are hidden when the rewarded flag is false, when onboarding is done, or when
        // this instance already unlocked them. A missing config counts as enabled.
        if (!isRewardedEnabled || SplashActivity.onboardingDone || rewardHidden) {
           hideAdViews()
        }
        // Only these five companion strings reach the layout; jitter is shown in secondText and
        // packet loss in thirdText.
        binding?.fourthText?.text = pingSpeed
        binding?.secondText?.text = jitter
        binding?.thirdText?.text = packetLoss
        binding?.firstText?.text = downloadSpeed
        binding?.tenthText?.text = uploadSpeed

        // Save speed test result...
        val lastDetails = HomeFragment.lastWifiDetails
        // With no last details, the network name is "Unknown". With details but a null wifiName,
        // the let yields null, so speedTestResult is null and nothing is saved.
        speedTestResult = if (lastDetails != null) {
            lastDetails.wifiName?.let {
                SpeedTest(
                    dateandtime = SimpleDateFormat("dd:MM:yyyy,HH:mm", Locale.getDefault()).format(Date()),
                    wifiname = it,
                    downloadspeed = downloadSpeed,
                    uploadspeed = uploadSpeed
                )
            }
        } else {
            SpeedTest(
                dateandtime = SimpleDateFormat("dd:MM:yyyy,HH:mm", Locale.getDefault()).format(Date()),
                wifiname = "Unknown",
                downloadspeed = downloadSpeed,
                uploadspeed = uploadSpeed
            )
        }

        // Inserts at most once per fragment instance and never when the fragment is restored from
        // saved state.
        if (savedInstanceState == null && !resultSaved) speedTestResult?.let {
            resultSaved = true
            // Runs in the ViewModel's scope, so the insert is not cancelled when this view is
            // destroyed.
            viewModel.viewModelScope.launch {
                viewModel.insertSpeedTest(it)
            }
        }

        // Unlocks the hidden results through the rewarded ad
        binding?.rootLayout?.let { AppUtils.setOnSafeClickListener(it, SpeedtestResultCallback(this, 1)) }

        // Navigate to ping test if clicked
        binding?.firstIcon?.let { icon ->
            AppUtils.setOnSafeClickListener(icon) {
                // Same two-stage gating as handleBackPress, with "ping" as the target and
                // pingTestFragment as the destination.
                val provider1 = InterstitialAdProvider(requireActivity())
                if (provider1.getAd() != null && WifiController.config?.firstClickInter?.value == true  && AdCounters.firstClickEnabled) {
                    if (AdCounters.firstClickCount == WifiController.firstClickCounter) {
                        AdCounters.firstClickEnabled = false
                        navigationTarget = "ping"
                        showLoadingDialog()
                        Handler().postDelayed({
                            if (!isAdded) return@postDelayed
                            showFirstClickInterstitial()
                        }, 1000)
                        // The labelled return leaves only this click lambda, with Unit as the
                        // value it expects.
                        return@setOnSafeClickListener Unit
                    } else {
                        AdCounters.firstClickCount++
                        findNavController().navigate(R.id.pingTestFragment)
                        return@setOnSafeClickListener Unit
                    }
                }

                val provider2 = InterstitialAdProvider(requireActivity())
                if (provider2.getAd() != null && WifiController.config?.counterInter?.value == true) {
                    if (AdCounters.counterCount >= WifiController.interstitialCount) {
                        navigationTarget = "ping"
                        showLoadingDialog()
                        Handler().postDelayed({
                            if (!isAdded) return@postDelayed
                            showCounterInterstitial()
                        }, 1000)
                        return@setOnSafeClickListener Unit
                    } else {
                        AdCounters.counterCount++
                        InterstitialAdProvider(requireContext()).refreshAds(false)
                        findNavController().navigate(R.id.pingTestFragment)
                        return@setOnSafeClickListener Unit
                    }
                }

                // Default navigation if no interstitial is due
                findNavController().navigate(R.id.pingTestFragment)
            }
        }

        // Navigate to video selection
        binding?.secondCard?.let { card ->
            AppUtils.setOnSafeClickListener(card) {
               // Uses the gated video path shared with handleContentFailure.
               onVideoClicked()
            }
        }
        binding?.firstCard?.let { card ->
            AppUtils.setOnSafeClickListener(card) {
                // The first and third cards navigate through generated directions with no ad
                // gating.
                findNavController().navigate(SpeedtestResultFragmentDirections.actionSpeedtestResultFragmentToSplitTunnelAppsFragment())

            }
        }
        binding?.thirdCard?.let { card ->
            AppUtils.setOnSafeClickListener(card) {
                findNavController().navigate(SpeedtestResultFragmentDirections.actionSpeedtestResultFragmentToBoostAppsFragment())

            }
        }

        return binding?.root
    }


    /**
     * Dismissing here keeps the dialog from outliving the view's window. Nulling binding turns
     * later safe-call updates into no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.dismiss()
        binding = null
    }

    fun showFirstClickInterstitial() {
        Log.d("_wifispots", "First Click Interstitial")
        // The ad is fetched again after the delay, and if it is now null the code just navigates.
        firstClickAd = InterstitialAdProvider(requireContext()).getAd()
        if (firstClickAd != null) {
            WifiController.interstitialShowing=true
            InterstitialAdProvider(requireContext()).resetAds()
            // Navigation runs before show, so the destination screen is already in place under the
            // ad and the loading dialog is closed.
            navigateAfterAd()
            firstClickAd?.show(requireActivity())
            firstClickAd?.setFullScreenContentCallback(FullScreenAdCallback2(20))


        } else {
            navigateAfterAd()
        }
    }

    // Method to show counter interstitial
    fun showCounterInterstitial() {
        Log.d("_wifispots", "Counter Interstitial")
        counterAd = InterstitialAdProvider(requireContext()).getAd()
        if (counterAd != null) {
            WifiController.interstitialShowing=true
            // The count restarts at 1 rather than 0, which shortens the next cycle by one click
            // compared with a zero start.
            AdCounters.counterCount = 1
            InterstitialAdProvider(requireContext()).resetAds()
            navigateAfterAd()
            counterAd?.show(requireActivity())
            counterAd?.setFullScreenContentCallback(FullScreenAdCallback2(19))
        } else {
            navigateAfterAd()
        }
    }

    fun showLoadingDialog(){
        // requireNonNull throws if loadingDialog or its window is null, for example when this runs
        // before onCreateView has created the dialog.
        Objects.requireNonNull<Window>(loadingDialog?.window).setBackgroundDrawableResource(android.R.color.transparent)
        loadingDialog?.setContentView(R.layout.ad_loading_dialog)
        // Non-cancelable so the one-second wait cannot be dismissed by the user. navigateAfterAd
        // dismisses it.
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

}
