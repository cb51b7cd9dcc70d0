/*
 * Runs a video quality test screen. It shows the last selected Wi-Fi name and posts a
 * VideoQualityDismissRunnable whenever the screen is tapped or the activity-wide view model's
 * state changes. Back navigation is gated behind interstitial ads: showAdAndGoBack either pops the
 * back stack at once or shows a loading dialog and hands off to a runnable after one second. That
 * choice depends on the global counters in AdCounters and on limits from WifiController. The ads
 * fetched into the companion fields outlive the fragment, and showLoadingDialog must only run
 * after onCreateView has created loadingDialog.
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
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.ads.InterstitialAdProvider
import app.wifi.callbacks.BackPressedCallback
import app.wifi.callbacks.FullscreenAdCallback
import app.wifi.callbacks.VideoQualityDismissRunnable
import counters.AdCounters
import app.core.VideoQualityTestBinding
import app.purchase.playAnimation
import app.purchase.setOnSafeClickListener
import com.google.android.gms.ads.nativead.NativeAd
import androidx.navigation.fragment.NavHostFragment
import app.wifi.tasks.WifiSecurityViewModel
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.google.android.ads.nativetemplates.TemplateView

/** Video streaming quality test screen fragment. */
class VideoQualityTestFragment : Fragment() {

    var binding: VideoQualityTestBinding? = null
    lateinit var loadingDialog: Dialog
    private lateinit var sharedViewModel: WifiSecurityViewModel
    var adHelper: NativeAd? = null
    /**
     * Set to "back" just before showAdAndGoBack posts a delayed runnable; otherwise it stays
     * empty.
     */
    var pendingAction: String = ""

    companion object {
        /**
         * Companion fields are static, so their values persist across fragment instances.
         */
        @JvmField var counterInterstitialAd: InterstitialAd? = null
        @JvmField var firstClickInterstitialAd: InterstitialAd? = null
        @JvmField var sourceType: String = ""
    }

    /** Shows an interstitial ad (if available), then navigates back. */
    fun showAdAndGoBack() {
        // The first-click path applies only while an ad is loaded, the remote flag is on and the
        // first click is still pending; it always returns, so the counter path below is skipped.
        if (InterstitialAdProvider(requireActivity()).getAd() != null && WifiController.getConfig()?.firstClickInter?.value == true) {
            if (AdCounters.isFirstClickPending) {
                // The check is exact equality. With a first-click counter of 2 and a count of 0,
                // the first two backs raise the count to 1 and then 2 while popping, and the third
                // shows the loading dialog.
                if (AdCounters.firstClickCount == WifiController.getFirstClickCounter()) {
                    AdCounters.isFirstClickPending = false
                    pendingAction = "back"
                    showLoadingDialog()
                    // The no-argument Handler binds to the calling thread's looper, and the
                    // one-second delay keeps the loading dialog visible before runnable code 0
                    // runs.
                    Handler().postDelayed(VideoQualityDismissRunnable(this, 0), 1000L)
                } else {
                    AdCounters.firstClickCount++
                    NavHostFragment.findNavController(this).popBackStack()
                }
                return
            }
        }
        if (InterstitialAdProvider(requireActivity()).getAd() != null && WifiController.getConfig()?.counterInter?.value == true) {
            // With an interstitial count of 3 and a counter at 1, two backs raise it to 2 and 3
            // while popping, and the third takes the ad path; showCounterInterstitial later resets
            // the counter to 1.
            if (AdCounters.counterClickCount >= WifiController.getInterstitialCount()) {
                pendingAction = "back"
                showLoadingDialog()
                Handler().postDelayed(VideoQualityDismissRunnable(this, 1), 1000L)
            } else {
                AdCounters.counterClickCount = (AdCounters.counterClickCount + 1)
                InterstitialAdProvider(requireContext()).refreshAds(false)
                NavHostFragment.findNavController(this).popBackStack()
            }
        } else {
            // With no loaded ad, or neither flag enabled, this is plain back navigation.
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is at least started, and removes it on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 9))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        TemplateView.k = WifiController.getConfig()?.videoQualityTestNative?.cta_color
        binding = VideoQualityTestBinding.inflate(inflater, container, false)
        loadingDialog = Dialog(requireContext())
        sharedViewModel = ViewModelProvider(requireActivity())[WifiSecurityViewModel::class.java]
        binding?.cardView?.setOnSafeClickListener { deferAction() }

        val wifiDetail = HomeFragment.lastWifiDetails
        if (wifiDetail?.wifiName != null) {
            binding?.wifiDetail = wifiDetail
            binding?.wifiNameText?.text = wifiDetail.wifiName
        } else {
            // A null detail and a null name both fall back to the dashed placeholder.
            binding?.wifiNameText?.text = "-------"
        }

        // Any other source value keeps the layout's own animation and title.
        if (sourceType == "tools") {
            binding?.animationView?.playAnimation(requireContext(), R.raw.videostreaming)
            binding?.titleText?.text = "Video Streaming Test"
        }

        // Routing through the dispatcher makes the on-screen button behave like the system back
        // key, via the callback registered in onCreate.
        binding?.backButton?.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding?.animationView?.setOnSafeClickListener { deferAction() }

        // The view model is scoped to the activity, and LiveData delivers its latest value to a
        // new observer. So this can fire right after the view is created if state already holds a
        // value.
        sharedViewModel.state.observe(viewLifecycleOwner) { deferAction() }

        return binding?.root
    }

    /** Posts the follow-up action to the main thread after a short delay. */
    fun deferAction() {
        // Each trigger posts a fresh runnable, so repeated taps or state changes within 50 ms
        // queue several runs.
        Handler(Looper.getMainLooper()).postDelayed(
            VideoQualityDismissRunnable(this, 2),
            50
        )
    }

    /** Shows the counter interstitial ad, or falls back to the deferred action when none is loaded. */
    fun showCounterInterstitial() {
        Log.d("_wifispots", "Counter Interstitial")
        // The fetched ad is kept in the static field; a null result skips showing and falls back
        // to deferAction.
        counterInterstitialAd = InterstitialAdProvider(requireContext()).getAd()
        if (counterInterstitialAd != null) {
            WifiController.isInterstitialShowing = true
            // Restarting at 1 means several more plain backs are needed before the counter again
            // reaches the configured count.
            AdCounters.counterClickCount = 1
            InterstitialAdProvider(requireContext()).resetAds()
            counterInterstitialAd?.show(requireActivity())
            counterInterstitialAd?.setFullScreenCallback(FullscreenAdCallback(this, 0))
        } else {
            deferAction()
        }
    }

    /** Shows the first-click interstitial ad, or falls back to the deferred action when none is loaded. */
    fun showFirstClickInterstitial() {
        Log.d("_wifispots", "First Click Interstitial")
        firstClickInterstitialAd = InterstitialAdProvider(requireContext()).getAd()
        if (firstClickInterstitialAd != null) {
            WifiController.isInterstitialShowing = true
            InterstitialAdProvider(requireContext()).resetAds()
            firstClickInterstitialAd?.show(requireActivity())
            firstClickInterstitialAd?.setFullScreenCallback(FullscreenAdCallback(this, 1))
        } else {
            deferAction()
        }
    }

    /** Shows a loading dialog. */
    fun showLoadingDialog() {
        // window!! throws if the dialog has no window, and calling this before onCreateView
        // assigns loadingDialog throws because the property is lateinit.
        loadingDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loadingDialog.setContentView(R.layout.ad_loading_dialog)
        // The dialog is not cancelable, so the back key and outside taps cannot close it; only
        // code can dismiss it.
        loadingDialog.setCancelable(false)
        loadingDialog.show()
    }

}
