/*
 * Drives the home screen, which shows one of three states: a location-permission prompt, the
 * current Wi‑Fi details, or a no-Wi‑Fi panel, chosen by permission state and connectivity. onStart
 * registers a ConnectivityReceiver built with this fragment as its PermissionCallback, and onStop
 * unregisters it. updatePermissionViews fills the details through updateWifiInfo once both
 * location permissions are held. onResume either starts a native ad load into the binding or shows
 * the nativeAd already held, and onDestroy releases it. The binding, the last Wi‑Fi details and
 * the interstitial references live in the companion object, so other classes can reach them
 * statically.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import connectivity.ConnectivityReceiver
import connectivity.PermissionCallback
import app.wifi.callbacks.HomeClickAction
import app.wifi.callbacks.DelayedNavigation
import app.wifi.callbacks.HomeNativeAdListener
import app.wifi.callbacks.WifiPermissionHandler
import app.wifi.callbacks.AdLoadCallback
import app.wifi.callbacks.FullScreenAdCallback2
import app.purchase.AppUtils
import app.purchase.securityLabel
import app.wifidetail.WifiInfoDetail
import app.core.FragmentHomeBinding
import app.ads.InterstitialAdProvider
import counters.AdCounters

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment

import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.internal.ads.J8
import com.google.android.gms.internal.ads.L7
import com.google.android.gms.internal.ads.O7
import com.google.android.gms.internal.ads.l8
import com.karumi.dexter.Dexter

class HomeFragment : Fragment(), PermissionCallback {
    /**
     * Created only in onStart when no receiver is registered; onStop reads it only while
     * isReceiverRegistered is true, so it is never read before initialisation.
     */
    lateinit var wifiBroadcastReceiver: ConnectivityReceiver
    /**
     * Keeps registration and unregistration paired across repeated start/stop cycles;
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     */
    var isReceiverRegistered = false

    /**
     * While null, onResume starts a new load; once set, onResume binds it to downMyTemplate
     * instead of loading again; onDestroy destroys it.
     */
    @JvmField var nativeAd: com.google.android.gms.ads.nativead.NativeAd? = null

    var isPermissionRequested:Boolean = false

    /**
     * Created in onCreateView with the fragment's context; showLoadingDialog dereferences it with
     * !!.
     */
    @JvmField var loadingDialog: Dialog? =null

    val defaultText = ""
    @JvmField var statusText = ""

    /**
     * Both fine and coarse location must be granted before either Wi‑Fi panel can appear;
     * isConnected only chooses between the detail panel and the no-Wi‑Fi panel.
     */
    override fun updatePermissionViews(isConnected: Boolean) {
        val context = requireContext()
        // requireContext throws instead of returning null, so the let always runs and the result
        // is compared as an Int? against PERMISSION_GRANTED.
        val fineLocationPermission =
            context?.let {
                PermissionChecker.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
        val coarseLocationPermission =
            context?.let {
                PermissionChecker.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            }

        // Example: fine denied and coarse granted fails this test, so only the permission prompt
        // stays visible and both Wi‑Fi panels are hidden.
        if(fineLocationPermission == PermissionChecker.PERMISSION_GRANTED &&
            coarseLocationPermission == PermissionChecker.PERMISSION_GRANTED
        ) {
            binding?.accesspermission?.visibility = View.GONE
            // The detail panel is shown before the fields are filled. updateWifiInfo may then
            // switch to the no-Wi-Fi panel itself.
            if(isConnected){
                binding?.connectedwifidetail?.visibility = View.VISIBLE
                binding?.nowificonnected?.visibility = View.GONE
                updateWifiInfo()
            }else{
                binding?.connectedwifidetail?.visibility = View.GONE
                binding?.nowificonnected?.visibility = View.VISIBLE
            }
        } else {
            binding?.accesspermission?.visibility = View.VISIBLE
            binding?.connectedwifidetail?.visibility = View.GONE
            binding?.nowificonnected?.visibility = View.GONE
        }
    }

    /**
     * Dexter checks both permissions together; the result goes to WifiPermissionHandler with this
     * fragment and code 1, and request errors go to HomeNativeAdListener.
     */
    fun requestLocationPermissions() {
        val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        Dexter.withContext(context)
            .withPermissions(*locationPermissions)
            .withListener(WifiPermissionHandler(this@HomeFragment, 1))
            .withErrorListener(HomeNativeAdListener(this@HomeFragment))
            .check()
    }

    /**
     * Writes the current connection into the binding and, when a network is known, stores a
     * WifiInfoDetail in lastWifiDetails for use outside this fragment.
     */
    fun updateWifiInfo(){
        // Update TextViews with valid WiFi information

        @SuppressLint("ServiceCast") val wifiManager =
            requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // On Android, the SSID reads "<unknown ssid>" when there is no Wi‑Fi connection or
        // location access is missing; the branch below depends on that exact text.
        val wifiInfo = wifiManager.connectionInfo
        val ssid = wifiInfo.ssid
        val ipAddress = wifiInfo.ipAddress
        val macAddress = wifiInfo.macAddress
        // Convert the integer IP address to a dotted decimal string
        val ipAddressString = "${ipAddress and 0xff}.${ipAddress shr 8 and 0xff}." +
            "${ipAddress shr 16 and 0xff}.${ipAddress shr 24 and 0xff}"

        // WifiInfo reports a UTF‑8 SSID wrapped in double quotes; trim removes them from both
        // ends, so "\"Home\"" becomes Home.
        val WifiName = ssid.trim('"')
        binding?.wifiname?.text = WifiName
        // The RSSI comes from a second connectionInfo call, not from the wifiInfo read above.
        val signalStrength = wifiManager.connectionInfo.rssi
        val frequency = wifiInfo.frequency
        // Example: 2437 MHz gives (25/5)+1 = 6; 5180 MHz gives (10/5)+34 = 36; 3000 MHz gives -1,
        // which is displayed as "Channel -1".
        val channel = if (frequency in 2412..2484) {
            // 2.4 GHz band channels
            (frequency - 2412) / 5 + 1
        } else if (frequency in 5170..5825) {
            // 5 GHz band channels
            (frequency - 5170) / 5 + 34
        } else {
            // Unknown frequency
            -1
        }


        // The no-Wi‑Fi panel and red status are set first; the mobile-data check below can then
        // overwrite only the status text, the symbol and wifiname, while the no-Wi‑Fi panel stays
        // visible.
        if (ssid=="<unknown ssid>"){
            binding?.nowificonnected?.visibility = View.VISIBLE
            binding?.connectedwifidetail?.visibility = View.GONE
            binding?.connectionstatusTxt?.text = "Disconnected"
            binding?.connectionstatusSym?.background =  ContextCompat.getDrawable(requireContext(), R.drawable.solidroundcirclered)


                    // Mobile data is considered only when the SIM is in the READY state; with any
                    // other SIM state the red "Disconnected" status remains.
                    val telephonyManager: TelephonyManager =
                        requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                    if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
                        // The global "mobile_data" setting defaults to 1 when it is absent, so a
                        // missing setting counts as enabled.
                        val isMobileDataEnabled = Settings.Global.getInt(
                            requireActivity().contentResolver,
                            "mobile_data",
                            1
                        ) == 1

                        if (isMobileDataEnabled) {
                         binding?.connectionstatusTxt?.text = "Connected"
                            binding?.connectionstatusSym?.background =  ContextCompat.getDrawable(requireContext(), R.drawable.solidroundcircle)
                            binding?.wifiname?.text = "Mobile Data"
                        }
                    }



        }else{




        // From here on, the known-network branch shows the detail panel and green status,
        // overriding the visibility set in updatePermissionViews or onCreateView.
        binding?.nowificonnected?.visibility = View.GONE
        binding?.connectedwifidetail?.visibility = View.VISIBLE

        binding?.connectionstatusTxt?.text = "Connected"
        binding?.connectionstatusSym?.background =  ContextCompat.getDrawable(requireContext(), R.drawable.solidroundcircle)


        binding?.signalstrengthTxt?.text = "$signalStrength dBm"
        binding?.channelTxt?.text = "Channel $channel"
        val securityTypes = listOf(
            "WPA2 security",
            "WPA security",
            "WEP security"
        )
        // The label returned for this BSSID is shown in frequencyTxt and is also passed on as the
        // security field.
        val security = wifiManager.securityLabel(wifiInfo.bssid, securityTypes)
        binding?.frequencyTxt?.text = security

        // Signal and channel are copied back from the TextViews just set, so they carry display
        // text such as "-55 dBm" and "Channel 6". Health is fixed at "Good", and linkSpeed and
        // frequency are empty. lastWifiDetails is written only in this branch, so after a
        // disconnect it keeps the previous network's values.
        val wifiDetails = WifiInfoDetail(
            wifiName = WifiName,
            signalStrength = binding?.signalstrengthTxt?.text.toString(),
            signalStrengthHealth = "Good",
            channel = binding?.channelTxt?.text.toString(),
            security = security,
            ipAddress = ipAddressString,
            linkSpeed ="",
            macAddress = macAddress,
            frequency = ""
        )

        // Assign to static variable
        lastWifiDetails = wifiDetails
        }









    }


    /**
     * Posts DelayedNavigation(this, 12) to the main thread 50 ms later; both interstitial methods
     * call it whether or not an ad was available.
     */
    fun scheduleAdRetry() {
        Handler(Looper.getMainLooper()).postDelayed(DelayedNavigation(this, 12), 50)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // If the config or homeNative is missing, the safe calls leave null, and null is assigned
        // to TemplateView.k.
        val config = WifiController.getConfig()
        TemplateView.k = config?.homeNative?.cta_color


        // The inflated binding goes into the shared companion field, so it replaces any binding
        // another HomeFragment instance left there.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root = binding!!.root


        // A fresh dialog is made on every view creation; showLoadingDialog sets its content each
        // time it is shown.
        loadingDialog = Dialog(requireContext())

        binding?.wifipasswordTxt?.text= WifiController.getWifipassHomeModuleName()



        // This repeats the permission check from updatePermissionViews, but connectivity comes
        // from AppUtils.isNetworkConnected and updateWifiInfo is not called, so the detail fields
        // keep their layout values until updateWifiInfo runs.
        val context = requireContext()
        val fineLocationPermission =
            context?.let { PermissionChecker.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) }
        val coarseLocationPermission =
            context?.let { PermissionChecker.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) }

        if (fineLocationPermission == PermissionChecker.PERMISSION_GRANTED &&
            coarseLocationPermission == PermissionChecker.PERMISSION_GRANTED) {
            binding?.accesspermission?.visibility = View.GONE

            if(AppUtils.isNetworkConnected(requireContext())){
                binding?.connectedwifidetail?.visibility = View.VISIBLE
                binding?.nowificonnected?.visibility = View.GONE
            }else{
                binding?.connectedwifidetail?.visibility = View.GONE
                binding?.nowificonnected?.visibility = View.VISIBLE
            }
        } else {
            binding?.accesspermission?.visibility = View.VISIBLE
            binding?.connectedwifidetail?.visibility = View.GONE
            binding?.nowificonnected?.visibility = View.GONE
        }

        if (WifiController.isWhoisconnectedModule()){
            binding?.whoisconnectedBtn?.visibility = View.VISIBLE
        }else{
            binding?.whoisconnectedBtn?.visibility = View.GONE
        }









        // All nine buttons use the same HomeClickAction type and differ only by the index 0 to 8,
        // so changing a number changes which action that button gets.
        binding?.viewwifidetailsBtn?.let { AppUtils.setOnSafeClickListener(it, HomeClickAction(this,0)) }
        binding?.whoisconnectedBtn?.let { AppUtils.setOnSafeClickListener(it, HomeClickAction(this,1)) }


        binding?.passwordMangerBtn?.let { AppUtils.setOnSafeClickListener(it, HomeClickAction(this,2)) }
        binding?.hotspotBtn?.let { AppUtils.setOnSafeClickListener(it, HomeClickAction(this,3)) }

        binding?.wifiPasswordsBtn?.let { AppUtils.setOnSafeClickListener(it, HomeClickAction(this,4)) }
        binding?.wifiSecurityBtn?.let { AppUtils.setOnSafeClickListener(it, HomeClickAction(this,5)) }
        binding?.connecttowifiBtn?.let { AppUtils.setOnSafeClickListener(it, HomeClickAction(this,6)) }
        binding?.videoQualityBtn?.let { AppUtils.setOnSafeClickListener(it, HomeClickAction(this,7)) }
        binding?.givepermissionBtn?.let { AppUtils.setOnSafeClickListener(it, HomeClickAction(this,8)) }

        return root
    }


    override fun onResume() {
        super.onResume()
        // The fragment can be resumed after detaching; requireContext and the binding calls below
        // need it attached.
        if (!isAdded) return


        Log.d("WifiController","HomeFragment_OnResume")
        // The native ad loads only when the remote config enables it and
        // SplashActivity.onboardingDone is false; otherwise the container is hidden.
        if(WifiController.getConfig()?.homeNative?.value == true && !(SplashActivity.onboardingDone)) {
            WifiController.getConfig()?.homeNative?.key?.let { key ->
                nativeAd.let {
                    if (nativeAd == null) {
                        binding?.skeletonLayout?.visibility = View.VISIBLE
                        binding?.skeletonLayout?.b()
                        binding?.downMyTemplate?.visibility = View.GONE
                        binding?.nativeContainer?.visibility = View.VISIBLE

                        // The builder receives HomeNativeAdListener and AdLoadCallback code 3
                        // before it is built. Setting the options can throw RemoteException, which
                        // is logged and does not stop the load.
                        val builder =
                            U2.c_2(requireContext(), key)
                        builder.b(HomeNativeAdListener(this))
                        builder.c(AdLoadCallback(this, 3))
                        try {
                            builder.b.l1(
                                J8(
                                    4, false, -1, false, 1,
                                    null, true, 0, 0, false, 1 - 1
                                )
                            )
                        } catch (e: RemoteException) {
                            d3.h_2.h("Failed to specify native ad options", e)
                        }

                        val adLoader = builder.a()

                        // Build the ad request and load the native ad
                        val requestBuilder = Z2.x0_2()
                        val request = B0.a_2.c(requestBuilder.d, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder)
                        val adContext = adLoader.a
                        O7.a(adContext)
                        // When both flag checks return true, the load is handed to B0.a_2.n and
                        // the method returns, skipping the direct load attempt below.
                        if (l8.c.p() as Boolean) {
                            val adLoadFlag: L7 = O7.ma
                            if (Z2.r_2.d.c.a(adLoadFlag) as Boolean) {
                                B0.a_2.n(adLoader, request, d3.b_2.b)
                                return
                            }
                        }
                        // A RemoteException here is only logged; no view state is changed, so the
                        // skeleton set above stays in place.
                        try {
                            adLoader.b.g3(Z2.Z0_2.a(adContext, request))
                        } catch (e: RemoteException) {
                            d3.h_2.e("Failed to load ad.", e)
                        }
                    } else {
                        // An ad kept from an earlier load is shown again right away, without a new
                        // request.
                        binding?.nativeContainer?.visibility = View.VISIBLE
                        binding?.nativelayout?.visibility = View.VISIBLE

                        binding?.downMyTemplate?.setNativeAd(nativeAd)
                    }
                }

            }
        }else{
            binding?.nativeContainer?.visibility = View.GONE
        }
    }



    /**
     * A new receiver is created on each start that finds none registered, and it hears the system
     * CONNECTIVITY_ACTION broadcast.
     */
    override fun onStart() {
        super.onStart()
        if (!isReceiverRegistered) {
            wifiBroadcastReceiver = ConnectivityReceiver(this)
            requireActivity().registerReceiver(wifiBroadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            isReceiverRegistered = true
        }
    }

    override fun onStop() {
        super.onStop()
        if (isReceiverRegistered) {
            // The receiver is registered on the activity, so it must also be unregistered from the
            // activity.
            requireActivity().unregisterReceiver(wifiBroadcastReceiver)
            isReceiverRegistered = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The identity comparison === checks that the shared binding still belongs to this view
        // before clearing it.
        if (binding?.root === view) binding = null
    }




    companion object {
        /**
         * These fields live in the companion object, so every HomeFragment instance shares them;
         * onDestroyView clears binding while it still holds that instance's views.
         */
        @JvmField var binding: FragmentHomeBinding? = null
        @JvmField var adReady: Boolean = false
        /**
         * Written only by updateWifiInfo when the SSID is known; null until then.
         */
        var lastWifiDetails: WifiInfoDetail? = null
        @JvmField var firstClickInterstitial: com.google.android.gms.ads.interstitial.InterstitialAd? = null
        @JvmField var counterInterstitial: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    }

    /**
     * Each call builds a new InterstitialAdProvider. The delayed navigation is posted before the
     * ad calls, so it fires after 50 ms whether or not an ad was obtained, and
     * FullScreenAdCallback2 gets code 6.
     */
    fun showFirstClickInterstitial() {
        Log.d("_wifispots","First Click Interstitial")
        firstClickInterstitial = InterstitialAdProvider(requireContext()).getAd()
        if (firstClickInterstitial != null){
            InterstitialAdProvider(requireContext()).resetAds()
            WifiController.setInterstitialShowing(true)
            scheduleAdRetry()
            firstClickInterstitial?.c(requireActivity())
            firstClickInterstitial?.b(FullScreenAdCallback2(6))
        } else scheduleAdRetry()
    }

    /**
     * Same sequence as showFirstClickInterstitial, but AdCounters.counter is set to 1 only when an
     * ad was obtained, and the callback uses code 5.
     */
    fun showCounterInterstitial() {
        Log.d("_wifispots","Counter Interstitial")
        counterInterstitial = InterstitialAdProvider(requireContext()).getAd()
        if (counterInterstitial != null){
            AdCounters.counter = 1
            InterstitialAdProvider(requireContext()).resetAds()
            WifiController.setInterstitialShowing(true)
            scheduleAdRetry()
            counterInterstitial?.c(requireActivity())
            counterInterstitial?.b(FullScreenAdCallback2(5))
        } else scheduleAdRetry()
    }

    /**
     * This relies on onCreateView having created loadingDialog; before that, the !! throws.
     */
    fun showLoadingDialog() {

        // A transparent window background lets only the ad_loading_dialog layout show.
        loadingDialog!!.window!!.setBackgroundDrawableResource(
            android.R.color.transparent
        )

        loadingDialog!!.setContentView(R.layout.ad_loading_dialog)
        // With setCancelable(false), back presses and outside taps do not close it; it must be
        // dismissed in code.
        loadingDialog!!.setCancelable(false)

        loadingDialog!!.show()

    }

    override fun onDestroy() {
        // The ad is destroyed before super.onDestroy, and the field is cleared so the destroyed ad
        // is not reused.
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
}
