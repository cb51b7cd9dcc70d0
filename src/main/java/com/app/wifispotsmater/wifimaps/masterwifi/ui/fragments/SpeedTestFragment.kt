/*
 * Shows the connected Wi-Fi screen. onCreateView inflates the layout, wires two tap targets to
 * SpeedTestNavigator, observes the activity-scoped view model's speedTests, and fills in the
 * device model and the last Wi-Fi details held on HomeFragment. onResume refreshes the network
 * name. When remote config enables the speed-test native ad and SplashActivity.onboardingDone is
 * false, onResume either starts an ad load or shows the ad already held in nativeAd. The shared
 * companion binding is pointed back at this instance's own binding on each resume and cleared on
 * destroyView only while it still belongs to this instance, and onDestroy releases the ad.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import app.dispatch.AdLoadedListener
import adhelper.AdLoadHelper as AdSupport
import app.wifi.functions.SingleArgLambda as SpeedTestResultHandler
import app.core.WifiConnectedBindingBase
import app.dialogs.LiveDataObserver
import app.wifi.callbacks.SpeedTestNavigator
import app.wifi.callbacks.AdLoadCallback
import app.purchase.setOnSafeClickListener
import app.wifi.tasks.WifiSecurityViewModel
import adloader.NativeAdLoaderBuilder
import adclient.AdConfig
import adrequest.AdRequestFactory
import adrequest.AdRequestBuilder
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.WifiConnectedBindingImpl
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.internal.ads.J8
import com.google.android.gms.internal.ads.O7
import com.google.android.gms.internal.ads.l8
import adutil.AdExecutor
import adutil.AdLogger
import com.google.android.gms.ads.nativead.NativeAd

class SpeedTestFragment : Fragment() {

    /**
     * Comes from the activity's ViewModelProvider, so it is the same instance any caller scoping
     * to this activity receives. Being lateinit, reading it before onCreateView throws.
     */
    lateinit var sharedViewModel: WifiSecurityViewModel
    companion object {
        /**
         * Held on the companion, so every instance shares one binding and the latest onCreateView
         * or onResume replaces it; onDestroyView clears it.
         */
        var binding: WifiConnectedBindingBase? = null
        var adLoaded = false


    }

    /**
     * When non-null, onResume shows this ad instead of requesting a new one, and onDestroy
     * destroys it.
     */
    var nativeAd: NativeAd? = null
    /**
     * This instance's own binding. onResume uses it to reclaim the shared slot, and onDestroyView
     * uses it to tell whether the shared slot is still this instance's.
     */
    private var ownBinding: WifiConnectedBindingBase? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val remoteData = WifiController.getConfig()
        // Sets the call-to-action color on TemplateView's static field from remote config; it
        // becomes null when the config or its speedTestNative entry is missing.
        TemplateView.k = remoteData?.speedTestNative?.cta_color
        binding = WifiConnectedBindingImpl.inflate(inflater, container, false)
        ownBinding = binding
        sharedViewModel = ViewModelProvider(requireActivity())[WifiSecurityViewModel::class.java]

        binding?.speedTestCard?.setOnSafeClickListener(SpeedTestNavigator(this, 0))
        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed, matching the
        // binding's lifetime.
        sharedViewModel.speedTests.observe(viewLifecycleOwner, LiveDataObserver(7, SpeedTestResultHandler(17)))
        binding?.setModel(HomeFragment.lastWifiDetails)
        binding?.deviceModelText?.text = Build.MODEL
        binding?.speedTestAnimation?.setOnSafeClickListener(
            SpeedTestNavigator(this,1)
        )

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Identity check: if another instance has taken the shared slot since, clearing it here
        // would cut that instance off from its views.
        if (binding === ownBinding) {
            binding = null
        }
        ownBinding = null
    }


    override fun onResume() {
        super.onResume()
        // Reclaims the shared slot, because another instance's onCreateView or onResume may have
        // replaced it while this one was paused.
        binding = ownBinding
        if (isAdded) {
            Log.d("WifiController", "SpeedTestFragment_OnResume")
            val wifiDetails = HomeFragment.lastWifiDetails
            // A null ssid, or null details, shows a dashed placeholder and leaves the previously
            // set model on the binding.
            if (wifiDetails?.ssid != null) {
                binding?.setModel(wifiDetails)
                binding?.wifiNameText?.text = HomeFragment.lastWifiDetails?.ssid
            } else {
                binding?.wifiNameText?.text = "-------"
            }
            val firebaseData = WifiController.getConfig()
            // The ad path runs only when config exists, speedTestNative.value is exactly true
            // (null counts as off) and onboarding is not done; otherwise the ad container is
            // hidden.
            if (firebaseData != null && firebaseData.speedTestNative?.value == true && !SplashActivity.onboardingDone) {
                val key = WifiController.getConfig()?.speedTestNative?.key
                // A null key leaves the ad container's visibility as it was.
                if (key != null) {
                    if (nativeAd == null) {
                        // While a load is pending, nativeTemplate is hidden and adContainer shown
                        // with the skeleton layout in it.
                        binding?.skeletonLayout?.a()
                        binding?.skeletonLayout?.b()
                        binding?.nativeTemplate?.visibility = View.GONE
                        binding?.adContainer?.visibility = View.VISIBLE
                        val adLoaderBuilder = NativeAdLoaderBuilder(
                            requireContext(),
                            key
                        )
                        // Both listeners receive this fragment, so the load's results are
                        // delivered back to it.
                        adLoaderBuilder.setNativeAdListener(AdLoadedListener(this, 15))
                        adLoaderBuilder.setAdListener(AdLoadCallback(this, 10))
                        // A RemoteException while setting the native options is only logged; the
                        // load still goes ahead.
                        try {
                            adLoaderBuilder.delegate.l1(
                                J8(
                                    4, false, -1, false, 1, null, true, 0, 0, false, 0
                                )
                            )
                        } catch (e: RemoteException) {
                            AdLogger.warn("Failed to specify native ad options", e)
                        }
                        val adLoader = adLoaderBuilder.build()
                        val requestBuilder = AdRequestBuilder()
                        val request = AdSupport.buildRequest(requestBuilder.deviceIds, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder)
                        val context = adLoader.context
                        O7.a(context)
                        // Loads on the background executor when the remote flags ask for it
                        if (l8.c.p() as Boolean && AdConfig.instance.flags.read(O7.ma) as Boolean) {
                            AdSupport.loadInBackground(adLoader, request, AdExecutor.executor)
                            // Returning here skips the direct load below, so the request is issued
                            // through one path only.
                            return
                        }
                        try {
                            // A RemoteException here is only logged, and nothing in this method
                            // changes the views set up above.
                            adLoader.delegate.g3(AdRequestFactory.create(context, request))
                        } catch (e: RemoteException) {
                            AdLogger.error("Failed to load ad.", e)
                        }
                    }else{
                        // Reuses the held ad, so coming back to this screen does not request
                        // another.
                        binding?.adContainer?.visibility = View.VISIBLE
                        binding?.adFrame?.visibility = View.VISIBLE
                        binding?.nativeTemplate?.setNativeAd(nativeAd)

                    }
                }
            } else {
                binding?.adContainer?.visibility = View.GONE

            }

        }

    }


    /**
     * The ad is released with the fragment rather than its view, so it outlives view recreation
     * and onResume can reuse it.
     */
    override fun onDestroy() {
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
}
