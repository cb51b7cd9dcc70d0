/*
 * Shows the devices found on the current network and gates leaving the screen behind interstitial
 * ads. On view creation it observes an activity-scoped security state to toggle a loading skeleton
 * and two layouts, and it observes the fragment's device view model to fill a one-column list.
 * Scan results come in through onScanResult, which splits devices into online and offline sets and
 * copies them into companion lists shared by every instance. Back presses from the system and from
 * the back button both go through handleBackPress, which either navigates up at once or shows a
 * loading dialog and an interstitial. In the ad path, lastAction is set first and
 * postDelayedCallback reads it later to decide where to go.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import app.ui.adapters.ViewTypeAdapter
import counters.AdCounters
import app.ads.InterstitialAdProvider
import app.wifi.callbacks.FullScreenAdCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LanScanner
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.material.card.MaterialCardView
import app.core.FragmentWhoisBinding
import app.purchase.setOnSafeClickListener
import com.google.android.gms.ads.nativead.NativeAd
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.wifi.tasks.DeviceViewModel
import app.db.schema.ConnectedDevice
import app.wifi.tasks.WifiSecurityViewModel
import app.purchase.AppUtils
import app.wifi.callbacks.WhoisConnectedAction
import app.wifi.callbacks.WhoisConnectedCallback
import app.wifi.callbacks.WhoisConnectedUiRunnable

class WhoisConnectedFragment : Fragment() {
    /**
     * Scoped to this fragment through Koin, unlike the WifiSecurityViewModel below, which is taken
     * from the activity's store.
     */
    val viewModel: DeviceViewModel by viewModel()
    /**
     * Always accessed with ?. so that handlers running after onDestroy do nothing instead of
     * crashing.
     */
    var binding: FragmentWhoisBinding? = null
    /**
     * Assigned in onCreateView before the device observer is registered, because that observer
     * writes to it.
     */
    lateinit var deviceAdapter: ViewTypeAdapter

    /**
     * Companion fields are static, so they outlive any one fragment and are shared between
     * instances.
     */
    companion object {
        @JvmField
        var firstClickInterstitial: InterstitialAd? = null

        @JvmField
        var counterInterstitial: InterstitialAd? = null
        /**
         * onScanResult replaces these lists with new ArrayLists, so code holding an older
         * reference keeps the old contents.
         */
        var allDevicesList = ArrayList<Any>()
        var onlineDevicesList = ArrayList<Any>()
        var offlineDevicesList = ArrayList<Any>()
        var pendingItems = ArrayList<Any>()
        val cachedItems = ArrayList<Any>()
        var deviceList = ArrayList<Any>()
    }



    var lanScanner: LanScanner? = null
    var isLoading = false
    /**
     * Delegates to isLoading, so both names read and write one field. The setter is renamed
     * because both properties would otherwise produce a JVM setter named setLoading.
     */
    @set:JvmName("setLoadingAlias")
    var loading by ::isLoading
    var helper: NativeAd? = null
    var loadingDialog: Dialog? = null
    var adDialog: Dialog? = null
    /**
     * Set by handleBackPress before an ad and consumed by postDelayedCallback, which then sets it
     * to the string "null" and not to a null value.
     */
    var lastAction = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback is removed on destroy and only
        // intercepts back while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // CTA color of the native ad template, taken from the remote config
        TemplateView.k = WifiController.getConfig()?.whoisconnectedNative?.cta_color

        val view = inflater.inflate(R.layout.fragment_whois_connected, container, false)
        binding = FragmentWhoisBinding.bind(view)

        loadingDialog = Dialog(requireContext())
        adDialog = Dialog(requireContext())

        binding?.connectwifiBtnBtn?.setOnSafeClickListener {
            findNavController().navigate(R.id.allWifisScansFragment)
        }

        // Starts with no items. The connectedDevices observer supplies the list.
        deviceAdapter = ViewTypeAdapter(1).apply {
            items = emptyList()
            status = ""
            context = requireContext()
        }

        binding?.recyclerview?.apply {
            // A span count of 1 lays the grid out as a single column.
            layoutManager = GridLayoutManager(requireContext(), 1)
            adapter = deviceAdapter
        }


        // The activity's store gives the same WifiSecurityViewModel instance that other fragments
        // of the activity use. Observing with viewLifecycleOwner stops updates once this view is
        // destroyed.
        ViewModelProvider(requireActivity().viewModelStore, requireActivity().defaultViewModelProviderFactory, requireActivity().defaultViewModelCreationExtras)[WifiSecurityViewModel::class.java].securityData.observe(viewLifecycleOwner)
        {
            // While loading, the counters are hidden only when a filter is applied. Otherwise they
            // keep whatever visibility they had. INVISIBLE keeps their layout space, so nothing
            // jumps.
            if (it.loading) {
                binding?.skeletonLayout?.showSkeleton()
                if (it.isfilterApplied) {
                    binding?.totaldevices?.visibility = View.INVISIBLE
                    binding?.totalani?.visibility = View.INVISIBLE
                    binding?.onlinedevices?.visibility = View.INVISIBLE
                    binding?.onlineani?.visibility = View.INVISIBLE
                    binding?.offlinedevices?.visibility = View.INVISIBLE
                    binding?.offlineani?.visibility = View.INVISIBLE
                }
            } else {
                binding?.skeletonLayout?.showOriginal()
                binding?.totaldevices?.visibility = View.VISIBLE
                binding?.totalani?.visibility = View.VISIBLE
                binding?.onlinedevices?.visibility = View.VISIBLE
                binding?.onlineani?.visibility = View.VISIBLE
                binding?.offlinedevices?.visibility = View.VISIBLE
                binding?.offlineani?.visibility = View.VISIBLE
            }

            if (it.loading.not()) {
                // Case-insensitive, so "HIGH" or "Perfect" shows internetnotconnectedlayout. Any
                // other value, such as "medium", shows onlinelayout.
                if (it.category.equals("perfect", ignoreCase = true) || it.category.equals("High", ignoreCase = true)) {
                    binding?.internetnotconnectedlayout?.visibility = View.VISIBLE
                    binding?.onlinelayout?.visibility = View.GONE
                } else {
                    binding?.internetnotconnectedlayout?.visibility = View.GONE
                    binding?.onlinelayout?.visibility = View.VISIBLE
                }
            }
        }

        // Each emission swaps in a fresh copy and rebinds every row with notifyDataSetChanged.
        viewModel.connectedDevices.observe(viewLifecycleOwner) {
            deviceList.clear()
            cachedItems.clear()
            deviceList = ArrayList<Any>(it)
            deviceAdapter.items = deviceList
            deviceAdapter.notifyDataSetChanged()
        }


        // Each button builds a WhoisConnectedAction for this fragment with its own numeric code
        // and invokes it at once.
        binding?.pingtestBtn?.setOnSafeClickListener {
            WhoisConnectedAction(this, 3).invoke()
        }
        binding?.wifisignalstrengthBtn?.setOnSafeClickListener {
            WhoisConnectedAction(this, 4).invoke()
        }

        binding?.alldevicesBtn?.setOnSafeClickListener {
            WhoisConnectedAction(this, 5).invoke()
        }

        binding?.onlinedeviceBtn?.setOnSafeClickListener {
            WhoisConnectedAction(this, 6).invoke()
        }

        binding?.offlinedeviceBtn?.setOnSafeClickListener {
            WhoisConnectedAction(this, 7).invoke()
        }

        binding?.backpressBtn?.setOnSafeClickListener {
            handleBackPress()
        }

        // Runs once per view creation with the current network availability.
        WhoisConnectedCallback(this, 0).invoke(AppUtils.isNetworkAvailable(requireContext()))
        return binding?.root
    }

    fun onScanResult(result: Any?) {
        // Unchecked cast: result must be a List.
        val online = result as List<Any>
        // Offline devices are stored devices that are not in the scan result, compared with
        // equals, and each is passed through copy() and disable(). Example: if A, B and C are
        // stored and the scan returns A and C, then online is [A, C] and offline is [B'].
        val offline = viewModel.connectedDevices.value.orEmpty().filter { it !in online }.map { it.copy().apply { disable() } }
        // The callback receives online devices first, then offline ones, so in the example above
        // it gets [A, C, B'].
        WhoisConnectedCallback(this, 1).invoke(online + offline)
        pendingItems = ArrayList(online)
        deviceList = ArrayList(offline)
        allDevicesList = ArrayList(cachedItems)
        onlineDevicesList = ArrayList(online)
        offlineDevicesList = ArrayList(offline)
        // Only online devices are persisted. Any element that is not a ConnectedDevice throws a
        // ClassCastException here.
        viewModel.insertConnectedDevice(ArrayList(online.map { it as ConnectedDevice }))
        WhoisConnectedUiRunnable(this, 7).run()
    }

    /**
     * Picks code 2 once the counter has reached the configured count, else 0. For example, with a
     * count of 3 and a counter of 3, it runs code 2.
     */
    fun changeFragment() = WhoisConnectedUiRunnable(this, if (AdCounters.counter >= WifiController.getInterstitialCount()) 2 else 0).run()


    override fun onDestroy() {
        super.onDestroy()
        lanScanner?.timeout = 0
        binding = null
    }

    fun handleBackPress() {
        // Both callers can fire after detachment, and requireActivity would throw without this
        // guard.
        if (!isAdded) return

        // First-click interstitial, then the counter interstitial, else plain back navigation
        if (InterstitialAdProvider(requireActivity()).getAd() != null && WifiController.getConfig()?.firstClickInter?.value == true && AdCounters.showFirstClick) {
            // Shows the ad only when the press count equals the configured value. With
            // firstClickCounter 2, presses one and two raise the count from 0 to 2 and navigate,
            // and press three shows the ad. showFirstClick then turns false, so later presses fall
            // through to the counter branch.
            if (AdCounters.firstClickCount == WifiController.firstClickCounter) {
                AdCounters.showFirstClick = false
                lastAction = "back"
                showLoadingDialog()
                // The one-second delay keeps the loading dialog visible first. isAdded is checked
                // again because the fragment may be gone by then.
                Handler().postDelayed({ if (isAdded) showFirstClickInterstitial() }, 1000)
            } else {
                AdCounters.firstClickCount++
                lanScanner?.timeout = 0
                navigateBack()
            }
        } else if (InterstitialAdProvider(requireActivity()).getAd() != null && WifiController.getConfig()?.counterInter?.value == true) {
            // With interstitialCount 3 and counter 1, two presses raise counter to 3 and navigate
            // plainly, and the third press shows the ad.
            if (AdCounters.counter < WifiController.interstitialCount) {
                AdCounters.counter++
                InterstitialAdProvider(requireContext()).refreshAds(false)
                lanScanner?.timeout = 0
                navigateBack()
            } else {
                lastAction = "back"
                showLoadingDialog()
                Handler().postDelayed({ if (isAdded) showCounterInterstitial() }, 1000)
            }
        } else {
            lanScanner?.timeout = 0
            navigateBack()
        }
    }

    /**
     * This runs 50 ms later on the main thread. It closes the loading dialog, navigates up for
     * "homePress" or "back" and opens the ping or signal test for "pingtest" or "signalstrength".
     * Setting lastAction to "null" stops a later call from navigating again.
     */
    fun postDelayedCallback() {
        // Uses the main looper, so the navigation runs on the UI thread whatever thread calls
        // this.
        Handler(Looper.getMainLooper()).postDelayed(
                        {
                            loadingDialog?.dismiss()
                            if (lastAction == "homePress") { if (isAdded) { findNavController().navigateUp() } }
                            if (lastAction == "back") { if (isAdded) { findNavController().navigateUp() } }
                            if (lastAction == "pingtest" || lastAction == "signalstrength") WhoisConnectedUiRunnable(this, 3).run()
                            lastAction = "null"
                        },
                    50)
    }

    fun showFirstClickInterstitial() {
        Log.d("_wifispots","First Click Interstitial")
        // Kept in a static field so the fullScreenContentCallback can be set on the same ad object
        // after show.
        firstClickInterstitial = InterstitialAdProvider(requireContext()).getAd()
        if (firstClickInterstitial != null) {
            WifiController.setInterstitialShowing(true)
            InterstitialAdProvider(requireContext()).resetAds()
            // This path schedules the callback before show and the counter path schedules it
            // after. Both only post a 50 ms task, so the order does not change when it runs.
            postDelayedCallback()
            firstClickInterstitial?.show(requireActivity())
            firstClickInterstitial?.fullScreenContentCallback = FullScreenAdCallback(2)
        } else {
            // Even without an ad, the dialog is still dismissed and lastAction is still acted on.
            postDelayedCallback()
        }
    }

    fun showCounterInterstitial() {
        Log.d("_wifispots","Counter Interstitial")
            counterInterstitial = InterstitialAdProvider(requireContext()).getAd()
        if (counterInterstitial != null) {
            WifiController.setInterstitialShowing(true)
            // Resetting to 1 means the next counter ad needs interstitialCount − 1 more plain back
            // presses.
            AdCounters.counter = 1
            InterstitialAdProvider(requireContext()).resetAds()
            counterInterstitial?.show(requireActivity())
            postDelayedCallback()
            counterInterstitial?.fullScreenContentCallback = FullScreenAdCallback(1)
        } else {
            postDelayedCallback()
        }
    }

    /**
     * Restyles the three filter cards and their labels with the home colors. The passed native
     * container and label get the theme color and white, and null arguments are skipped.
     */
    fun applyThemeColors(nativeContainer: MaterialCardView?, textlay: TextView?) {
        val colorHome = ContextCompat.getColorStateList(requireContext(), R.color.homecardbackground)
        binding?.alldevicesBtn?.setCardBackgroundColor(colorHome)
        binding?.onlinedeviceBtn?.setCardBackgroundColor(colorHome)
        binding?.offlinedeviceBtn?.setCardBackgroundColor(colorHome)
        binding?.alldevicestext?.setTextColor(ContextCompat.getColor(requireContext(), R.color.iconcolor))
        binding?.onlinedeviceTxt?.setTextColor(ContextCompat.getColor(requireContext(), R.color.iconcolor))
        binding?.offlinedeviceTxt?.setTextColor(ContextCompat.getColor(requireContext(), R.color.iconcolor))

        val color = ContextCompat.getColorStateList(requireContext(), R.color.mainthemecolor)
        nativeContainer?.setCardBackgroundColor(color)
        textlay?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }


    /**
     * Reuses one Dialog and sets its content again on each call. Because it is not cancelable,
     * only postDelayedCallback dismisses it.
     */
    fun showLoadingDialog() {
        loadingDialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loadingDialog?.setContentView(R.layout.ad_loading_dialog)
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    /**
     * Guarded so a late call after detachment does not throw from findNavController.
     */
    fun navigateBack() {
        if (isAdded) {
            findNavController().navigateUp()
        }
    }


}
