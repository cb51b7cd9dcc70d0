/*
 * Shows a QR share screen whose back, generate and share buttons each get a WifiQrShareTask with
 * its own index (0, 1, 2), and can fill a native ad slot on that screen. The ad slot is used only
 * when the remote config flag is true and onboarding is not done; a new ad load starts only when
 * no native ad is already held. The view binding lives from onCreateView to onDestroyView, while
 * the native ad lives until onDestroy, so a recreated view reuses the held ad. The two
 * interstitial ads are static and shared by every instance.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import app.dispatch.AvailableWifiSettingsListener
import app.ui.adapters.RateUsAdapter
import app.core.InAppThirdBinding
import app.wifi.callbacks.WifiQrShareTask
import app.wifi.callbacks.WifiQrShareRunnable
import app.wifi.callbacks.AdLoadCallback
import app.purchase.setOnSafeClickListener

import adloader.NativeAdLoaderBuilder

import adrequest.AdRequestFactory
import adrequest.AdRequestBuilder
import adclient.AdConfig

import adhelper.AdLoadHelper

import adutil.AdExecutor
import adutil.AdLogger

import com.google.android.gms.ads.interstitial.InterstitialAd

import com.google.android.gms.ads.nativead.NativeAd

import app.core2.MultiPurposeListener

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.internal.ads.J8
import com.google.android.gms.internal.ads.O7
import com.google.android.gms.internal.ads.l8

class WifiQRShareFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so calls
     * after the view is torn down do nothing.
     */
    var binding: InAppThirdBinding? = null
    var qrBitmap: Bitmap? = null
    var shareManager: MultiPurposeListener? = null
    /**
     * Outlives the view and is released only in onDestroy; when it is non-null at view creation,
     * it is shown again without a new request.
     */
    var nativeAd: NativeAd? = null
    var qrGenerator: RateUsAdapter? = null
    var handler: Handler? = null
    var loadingDialog: Dialog? = null

    companion object {
        /**
         * Static fields, so they outlive any single fragment and are shared by all of them.
         */
        @JvmField var interstitialAd: InterstitialAd? = null
        @JvmField var secondInterstitialAd: InterstitialAd? = null
    }


    fun scheduleDelayedLoad() {
        // Runs WifiQrShareRunnable with index 2 on the main thread after 50 ms, whatever thread
        // calls this.
        Handler(Looper.getMainLooper()).postDelayed(WifiQrShareRunnable(this, 2), 50)
    }

    fun showLoadingDialog() {
        // Needs loadingDialog, which onCreateView creates, and the transparent background is set
        // before the content and show.
        loadingDialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loadingDialog?.setContentView(R.layout.ad_loading_dialog)
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Set before the binding is inflated; it stays null when the config or either nested entry
        // is missing.
        TemplateView.k = WifiController.config?.wifiQrShareNative?.cta_color

        binding = InAppThirdBinding.inflate(layoutInflater, container, false)

        // Initialize variables
        loadingDialog = Dialog(requireContext())
        handler = Handler()
        qrGenerator = RateUsAdapter()
        shareManager = MultiPurposeListener(requireContext())

        // Set up listeners
        binding?.backpressBtn?.setOnSafeClickListener(WifiQrShareTask(this, 0))

        // A null flag counts as false, and a null ad key skips the whole block without changing
        // the container's visibility.
        if (WifiController.config?.wifiQrShareNative?.value == true && !SplashActivity.onboardingDone ){
            WifiController.config?.wifiQrShareNative?.key?.let { adId ->
                if (nativeAd == null) {
                    binding?.skeletonLayout?.a()
                    binding?.skeletonLayout?.b()
                    // While loading, the template is hidden and the container shown so the
                    // skeleton fills the slot.
                    binding?.downMyTemplate?.visibility = View.GONE
                    binding?.nativeContainer?.visibility = View.VISIBLE
                    val adLoader = NativeAdLoaderBuilder(requireContext(),adId)
                    adLoader.setNativeListener(AvailableWifiSettingsListener(this,22))
                    adLoader.setAdListener(AdLoadCallback(this,16))
                    try {
                        adLoader.delegate.setNativeAdOptions(
                            J8(
                                4,
                                false,
                                -1,
                                false,
                                1,
                                null,
                                true,
                                0,
                                0,
                                false,
                                0
                            )
                        )
                    } catch (e: RemoteException) {
                        // A failure here is only logged, and the load goes on without these
                        // options.
                        AdLogger.warn("Failed to specify native ad options", e)
                    }

                    val adLoader1 = adLoader.build()
                    val requestBuilder = AdRequestBuilder()
                    // The request is built with the test device id added to the builder's list.
                    val adRequest = AdLoadHelper.buildWithTestDevice(
                        requestBuilder.testDevices,
                        "B3EEABB8EE11C2BE770B684D95219ECB",
                        requestBuilder
                    )
                    val builder = adLoader1
                    val context: Context = builder.context
                    O7.a(context)
                    // Load on the background executor when the remote flags allow it
                    if ((l8.c.p() as java.lang.Boolean).booleanValue() && (AdConfig.instance.flags.get(O7.ma) as java.lang.Boolean).booleanValue()) {
                        AdLoadHelper.loadInBackground(adLoader1, adRequest, AdExecutor.background)
                    } else {
                        try {
                            adLoader1.delegate.loadAd(AdRequestFactory.create(context, adRequest))
                        } catch (e2: RemoteException) {
                            // The failure is only logged; nothing retries and the skeleton stays
                            // shown.
                            AdLogger.error("Failed to load ad.", e2)
                        }
                    }
                } else {
                    binding?.nativeContainer?.visibility = View.VISIBLE
                    // Reuses the held ad, so returning to this screen needs no second load.
                    binding?.downMyTemplate?.setNativeAd(nativeAd!!)
                }
            }
        }else
        {
            binding?.nativeContainer?.visibility = View.GONE
        }



        binding?.generateBtn?.setOnSafeClickListener(WifiQrShareTask(this, 1))



        binding?.shareBtn?.setOnSafeClickListener(WifiQrShareTask(this, 2))

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the fragment keeps no reference to the destroyed views.
        binding = null
    }

    override fun onDestroy() {
        // The ad is released before super.onDestroy, and the null makes a later destroy call
        // impossible.
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
}
