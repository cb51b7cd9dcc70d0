/*
 * Shows the current Wi-Fi connection as read once from WifiManager when the view is created: SSID,
 * RSSI, link speed, IPv4 address, MAC and frequency. When the config allows, it also loads a
 * native ad through separate listener classes. applyUnlockedLayout swaps the icons for the
 * measured values and sets adShown. Back handling follows the shared AdCounters ladder: it either
 * posts InterstitialRunnable actions after a loading dialog or navigates up directly.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.app.Dialog
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ads.InterstitialAdProvider
import app.core.WifiLockBindingBase
import app.core.WifiLockBindingImpl
import app.purchase.AppUtils
import app.wifi.callbacks.AdLoadCallback
import app.wifi.callbacks.BackPressedCallback
import app.wifi.callbacks.InterstitialRunnable
import app.wifi.callbacks.NativeAdLoadListener
import app.wifi.callbacks.SignalStrengthAdAction
import binding.BindingBase
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.cd
import com.google.android.material.card.MaterialCardView
import counters.AdCounters

class SignalStrengthResultFragment : Fragment() {
    @JvmField
    var binding: WifiLockBindingBase? = null
    @JvmField
    var nativeAd: NativeAd? = null
    @JvmField
    var adHolder: cd? = null
    @JvmField
    var adPending = false
    @JvmField
    var adShown = false
    var loadingDialog: Dialog? = null

    companion object {
        @JvmField
        var firstClickInterstitial: InterstitialAd? = null
        @JvmField
        var counterInterstitial: InterstitialAd? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 7))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        TemplateView.k = WifiController.config?.signalStrengthNative?.cta_color
        val view = inflater.inflate(R.layout.fragment_signal_strength_result, container, false)
        // mapBindings fills this array with views by their slot in sViewsWithIds, so its size must
        // cover the highest slot used.
        val v = arrayOfNulls<Any>(48)
        BindingBase.mapBindings(view, v, WifiLockBindingImpl.sViewsWithIds, true)
        // Each index must name a slot that holds a view of the cast type. If the layout changes
        // and a slot is empty or holds another class, the cast throws here.
        binding = WifiLockBindingImpl(view, v[40] as ConstraintLayout, v[3] as ImageView, v[38] as TemplateView, v[29] as ImageView, v[30] as TextView, v[22] as TextView, v[21] as ImageView, v[18] as TextView, v[26] as TextView, v[25] as ImageView, v[32] as ConstraintLayout, v[8] as TextView, v[13] as ImageView, v[14] as TextView, v[33] as SkeletonRelativeLayout, v[17] as ImageView, v[39] as MaterialCardView, v[43] as TextView, v[1] as TextView)
        loadingDialog = Dialog(requireContext())
        // The connection info is read once, so the shown values do not change while the screen
        // stays open.
        val info = (requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
        val ip = info.ipAddress
        // The SSID arrives wrapped in double quotes for UTF-8 names, so surrounding quote
        // characters are trimmed: "\"Home\"" becomes Home.
        binding?.extraText?.text = info.ssid.trim('"')
        binding?.valueText?.text = "100%"
        binding?.actionText?.text = "${info.rssi} dBm"
        binding?.detailText?.text = "${info.linkSpeed} Mbps"
        binding?.subtitleText?.text = "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
        binding?.summaryText?.text = info.macAddress ?: "Unknown"
        binding?.titleText?.text = "${info.frequency} MHz"
        AppUtils.setOnSafeClickListener(binding!!.wifiIcon, SignalStrengthAdAction(this, 0))
        AppUtils.setOnSafeClickListener(binding!!.cardView, SignalStrengthAdAction(this, 1))
        val nativeKey = WifiController.config?.signalStrengthNative?.key
        // The ad is requested only when the flag is on, onboarding is not done and a key is
        // present. Otherwise the content layout is hidden.
        if (WifiController.config?.signalStrengthNative?.value == true && !SplashActivity.onboardingDone && nativeKey != null) {
            binding?.skeletonLayout?.a()
            binding?.skeletonLayout?.b()
            AdLoader.Builder(requireContext(), nativeKey).forNativeAd(NativeAdLoadListener(this))
                .withAdListener(AdLoadCallback(this, 9)).build().loadAd(AdRequest.Builder().build())
        } else {
            binding?.contentLayout?.visibility = View.GONE
        }
        return view
    }

    /**
     * Swaps the five icons for the five value texts and relabels the footer. adShown records that
     * the swap has happened.
     */
    fun applyUnlockedLayout() {
        adShown = true
        binding?.apply {
            listOf(actionIcon, badgeIcon, secondIcon, thirdIcon, primaryIcon).forEach { it.visibility = View.GONE }
            listOf(actionText, detailText, subtitleText, summaryText, titleText).forEach { it.visibility = View.VISIBLE }
            footerText.text = getString(R.string.ping_test_again)
        }
    }

    /**
     * Needs loadingDialog from onCreateView. The dialog is non-cancelable, so only code can
     * dismiss it.
     */
    fun showLoadingDialog() {
        loadingDialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loadingDialog?.setContentView(R.layout.ad_loading_dialog)
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    fun handleBackPress() = showAdThenNavigate()

    fun showAdThenNavigate() {
        // The first-click ad takes priority when an ad is ready, the feature is on and
        // firstClickPending is set. With a threshold of 2, a count of 2 shows the ad, while a
        // count of 1 only moves to 2 and navigates.
        if (InterstitialAdProvider(requireActivity()).getAd() != null && WifiController.getConfig()?.firstClickInter?.value == true && AdCounters.firstClickPending) {
            if (AdCounters.firstClickCount == WifiController.getFirstClickCounter()) {
                // Cleared so the first-click ad happens once across every screen that reads
                // AdCounters.
                AdCounters.firstClickPending = false
                showLoadingDialog()
                Handler(Looper.getMainLooper()).postDelayed(InterstitialRunnable(this, 0), 1000)
            } else {
                AdCounters.firstClickCount++
                findNavController().navigateUp()
            }
        } else if (InterstitialAdProvider(requireActivity()).getAd() != null && WifiController.getConfig()?.counterInter?.value == true) {
            // Once the counter reaches the configured count, the ad path is taken. Below it, the
            // counter grows, ads are refreshed and the screen closes.
            if (AdCounters.counter >= WifiController.getInterstitialCount()) {
                showLoadingDialog()
                Handler(Looper.getMainLooper()).postDelayed(InterstitialRunnable(this, 1), 1000)
            } else {
                AdCounters.counter++
                InterstitialAdProvider(requireContext()).refreshAds(false)
                findNavController().navigateUp()
            }
        } else {
            findNavController().navigateUp()
        }
    }

    fun resumeAfterAd() {
        // Runs the follow-up action as a separate main-thread message, at least 50 ms later.
        Handler(Looper.getMainLooper()).postDelayed(InterstitialRunnable(this, 2), 50)
    }

    override fun onDestroy() {
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
}
