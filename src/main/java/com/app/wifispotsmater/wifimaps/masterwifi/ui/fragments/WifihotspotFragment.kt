/*
 * Shows whether the device's Wi-Fi hotspot is on, lets the user open tethering settings, and
 * places ads around leaving the screen. onCreateView reads the hotspot state through
 * isWifiHotspotOn and wires the back and hotspot buttons. When the config enables it and
 * onboarding is not done, it also loads a native ad into the template, or reuses one the fragment
 * already holds. Both the system back gesture and the back button go through showAdThenNavigate.
 * That method checks the shared AdCounters and the config, then either navigates up at once or
 * shows a loading dialog and posts WifihotspotInterstitialAction after one second.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import adutil.AdLogger
import com.google.android.gms.ads.AdListener
import app.wifi.callbacks.TetherSettingsLaunchAction
import app.wifi.callbacks.WifihotspotInterstitialAction
import adloader.NativeAdLoaderBuilder
import app.ads.InterstitialAdProvider
import adrequest.AdRequestBuilder
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.internal.ads.J8
import counters.AdCounters
import databinding.HotspotBinding
import app.purchase.setOnSafeClickListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.lang.reflect.Method
import com.google.android.gms.ads.nativead.NativeAd
import androidx.navigation.fragment.NavHostFragment

class WifihotspotFragment : Fragment() {

    var loadingDialog: Dialog? = null
    var binding: HotspotBinding? = null
    /**
     * Lives with the fragment rather than its view, so a recreated view reuses the loaded ad
     * instead of sending another request; it is released only in onDestroy.
     */
    var nativeAd: NativeAd? = null

    companion object {
        /**
         * Held in the companion, so these outlive any single fragment instance.
         */
        @JvmField var interstitialAdFirst: InterstitialAd? = null
        @JvmField var interstitialAdSecond: InterstitialAd? = null
        fun isWifiHotspotOn(context: Context): Boolean {
            val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Reads the access point state through reflection
            val method: Method = wifi.javaClass.getMethod("getWifiApState")
            method.isAccessible = true
            // invoke returns Object; the cast assumes the reflected method yields a boxed Int.
            val result = method.invoke(wifi) as Int
            return result == 12 || result == 13
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started and is removed on destroy; enabled from the start, it replaces the
        // default back handling with the ad flow.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showAdThenNavigate()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val config = WifiController.getConfig()
        // Set on a static before inflation; the value comes from the config and may be null.
        TemplateView.k = config?.wifiHotspotNative?.cta_color
        val root: View = inflater.inflate(R.layout.fragment_wifihotspot, container, false)

        // Bind views using ViewBinding
        binding = HotspotBinding.bind(root)

        loadingDialog = Dialog(requireContext())

        // The same check runs again in onResume, so the text is current when the user comes back
        // from settings.
        if (isWifiHotspotOn(requireContext())) {
            binding?.wifiStatusTxt?.text = "WiFi hotspot is On"
        } else {
            binding?.wifiStatusTxt?.text = "WiFi hotspot is OFF"
        }

        // Set up onClickListeners
        binding?.backpressBtn?.setOnSafeClickListener {
            showAdThenNavigate()
        }

        val configResponse = WifiController.getConfig()
        // The flag must be exactly true; a null config or flag hides the container, while a null
        // key below leaves the container as the layout defines it.
        if (configResponse?.wifiHotspotNative?.value == true && !SplashActivity.onboardingDone) {
            val key = WifiController.getConfig()?.wifiHotspotNative?.key
            if (key != null) {
                if (nativeAd == null) {
                    // First load: the container is shown but the template stays hidden until
                    // onAdLoaded reveals it and hides the skeleton.
                    binding?.skeletonLayout?.a()
                    binding?.skeletonLayout?.b()
                    binding?.downMyTemplate?.visibility = View.GONE
                    binding?.nativeContainer?.visibility = View.VISIBLE
                    val builder = NativeAdLoaderBuilder(requireActivity(), key)
                    // Storing the ad here is what lets a later onCreateView for this fragment take
                    // the reuse branch.
                    builder.setConfigCompleteListener { nativeAds ->
                        nativeAd = nativeAds
                        binding?.downMyTemplate?.setNativeAd(nativeAd)
                    }
                    builder.setAdLoadCallback(object : AdListener() {
                        override fun onAdLoaded() {
                            binding?.downMyTemplate?.visibility = View.VISIBLE
                            binding?.skeletonLayout?.c()
                            binding?.skeletonLayout?.visibility = View.GONE
                        }
                    })
                    try {
                        builder.delegate.l1(J8(4, false, -1, false, 1, null, true, 0, 0, false, 0))
                    } catch (e: RemoteException) {
                        AdLogger.logWarning("Failed to specify native ad options", e)
                    }
                    val adLoader = builder.build()

                    val request = AdRequestBuilder().build()
                    adLoader.loadAd(request)
                } else {
                    // Reuse path: no new request, the held ad is shown at once.
                    binding?.downMyTemplate?.visibility = View.VISIBLE
                    binding?.skeletonLayout?.c()
                    binding?.skeletonLayout?.visibility = View.GONE
                    binding?.downMyTemplate?.setNativeAd(nativeAd)
                }
            }
        } else {
            binding?.nativeContainer?.visibility = View.GONE
        }

        binding?.hotspotBtn?.setOnSafeClickListener {
            TetherSettingsLaunchAction(this, 1).invoke()
        }
        return binding?.root
    }

    fun showAdThenNavigate() {
        // The first-click path needs a ready interstitial, the config flag set to true, and
        // AdCounters.firstClickEnabled. Example: if the counter is 0 and getFirstClickCounter()
        // returns 2, the first two taps increment it and navigate up, and the third tap matches,
        // turns this path off and shows the dialog.
        if(InterstitialAdProvider(requireActivity()).ad!=null&&WifiController.getConfig()?.firstClickInter?.value==true&&AdCounters.firstClickEnabled){
            if (AdCounters.firstClickCounter==WifiController.getFirstClickCounter()){
                AdCounters.firstClickEnabled=false

                showLoadingDialog()
                // Handler() binds to the calling thread's looper; the 1000 ms delay lets the
                // loading dialog show before the action runs.
                Handler().postDelayed(WifihotspotInterstitialAction(this, 0), 1000)

            }else{
                AdCounters.firstClickCounter++
                NavHostFragment.findNavController(this).navigateUp()

            }
        }else if (InterstitialAdProvider(requireActivity()).ad != null) {
            if (WifiController.getConfig()?.counterInter?.value == true) {
                // Uses >=; the count is reset only when the counter ad is shown
                // (WifihotspotInterstitialAction), so until then every tap takes the delayed path.
                if (AdCounters.interstitialCount >= WifiController.getInterstitialCount()) {
                    showLoadingDialog()
                    Handler().postDelayed(WifihotspotInterstitialAction(this, 1), 1000)

                } else {
                    // Each tap below the threshold counts up by one. With getInterstitialCount()
                    // at 3, taps at counts 0, 1 and 2 navigate directly, and the tap at 3 takes
                    // the delayed path.
                    AdCounters.interstitialCount++
                    InterstitialAdProvider(requireContext()).refreshAds(false)
                    NavHostFragment.findNavController(this).navigateUp()
                }
            } else {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }else{
            // No ad ready: go back without touching any counter.
            NavHostFragment.findNavController(this).navigateUp()

        }

    }

    // Goes back 50 ms later, once the interstitial has been handed over (or none was ready).
    fun showCounterInterstitial() {
        Handler(Looper.getMainLooper()).postDelayed(WifihotspotInterstitialAction(this, 2), 50)
    }

    /**
     * Despite its name, it opens the system wireless settings screen 50 ms later on the main
     * looper; it does not move within the navigation graph.
     */
    fun navigateAfterDelay() {
        Handler(Looper.getMainLooper()).postDelayed(
            { startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS)) },
            50
        )
    }

    private fun showLoadingDialog() {
        // The window background is cleared so only the layout is drawn, and setCancelable(false)
        // stops back presses and outside taps from closing the dialog.
        loadingDialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loadingDialog?.setContentView(R.layout.ad_loading_dialog)
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    override fun onResume() {
        super.onResume()
        if (isWifiHotspotOn(requireContext())) {
            binding?.wifiStatusTxt?.text = "WiFi hotspot is On"
        } else {
            binding?.wifiStatusTxt?.text = "WiFi hotspot is OFF"
        }

    }

    override fun onDestroy() {
        // Released with the fragment, not its view, to match how it is kept across onCreateView
        // calls.
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
}
