/*
 * Shows details of the Wi-Fi connection the device is on and, when remote config allows it, a
 * native ad, and can route back navigation through an interstitial ad first. onCreateView inflates
 * the layout, checks the required children, builds the binding, starts or reuses the native ad,
 * wires the two action cards, then reads WifiManager's connection info to fill in the name, IP,
 * MAC, link speed, frequency, channel, status and signal text. The toolbar back button and
 * handleBackPress both lead into handleBackPressHandling, which uses the shared counters in
 * AdCounters and WifiController. It either navigates up at once or shows a loading dialog and, one
 * second later, calls one of the two interstitial loaders. Each loader calls scheduleAdCheck,
 * which 50 ms later clears the showing flag, dismisses the dialog and runs the navigation
 * runnable.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import adclient.AdConfig
import adrequest.AdRequestBuilder
import adrequest.AdRequestFactory
import adhelper.AdLoadHelper
import adloader.NativeAdLoaderBuilder
import app.ads.InterstitialAdProvider
import adutil.AdExecutor
import adutil.AdLogger
import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.core.ViewWifiDetailBinding
import app.wifi.callbacks.AdLoadCallback
import app.wifi.callbacks.BackPressedCallback
import app.wifi.callbacks.FullScreenAdCallback
import app.wifi.callbacks.FullScreenAdCallback2
import app.purchase.setOnSafeClickListener
import app.purchase.securityLabel
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import app.wifi.callbacks.ViewWifiDetailNavigationRunnable
import app.wifi.callbacks.WifiDetailClickAction
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.material.card.MaterialCardView
import com.google.android.gms.internal.ads.J8
import com.google.android.gms.internal.ads.O7
import com.google.android.gms.internal.ads.l8
import counters.AdCounters
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import androidx.navigation.fragment.NavHostFragment

class ViewWifiDetailFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * does nothing while no view exists.
     */
    var binding: ViewWifiDetailBinding? = null

    /**
     * Belongs to the fragment, not the view, so it outlives a destroyed view and is reused when
     * the view is rebuilt; it is destroyed only in onDestroy.
     */
    var nativeAd: NativeAd? = null

    /**
     * Created fresh for each view in onCreateView; showLoadingDialog dereferences it with !!, so
     * it must be called only after a view has been created.
     */
    @JvmField
    var loadingDialog: Dialog? = null
    /**
     * Starts empty and is set to "back" just before either interstitial path begins.
     */
    @JvmField
    var navigationAction=""

        /**
         * Passing the fragment as the lifecycle owner ties the back callback to this fragment's
         * lifecycle, so it is active only while the fragment is at least started and is removed
         * when it is destroyed.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // Register for handling back press
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                BackPressedCallback(
                    this, 13
                )
            )
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?

        ): View? {

            // Copies the configured CTA colour into a static field of TemplateView before the
            // layout is inflated; a null config leaves it null.
            TemplateView.k = WifiController.config?.viewWifiDetailsNative?.cta_color
            val view = inflater.inflate(R.layout.fragment_view_wifi_detail, container, false)

            // Every listed child of the layout is required; a missing one fails with its resource name
            fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

            val backpressBtn: ImageView = requireChild(R.id.backpressBtn)
            val channelTxt: TextView = requireChild(R.id.channelTxt)
            val connectedWifiDetail: ConstraintLayout = requireChild(R.id.connectedwifidetail)
            val connectionStatusSym: View = requireChild(R.id.connectionstatusSym)
            val connectionStatusTxt: TextView = requireChild(R.id.connectionstatusTxt)
            // These children are only checked for presence, and their references are then dropped,
            // so removing any of them from the layout makes inflation throw.
            requireChild<ConstraintLayout>(R.id.constraintLayout11)
            requireChild<ConstraintLayout>(R.id.constraintLayout12)
            requireChild<ConstraintLayout>(R.id.constraintLayout13)
            requireChild<ConstraintLayout>(R.id.constraintLayout14)
            requireChild<ConstraintLayout>(R.id.constraintLayout15)
            requireChild<ConstraintLayout>(R.id.constraintLayout17)
            requireChild<ConstraintLayout>(R.id.constraintLayout18)
            requireChild<ConstraintLayout>(R.id.constraintLayout3)
            requireChild<ConstraintLayout>(R.id.constraintLayout5)
            requireChild<ConstraintLayout>(R.id.constraintLayout6)
            requireChild<ConstraintLayout>(R.id.constraintLayout7)
            requireChild<AppCompatButton>(R.id.cta)
            val downMyTemplate: TemplateView = requireChild(R.id.down_my_template)
            val frequency: TextView = requireChild(R.id.frequency)
            val frequencyTxt: TextView = requireChild(R.id.frequencyTxt)
            requireChild<ImageView>(R.id.imageView10)
            requireChild<ImageView>(R.id.imageView11)
            requireChild<ImageView>(R.id.imageView12)
            requireChild<ImageView>(R.id.imageView14)
            requireChild<ImageView>(R.id.imageView15)
            requireChild<ImageView>(R.id.imageView9)
            requireChild<ImageView>(R.id.img001)
            val ipAddressTxt: TextView = requireChild(R.id.ipaddressTxt)
            val linkSpeedTxt: TextView = requireChild(R.id.linkspeedTxt)
            val macAddressTxt: TextView = requireChild(R.id.macaddressTxt)
            requireChild<MaterialCardView>(R.id.materialCardView10)
            requireChild<MaterialCardView>(R.id.materialCardView2)
            requireChild<MaterialCardView>(R.id.materialCardView9)
            val nativeContainer: ConstraintLayout = requireChild(R.id.nativeContainer)
            requireChild<ConstraintLayout>(R.id.nativelayout)
            val networkName: TextView = requireChild(R.id.networkName)
            val signalStrength: TextView = requireChild(R.id.signalstrength)
            val signalStrengthTxt: TextView = requireChild(R.id.signalstrengthTxt)
            val skeletonLayout: SkeletonRelativeLayout = requireChild(R.id.skeletonLayout)
            val startSpeedBtn: MaterialCardView = requireChild(R.id.startspeedBtn)
            requireChild<TextView>(R.id.text001)
            requireChild<TextView>(R.id.textView14)
            requireChild<TextView>(R.id.textView15)
            val view2: View = requireChild(R.id.view2)
            val view3: View = requireChild(R.id.view3)
            val whoIsConnectedBtn: MaterialCardView = requireChild(R.id.whoisconnectedBtn)
            val wifiName: TextView = requireChild(R.id.wifiname)

            // The root of the inflated layout must be a ConstraintLayout, or this cast throws.
            binding = ViewWifiDetailBinding(
                view as ConstraintLayout,
                backpressBtn,
                channelTxt,
                connectedWifiDetail,
                connectionStatusSym,
                connectionStatusTxt,
                downMyTemplate,
                frequency,
                frequencyTxt,
                ipAddressTxt,
                linkSpeedTxt,
                macAddressTxt,
                nativeContainer,
                networkName,
                signalStrength,
                signalStrengthTxt,
                skeletonLayout,
                startSpeedBtn,
                view2,
                view3,
                whoIsConnectedBtn,
                wifiName
            )


            loadingDialog = Dialog(requireContext())

            binding?.backpressBtn?.setOnClickListener {
                handleBackPressHandling()

            }
            // The native ad is shown only when the config flag is true and onboarding is not done;
            // otherwise the container is hidden. If the flag is on but the key is null, the
            // container keeps the visibility the layout gives it.
            if (WifiController.config?.viewWifiDetailsNative?.value == true && SplashActivity.onboardingDone==false) {
                WifiController.config?.viewWifiDetailsNative?.key?.let { nativeId ->
                    binding?.nativeContainer?.visibility = View.VISIBLE
                    // A null nativeAd means nothing has loaded yet, so a request is started;
                    // otherwise the ad kept from an earlier view is bound directly, without a new
                    // request.
                    if (nativeAd == null) {
                        binding?.skeletonLayout?.a()
                        binding?.skeletonLayout?.b()
                        // The template stays hidden until the load listener receives an ad, so a
                        // failed load never shows an empty template.
                        binding?.downMyTemplate?.visibility = View.GONE
                        val builder =
                            NativeAdLoaderBuilder(requireContext(), nativeId).withAdLoadedListener {
                                // Storing the ad in the field is what lets the reuse branch below
                                // bind it after the view is rebuilt.
                                nativeAd = it
                                binding?.skeletonLayout?.c()
                                binding?.downMyTemplate?.setVisibility(View.VISIBLE)
                                binding?.downMyTemplate?.setNativeAd(nativeAd)

                            }.withCallback(AdLoadCallback(this, 14))
                        // A RemoteException while setting the options is only logged, and the load
                        // goes on without them.
                        try {
                            builder.adLoader.setNativeAdOptions(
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
                            AdLogger.warn("Failed to specify native ad options", e)
                        }
                        val adLoader = builder.build()
                        val requestBuilder = AdRequestBuilder()
                        val request = AdLoadHelper.buildRequest(
                            requestBuilder.deviceIds,
                            "B3EEABB8EE11C2BE770B684D95219ECB",
                            requestBuilder
                        )
                        val adContext = adLoader.context
                        O7.a(adContext)
                        // Loads on the background executor only when both flags read true;
                        // otherwise it calls loadAd on the current thread and only logs a
                        // RemoteException.
                        if (l8.c.p() as Boolean && AdConfig.instance.settings.read(O7.ma) as Boolean) {
                            AdLoadHelper.loadInBackground(adLoader, request, AdExecutor.background)
                        } else {
                            try {
                                adLoader.manager.loadAd(AdRequestFactory.create(adContext, request))
                            } catch (e: RemoteException) {
                                AdLogger.error("Failed to load ad.", e)
                            }
                        }
                    } else {
                        binding?.downMyTemplate?.setNativeAd(nativeAd)
                    }
                }

            } else {
                binding?.nativeContainer?.visibility = View.GONE
            }
            // Both cards run the same action class and differ only in the integer they pass.
            binding?.whoIsConnectedBtn?.setOnSafeClickListener {
                WifiDetailClickAction(this, 0).invoke()
            }

            binding?.startSpeedBtn?.setOnSafeClickListener {
                WifiDetailClickAction(this, 1).invoke()
            }

            val wifiManager =
                requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Every field below comes from this one snapshot, except the RSSI, which is read again
            // from a fresh connectionInfo call.
            val wifiInfo = wifiManager.connectionInfo
            val ssid = wifiInfo.ssid
            val ip = wifiInfo.ipAddress
            // The address int is read low byte first, so an ip of 0x0101A8C0 gives 192.168.1.1.
            val ipAddress =
                "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
            // WifiManager returns a UTF-8 SSID wrapped in double quotes, so "\"Home\"" is shown as
            // Home. The disconnected check further down still compares against the raw, untrimmed
            // value.
            val networkSSID: String = ssid.trim('"')
            binding?.wifiName?.setText(networkSSID)
            binding?.networkName?.setText(networkSSID)
            var strength: Int
            // Keeps the same RSSI value in two variables; signallevel is shown in dBm and strength
            // picks the quality word.
            val signallevel = wifiManager.connectionInfo.rssi.also { strength = it }
            val frequencyvalue = wifiInfo.frequency
            // Maps the frequency to a channel number. For example, 2437 MHz gives 1 + 25/5 = 6,
            // 2484 MHz gives 14 as a special case, and 5180 MHz gives 34 + 10/5 = 36. Any
            // frequency outside both ranges yields -1.
            val channel: Int =
                if (frequencyvalue in 2412..2484) {
                    if (frequencyvalue == 2484) 14 else 1 + (frequencyvalue - 2412) / 5
                } else if (frequencyvalue in 5170..5825) {
                    34 + (frequencyvalue - 5170) / 5
                } else {
                    -1 // Invalid frequency or non-standard channel
                }
            val linkSpeed = wifiInfo.linkSpeed
            // A null MAC address is shown as "Unknown".
            val macAddress = wifiInfo.macAddress ?: "Unknown"
            // These labels go to securityLabel together with the BSSID to produce the text for
            // frequencyTxt.
            val frequencyTxtList =
                listOf("WPA2 security", "WPA security", "WEP security")
            val ipAddressTxt1 = ipAddress
            val linkSpeedTxt1 = "$linkSpeed Mbps"
            val macAddressTxt1 = macAddress

            binding?.ipAddressTxt?.text = ipAddressTxt1
            binding?.linkSpeedTxt?.text = linkSpeedTxt1
            binding?.macAddressTxt?.text = macAddressTxt1

            binding?.frequency?.text = "${wifiInfo.frequency} MHz"


            // In this branch the details panel keeps its layout visibility and the signal, channel
            // and security texts are left unset.
            if (ssid == "<unknown ssid>")
            {
                binding?.connectionStatusTxt?.setText("Disconnected")
                binding?.connectionStatusSym?.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.solidroundcirclered
                    )
            }
            else {
                binding?.connectedWifiDetail?.visibility = View.VISIBLE
                binding?.connectionStatusTxt?.setText("Connected")
                binding?.connectionStatusSym?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.solidroundcircle)

                binding?.signalStrength?.setText("$signallevel dBm")
                binding?.channelTxt?.setText("Channel "+channel)
                binding?.frequencyTxt?.setText(wifiManager.securityLabel(wifiInfo.bssid, frequencyTxtList))
                // Thresholds are checked from strongest down, so -55 dBm falls through the first
                // test and gives "Good", and anything below -70 gives "Poor".
                val signalStrength = if (strength >= -50) {
                    "Excellent"
                } else if (strength >= -60) {
                    "Good"
                } else if (strength >= -70) {
                    "Fair"
                } else {
                    "Poor"
                }

                binding?.signalStrengthTxt?.setText(signalStrength)
            }

            return binding?.root
        }

        /**
         * Lets callers outside this method run the same handling as the toolbar back button.
         */
        fun handleBackPress() = handleBackPressHandling()

        fun handleBackPressHandling(){


            // The first-click rule is checked before the counter rule and only while
            // AdCounters.firstClickPending is set. Both rules also need an interstitial that is
            // already loaded.
            if (InterstitialAdProvider(requireActivity()).ad != null &&
                WifiController.config?.firstClickInter?.value == true && AdCounters.firstClickPending
            ) {
                // The ad is shown only when the count equals the threshold exactly. Clearing the
                // pending flag makes every later back press fall through to the counter rule.
                if (AdCounters.firstClickCount == WifiController.firstClickCounter) {
                    AdCounters.firstClickPending = false
                    navigationAction = "back"
                    showLoadingDialog()
                    // Posts to the current thread's looper, so the loading dialog stays visible
                    // for one second before the loader runs.
                    Handler().postDelayed({
                        loadFirstClickInterstitial()
                    }, 1000L)

                } else {
                    // Below the threshold the press only bumps the count and navigates up at once,
                    // with no ad shown.
                    AdCounters.firstClickCount++
                    NavHostFragment.findNavController(this@ViewWifiDetailFragment).navigateUp()
                }
            }else if (InterstitialAdProvider(requireActivity()).ad != null &&
                WifiController.config?.counterInter?.value == true
            ) {
                // Uses >= here, so if the click count has passed the threshold, the next back
                // press still shows the ad.
                if (AdCounters.counterClicks >= WifiController.interstitialCount) {
                    navigationAction = "back"
                    showLoadingDialog()
                    Handler().postDelayed({
                        loadCounterInterstitial()
                    }, 1000L)
                } else {
                    AdCounters.counterClicks++
                    InterstitialAdProvider(requireContext()).refreshAds(false)
                    NavHostFragment.findNavController(this@ViewWifiDetailFragment).navigateUp()

                }

            }else{
                NavHostFragment.findNavController(this@ViewWifiDetailFragment).navigateUp()

            }
        }

    /**
     * Posts to the main looper after 50 ms. Both loaders call it whether or not an ad was found,
     * so the dialog is always dismissed and navigation always runs.
     */
    fun scheduleAdCheck() {
        Handler(Looper.getMainLooper()).postDelayed({
            WifiController.setInterstitialShowing(false)
            loadingDialog?.dismiss()
            ViewWifiDetailNavigationRunnable(this@ViewWifiDetailFragment, 4).run()
        }, 50)
    }

    fun loadCounterInterstitial(){
        Log.d("_wifispots","Counter Interstitial")
        // Stored in the companion field, so the reference is shared by every instance of this
        // fragment.
        counterAd = InterstitialAdProvider(requireContext()).ad

        if (counterAd != null) {

            WifiController.setInterstitialShowing(true)
            // Resets the click count to 1, not 0.
            AdCounters.counterClicks = 1
            InterstitialAdProvider(requireContext()).resetAds()

            // Navigation is queued before show(), so both branches act on navigationAction.
            scheduleAdCheck()

            counterAd?.show(requireActivity())
            counterAd?.fullScreenContentCallback = FullScreenAdCallback2(29)
        }else{
            // With no ad available, this only dismisses the dialog and runs navigation.
            scheduleAdCheck()

        }
    }

    fun loadFirstClickInterstitial(){
        Log.d("_wifispots","First Click Interstitial")
        // The same pattern as the counter loader, but it leaves the click counters untouched,
        // since the caller has already cleared firstClickPending.
        firstClickAd = InterstitialAdProvider(requireContext()).ad
        if (firstClickAd != null) {
            WifiController.setInterstitialShowing(true)
            InterstitialAdProvider(requireContext()).resetAds()
            scheduleAdCheck()

            firstClickAd?.show(requireActivity())


            firstClickAd?.fullScreenContentCallback = FullScreenAdCallback(0)
        } else {
            scheduleAdCheck()
        }

    }

    fun showLoadingDialog(){
        // Sets the window background and content each time it is called, on the same dialog
        // created in onCreateView.
        loadingDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loadingDialog!!.setContentView(R.layout.ad_loading_dialog)
        loadingDialog!!.setCancelable(false)
        loadingDialog!!.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references while the fragment instance lives on, for
        // example on the back stack.
        binding = null
    }

        /**
         * These fields are static, so the last interstitial shown stays referenced across fragment
         * instances and view rebuilds.
         */
        companion object {
            @JvmField
            var firstClickAd: InterstitialAd ?= null
            @JvmField
            var counterAd: InterstitialAd ?= null

        }





    override fun onDestroy() {
        // Destroying the ad here, not in onDestroyView, is what allows a rebuilt view to reuse it
        // through the else branch in onCreateView.
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
}
