/*
 * Starts SwitchTask on a plain background thread each time the view is created.
 * applyUnlockedLayout hides the upload lock and relabels the unlock button, and an optional native
 * ad is shown. Back navigation uses separate AdCounters fields to choose between a first-click
 * interstitial, a counter interstitial and plain navigation. The ad paths store "back" in
 * pendingAction, show a loading dialog and post a delayed VideoUploadResultRunnable. The show
 * functions post the same follow-up runnable whether or not an ad was found.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ads.InterstitialAdProvider
import app.core.VideoUploadResultBinding
import app.purchase.setOnSafeClickListener
import app.wifi.callbacks.AdLoadCallback
import app.wifi.callbacks.BackPressedCallback
import app.wifi.callbacks.FullScreenAdCallback2
import app.wifi.callbacks.VideoUploadNativeAdListener
import app.wifi.callbacks.VideoUploadResultRunnable
import app.wifi.callbacks.VideoUploadResultTask
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.ads.Nb
import com.google.android.gms.internal.ads.cd
import counters.AdCounters
import speedtest.SpeedTestConfig
import tasks.SwitchTask
import java.util.Locale

/** Upload-time result of the chosen video: measures the upload rate, results behind the rewarded ad. */
class VideoUploadResultFragment : Fragment() {
    /**
     * Any access before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VideoUploadResultBinding
    @JvmField var nativeAd: Nb? = null
    @JvmField var adHolder: cd? = null
    @JvmField var adPending = false
    /**
     * Lives on the fragment, so once it is true, a recreated view reapplies the unlocked layout.
     */
    var resultsUnlocked = false
    var loadingDialog: Dialog? = null
    var pendingAction: String = ""
    /**
     * A getter, not a stored value: each read builds a new SpeedTestConfig and returns its server.
     */
    val testTarget: String get() = SpeedTestConfig().server
    val testLabel = "upload"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 12))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VideoUploadResultBinding.inflate(inflater, container, false)
        loadingDialog = Dialog(requireContext())
        // == false treats a missing config or flag as locked. If getConfig() returns null, this
        // test fails, and only onboarding or an earlier unlock applies the layout.
        if (WifiController.getConfig()?.videoUploadTimeResultRewarded?.value == false || SplashActivity.onboardingDone || resultsUnlocked) {
            applyUnlockedLayout()
        }
        val native = WifiController.getConfig()?.videoUploadResultNative
        // After the == true check, native is smart-cast to non-null for the calls below.
        if (native?.value == true && !SplashActivity.onboardingDone) {
            TemplateView.k = native.cta_color
            binding.j.b()
            AdLoader.Builder(requireContext(), native.key)
                .forNativeAd(VideoUploadNativeAdListener(this))
                .withAdListener(AdLoadCallback(this, 13))
                .build().loadAd(AdRequest.Builder().build())
        } else {
            binding.h.visibility = View.GONE
        }
        // Each click builds a new task with its own int and invokes it immediately.
        binding.backpressBtn.setOnSafeClickListener { VideoUploadResultTask(this, 0)() }
        binding.unlockBtn.setOnSafeClickListener { VideoUploadResultTask(this, 1)() }
        binding.pingtestBtn.setOnSafeClickListener { VideoUploadResultTask(this, 2)() }
        // The task receives this fragment and runs off the main thread. A new Thread starts on
        // every view creation.
        Thread(SwitchTask(5, SpeedTestConfig(), this)).start()
        return binding.root
    }

    fun applyUnlockedLayout() {
        resultsUnlocked = true
        binding.uploadLock.visibility = View.GONE
        binding.o.visibility = View.VISIBLE
        binding.unlockTxt.setText(R.string.a9_leave)
    }

    fun handleBackPress() = navigateBackWithAd()

    fun navigateBackWithAd() {
        InterstitialAdProvider(requireActivity())
        // Reads firstClickFlag and firstClickCounter. The threshold is compared before the
        // increment, so with a threshold of 2, a count of 1 only moves to 2, and the next
        // qualifying press shows the ad.
        if (InterstitialAdProvider.getAd() != null && WifiController.getConfig()?.firstClickInter?.value == true && AdCounters.firstClickFlag) {
            if (AdCounters.firstClickCounter == WifiController.getFirstClickCounter()) {
                AdCounters.firstClickFlag = false
                pendingAction = "back"
                showAdLoadingDialog()
                // A no-argument Handler binds to the calling thread's Looper, here the main
                // thread.
                Handler().postDelayed(VideoUploadResultRunnable(this, 1), 1000)
            } else {
                AdCounters.firstClickCounter++
                NavHostFragment.findNavController(this).navigateUp()
            }
            return
        }
        if (InterstitialAdProvider.getAd() != null && WifiController.getConfig()?.counterInter?.value == true) {
            // A counter at or above the configured count takes the ad path, and it is not reset
            // here.
            if (AdCounters.interstitialCounter >= WifiController.getInterstitialCount()) {
                pendingAction = "back"
                showAdLoadingDialog()
                Handler().postDelayed(VideoUploadResultRunnable(this, 2), 1000)
            } else {
                AdCounters.interstitialCounter++
                InterstitialAdProvider(requireContext()).refreshAds(false)
                NavHostFragment.findNavController(this).navigateUp()
            }
            return
        }
        NavHostFragment.findNavController(this).navigateUp()
    }

    fun showFirstClickInterstitial() {
        Log.d("_wifispots", "First Click Interstitial")
        InterstitialAdProvider(requireContext())
        // Stored in a companion field, so the ad stays reachable independently of this fragment
        // instance.
        firstClickInterstitial = InterstitialAdProvider.getAd()
        if (firstClickInterstitial != null) {
            WifiController.setInterstitialShowing(true)
            InterstitialAdProvider(requireContext()).resetAds()
            // Posted before show(), and the else branch posts the same runnable, so the follow-up
            // runs about 50 ms later with or without an ad.
            Handler(Looper.getMainLooper()).postDelayed(VideoUploadResultRunnable(this, 0), 50)
            firstClickInterstitial?.show(requireActivity())
            firstClickInterstitial?.setFullScreenContentCallback(FullScreenAdCallback2(28))
        } else {
            Handler(Looper.getMainLooper()).postDelayed(VideoUploadResultRunnable(this, 0), 50)
        }
    }

    fun showCounterInterstitial() {
        Log.d("_wifispots", "Counter Interstitial")
        InterstitialAdProvider(requireContext())
        counterInterstitial = InterstitialAdProvider.getAd()
        if (counterInterstitial != null) {
            WifiController.setInterstitialShowing(true)
            // Restarts AdCounters.counter at 1 when an ad is about to be shown.
            AdCounters.counter = 1
            InterstitialAdProvider(requireContext()).resetAds()
            Handler(Looper.getMainLooper()).postDelayed(VideoUploadResultRunnable(this, 0), 50)
            counterInterstitial?.show(requireActivity())
            counterInterstitial?.setFullScreenContentCallback(FullScreenAdCallback2(27))
        } else {
            Handler(Looper.getMainLooper()).postDelayed(VideoUploadResultRunnable(this, 0), 50)
        }
    }

    fun showAdLoadingDialog() {
        // Uses window?., so a missing window just skips the background change.
        loadingDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        loadingDialog?.setContentView(R.layout.ad_loading_dialog)
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    companion object {
        @JvmField var firstClickInterstitial: InterstitialAd? = null
        @JvmField var counterInterstitial: InterstitialAd? = null
        /**
         * Companion state is shared by every instance and outlives any single fragment.
         */
        var uploadVideoPath = ""
        const val formatter = "%.2f"
        /**
         * Locale.US keeps a dot as the decimal separator whatever the device locale, so
         * format("%.2f", 3.14159) returns "3.14".
         */
        fun format(formatter: String, value: Double): String = String.format(Locale.US, formatter, value)
    }

    override fun onDestroy() {
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
}
