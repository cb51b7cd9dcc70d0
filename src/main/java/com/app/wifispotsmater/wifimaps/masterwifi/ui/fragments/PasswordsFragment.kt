/*
 * Hub screen whose three cards go to PasswordsNavigation kinds 0 to 2, with an optional native ad
 * and two interstitial entry points. The native ad loads only when the passwordNative flag is true
 * and onboarding is not done; a held ad is re-attached instead of reloaded. The binding and the
 * interstitial handles live in the companion, so all instances share them, and onDestroyView
 * clears the binding. Both interstitial entry points fetch from InterstitialAdProvider and go
 * through showInterstitial. They differ only in callback kind and in the counter reset.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.InterstitialAdProvider
import app.purchase.AppUtils
import app.wifi.callbacks.AdLoadCallback
import app.wifi.callbacks.FullScreenAdCallback2
import app.wifi.callbacks.PasswordsDelayedNavigation
import app.wifi.callbacks.PasswordsNavigation
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.databinding.FragmentPasswordsBinding
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import counters.AdCounters

class PasswordsFragment : Fragment() {
    var nativeAd: NativeAd? = null
    var loadingDialog: Dialog? = null
    var adKey: String = ""

    companion object {
        @JvmField var interstitialLoaded = false
        @JvmField var binding: FragmentPasswordsBinding? = null
        @JvmField var interstitialAd: InterstitialAd? = null
        @JvmField var firstInterstitialAd: InterstitialAd? = null
    }

    /**
     * Must run after onCreateView has created loadingDialog, because a null dialog makes window!!
     * throw.
     */
    fun showLoadingDialog() {
        loadingDialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loadingDialog?.setContentView(R.layout.ad_loading_dialog)
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    fun showFirstClickInterstitial() {
        firstInterstitialAd = InterstitialAdProvider.getAd()
        showInterstitial(firstInterstitialAd, 10)
    }

    fun showCounterInterstitial() {
        interstitialAd = InterstitialAdProvider.getAd()
        // The counter is set to 1 before the ad is shown, whether or not the provider returned an
        // ad.
        AdCounters.counter = 1
        showInterstitial(interstitialAd, 9)
    }

    private fun showInterstitial(ad: InterstitialAd?, callbackKind: Int) {
        // Returns before posting anything when the fragment is detached, so the requireContext and
        // requireActivity calls below do not throw.
        if (!isAdded) return
        // The 50 ms PasswordsDelayedNavigation kind 4 is posted even when ad is null, so it runs
        // whether or not an ad appears.
        Handler(Looper.getMainLooper()).postDelayed(PasswordsDelayedNavigation(this, 4), 50)
        if (ad != null) {
            // The showing flag is set and the provider's ads are reset before show. The content
            // callback is attached only after show has been called.
            WifiController.setInterstitialShowing(true)
            InterstitialAdProvider(requireContext()).resetAds()
            ad.show(requireActivity())
            ad.setFullScreenContentCallback(FullScreenAdCallback2(callbackKind))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        TemplateView.k = WifiController.getConfig()?.passwordNative?.cta_color
        binding = FragmentPasswordsBinding.inflate(inflater, container, false)
        loadingDialog = Dialog(requireContext())

        val config = WifiController.getConfig()?.passwordNative
        if (config?.value == true && !SplashActivity.onboardingDone) {
            // nativeAd is an instance field, so a held ad survives view recreation but not a new
            // fragment instance.
            if (nativeAd == null) {
                binding?.shimmerLayout?.startLoading()
                binding?.adView?.visibility = View.GONE
                AdLoader.Builder(requireContext(), config.key)
                    .forNativeAd {
                        // If the view has already been destroyed, the ?. calls do nothing, but the
                        // ad is still stored for onDestroy to release.
                        nativeAd = it
                        interstitialLoaded = true
                        binding?.shimmerLayout?.c()
                        binding?.adView?.visibility = View.VISIBLE
                        binding?.adView?.setNativeAd(it)
                    }
                    .withAdListener(AdLoadCallback(this, 6))
                    .build().loadAd(AdRequest.Builder().build())
            } else {
                // Re-attaches the kept ad to the new view without another request.
                binding?.adView?.setNativeAd(nativeAd)
            }
        } else {
            binding?.container?.visibility = View.GONE
        }

        // The ?.let guards skip wiring when binding is null. Kinds 0, 1 and 2 follow the card
        // order.
        binding?.passwordManagerCard?.let { AppUtils.setOnSafeClickListener(it, PasswordsNavigation(this, 0)) }
        binding?.passwordGeneratorCard?.let { AppUtils.setOnSafeClickListener(it, PasswordsNavigation(this, 1)) }
        binding?.wifiQrShareCard?.let { AppUtils.setOnSafeClickListener(it, PasswordsNavigation(this, 2)) }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the shared binding keeps the companion from holding a destroyed view tree.
        // Pending ad callbacks then become no-ops through their ?. calls.
        binding = null
    }

    override fun onDestroy() {
        // Destroys the ad once the fragment itself goes away, not when only its view is destroyed.
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
}
