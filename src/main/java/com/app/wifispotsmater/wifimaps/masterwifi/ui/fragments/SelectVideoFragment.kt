/*
 * Shows a three-column grid of items that arrive through a shared view model, and puts an
 * interstitial ad gate in front of every way out of the screen: tapping an item, the two buttons,
 * and back. Each gate first tries the first-click rule (a remote flag, AdCounters.firstclickB, and
 * firstclickA compared with WifiController's first-click counter), then the counter rule
 * (interCounter against the interstitial count). When an ad is due, it records source, shows a
 * blocking loading dialog, and one second later posts SelectVideoUiAction with a numeric code.
 * Otherwise it bumps the counter and navigates at once. The load methods pull the provider's
 * shared ad, reset the provider, schedule the pending action, and hand the ad this activity and a
 * callback.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import app.ads.InterstitialAdProvider
import counters.AdCounters
import app.purchase.setOnSafeClickListener
import app.ui.adapters.PingEditListener
import app.ui.adapters.ViewTypeAdapter
import app.wifi.callbacks.FullScreenAdCallback2
import app.wifi.callbacks.SelectVideoAdAction
import app.wifi.callbacks.SelectVideoUiAction
import app.wifi.tasks.AdViewModel
import app.wifi.tasks.WifiSecurityViewModel
import android.app.Dialog
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import app.core.LoadingViewHolder as FragmentSelectVideoBinding
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

class SelectVideoFragment : Fragment(), PingEditListener {

    /**
     * Set in onCreateView; the helpers that use !! on it must only run while the view exists.
     */
    var binding: FragmentSelectVideoBinding? = null
    var adapter: ViewTypeAdapter? = null
    var nativeAd: NativeAd? = null
    /**
     * Created in onCreateView, so showLoadingDialog must not be called before the view is built.
     */
    var loadingDialog: Dialog? = null


    /**
     * Re-applies the transparent background, the layout and non-cancelable mode on every call,
     * then shows the dialog, which blocks the screen until the delayed action runs.
     */
    fun showLoadingDialog() {
        loadingDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loadingDialog!!.setContentView(R.layout.ad_loading_dialog)
        loadingDialog!!.setCancelable(false)
        loadingDialog!!.show()
    }


    var videoList: List<Any> = listOf()
    lateinit var sharedViewModel: WifiSecurityViewModel

    private lateinit var adViewModel: AdViewModel
    /**
     * Exposes the activity-scoped AdViewModel; reading it before onCreateView throws, because the
     * backing field is lateinit.
     */
    val adVisibilityTrigerModel get() = adViewModel

    // Type of the selected item, kept for navigation after an interstitial
    var selectedType = ""

    /**
     * Gate for a grid item: an ad is considered only when the provider currently holds an ad.
     * Example with getFirstClickCounter() = 2 and firstclickA at 0: the first two taps raise
     * firstclickA to 1 and then 2 and navigate; the third tap matches, turns firstclickB off and
     * goes the ad path with code 0.
     */
    override fun onAction(position: Int, type: String) {
        selectedType = type

        // The provider is constructed with the activity before its shared static ad is read; the
        // check below only looks at InterstitialAdProvider.ad.
        InterstitialAdProvider(this.requireActivity())

        if (InterstitialAdProvider.ad != null) {

            val remoteConfig = WifiController.getConfig()
            if (remoteConfig?.firstClickInter != null && remoteConfig.firstClickInter.value && AdCounters.firstclickB) {

                val counter = WifiController.getFirstClickCounter()

                if (AdCounters.firstclickA == counter) {
                    // Within this fragment firstclickB is only ever set to false, so once this
                    // path fires, later taps skip straight to the counter rule.
                    AdCounters.firstclickB = false
                    source = "video"
                    showLoadingDialog()
                    // Returning right after scheduling keeps navigation from running now; the
                    // posted action takes over one second later.
                    Handler().postDelayed(SelectVideoUiAction(this, 0), 1000)
                    return
                }
                AdCounters.firstclickA++

                CalculateVideoFragment.data = type
                androidx.navigation.fragment.NavHostFragment.findNavController(this)
                    .navigate(R.id.calculateVideoFragment)
                return
            }
        }

        // Reached when the provider had no ad, the first-click flag was off, or firstclickB was
        // already false.
        InterstitialAdProvider(this.requireActivity())

        if (InterstitialAdProvider.ad != null) {
            val remoteConfig1 = WifiController.getConfig()

            if (remoteConfig1?.counterInter != null && remoteConfig1.counterInter.value) {

                // Example with getInterstitialCount() = 3 and interCounter at 1: taps at 1 and 2
                // increment and navigate; at 3 the >= check picks the ad path with code 1.
                if (AdCounters.interCounter >= WifiController.getInterstitialCount()) {
                    source = "video"
                    showLoadingDialog()

                    Handler().postDelayed(
                        SelectVideoUiAction(this, 1),
                        1000
                    )
                    return
                }
                AdCounters.interCounter++
                CalculateVideoFragment.data = type
                androidx.navigation.fragment.NavHostFragment.findNavController(this)
                    .navigate(R.id.calculateVideoFragment)
                return
            }
        }

        // Fallback with no ad shown: the chosen type is stored in CalculateVideoFragment's static
        // field before navigating, so that screen can read it.
        CalculateVideoFragment.data = type
        androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .navigate(R.id.calculateVideoFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so system back is routed to
        // handleBackPress while the fragment is alive, and the callback goes away with it.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            })
    }

    /**
     * Same two-stage gate as onAction, shared by system back and the on-screen back button. It
     * uses codes 4 and 5 and source "back", and it goes up instead of navigating forward.
     */
    fun handleBackPress() {
        InterstitialAdProvider(this.requireActivity())
        if (InterstitialAdProvider.ad != null) {

            val remoteConfig = WifiController.getConfig()
            if (remoteConfig?.firstClickInter != null && remoteConfig.firstClickInter.value &&
                AdCounters.firstclickB){
                val counter = WifiController.getFirstClickCounter()

                if (AdCounters.firstclickA == counter) {
                    AdCounters.firstclickB = false
                    source = "back"
                    showLoadingDialog()

                    Handler().postDelayed(
                        SelectVideoUiAction(
                            this,
                            4
                        ),
                        1000
                    )
                    return
                }
                AdCounters.firstclickA++
                androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
                return
            }
        }

        InterstitialAdProvider(this.requireActivity())
        if (InterstitialAdProvider.ad != null) {

            val remoteConfig1 = WifiController.getConfig()

            if (remoteConfig1?.counterInter != null && remoteConfig1.counterInter.value) {

                if (AdCounters.interCounter >= WifiController.getInterstitialCount()) {
                    source = "back"
                    showLoadingDialog()

                    Handler().postDelayed(
                        SelectVideoUiAction(this, 5),
                        1000
                    )
                    return
                }
                AdCounters.interCounter++
                InterstitialAdProvider(requireContext()).refreshAds(false)
                androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
                return
            }
        }

        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
    }


    /**
     * Set to "video" or "back" just before the loading dialog, so code that runs after the delay
     * can tell which kind of exit started the ad.
     */
    var source = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val remoteConfig = WifiController.getConfig()

        // Filled from the selectVideoNative config section's cta_color, or null when that section
        // is missing.
        TemplateView.k = if (remoteConfig?.selectVideoNative != null) {
            remoteConfig.selectVideoNative.cta_color
        } else {
            null
        }

        // Inflate the layout for this fragment
        binding = FragmentSelectVideoBinding.inflate(layoutInflater, container, false)
        loadingDialog = Dialog(requireContext())
        binding?.backpressBtn?.let { btn ->
            btn.setOnSafeClickListener {
                handleBackPress()
            }
        }

        sharedViewModel = ViewModelProvider(requireActivity())[WifiSecurityViewModel::class.java]


        adViewModel = ViewModelProvider(requireActivity())[AdViewModel::class.java]
        // Clears the activity-scoped loading flag each time the view is created.
        adViewModel.loading.value = false


        // Same gate with code 2 on the ad path. Unlike onAction it uses if/else instead of early
        // returns, and every non-ad branch navigates to R.id.selectVideoFragment.
        binding?.connectwifiBtnBtn?.let { con ->
            con.setOnSafeClickListener {

                InterstitialAdProvider(this.requireActivity())
                if (InterstitialAdProvider.ad != null) {

                    val remoteConfig = WifiController.getConfig()
                    if (remoteConfig?.firstClickInter != null && remoteConfig.firstClickInter.value && AdCounters.firstclickB) {

                        val counter = WifiController.getFirstClickCounter()

                        if (AdCounters.firstclickA == counter) {
                            AdCounters.firstclickB = false
                            source = "video"
                            showLoadingDialog()
                            Handler().postDelayed(
                                SelectVideoUiAction(this, 2),
                                1000
                            )
                        } else {
                            AdCounters.firstclickA++
                            androidx.navigation.fragment.NavHostFragment.findNavController(this)
                                .navigate(R.id.selectVideoFragment)
                        }
                    }

                    else {

                        val remoteConfig1 = WifiController.getConfig()
                        if (remoteConfig1?.counterInter != null &&
                            remoteConfig1.counterInter.value
                        ) {


                            if (AdCounters.interCounter >= WifiController.getInterstitialCount()) {
                                source = "video"
                                showLoadingDialog()

                                Handler().postDelayed(
                                    SelectVideoUiAction(this, 2),
                                    1000
                                )
                            } else {
                                AdCounters.interCounter++
                                androidx.navigation.fragment.NavHostFragment.findNavController(this)
                                    .navigate(R.id.selectVideoFragment)
                            }
                        } else {
                            androidx.navigation.fragment.NavHostFragment.findNavController(this)
                                .navigate(R.id.selectVideoFragment)
                        }

                    }
                } else {
                    androidx.navigation.fragment.NavHostFragment.findNavController(this)
                        .navigate(R.id.selectVideoFragment)
                }

            }
        }


        // Same gate with code 3. Each non-ad branch first stores "link" in
        // CalculateVideoFragment.data and then navigates to R.id.selectVideoFragment.
        binding?.checkdummyvideo?.let { con ->
            con.setOnSafeClickListener {

                InterstitialAdProvider(this.requireActivity())
                if (InterstitialAdProvider.ad != null) {

                    val remoteConfig = WifiController.getConfig()
                    if (remoteConfig?.firstClickInter != null && remoteConfig.firstClickInter.value && AdCounters.firstclickB) {

                        val counter = WifiController.getFirstClickCounter()

                        if (AdCounters.firstclickA == counter) {
                            AdCounters.firstclickB = false
                            source = "video"
                            showLoadingDialog()
                            Handler().postDelayed(
                                SelectVideoUiAction(this, 3),
                                1000
                            )
                        } else {
                            AdCounters.firstclickA++
                            CalculateVideoFragment.data = "link"

                            androidx.navigation.fragment.NavHostFragment.findNavController(this)
                                .navigate(R.id.selectVideoFragment)
                        }

                    }

                    else {
                        val remoteConfig1 = WifiController.getConfig()
                        if (remoteConfig1?.counterInter != null && remoteConfig1.counterInter.value) {

                            if (AdCounters.interCounter >= WifiController.getInterstitialCount()) {
                                source = "video"
                                showLoadingDialog()

                                Handler().postDelayed(
                                    SelectVideoUiAction(this, 3),
                                    1000
                                )
                            } else {
                                AdCounters.interCounter++
                                CalculateVideoFragment.data = "link"

                                androidx.navigation.fragment.NavHostFragment.findNavController(this)
                                    .navigate(R.id.selectVideoFragment)
                            }
                        } else {
                            CalculateVideoFragment.data = "link"

                            androidx.navigation.fragment.NavHostFragment.findNavController(this)
                                .navigate(R.id.selectVideoFragment)
                        }

                    }
                } else {
                    CalculateVideoFragment.data = "link"

                    androidx.navigation.fragment.NavHostFragment.findNavController(this)
                        .navigate(R.id.selectVideoFragment)
                }

            }
        }


        // Starts with an empty list on a three-column grid. Status is set to this fragment, which
        // implements PingEditListener, and context is set to this fragment's context.
        adapter = ViewTypeAdapter(0).apply { context = requireContext(); status = this@SelectVideoFragment }
        adapter?.setData(listOf())
        binding?.recyclerView?.layoutManager = GridLayoutManager(requireContext(), 3)

        binding?.recyclerView?.adapter = adapter


        // Each value from liveData is passed to a SelectVideoAdAction built with this fragment and
        // code 0.
        sharedViewModel.liveData.observe(viewLifecycleOwner) { SelectVideoAdAction(this, 0)(it) }
        // Empty results are ignored, so the loading layout stays up until a non-empty list
        // arrives; then the grid replaces it.
        sharedViewModel.queryResult.observe(viewLifecycleOwner) { items ->
            if (items.isNotEmpty()) {
                updateRecyclerView(items)
                binding?.loadinglayout?.visibility = View.GONE
                binding?.recyclerView?.visibility = View.VISIBLE
            }
        }

        return binding?.root
    }

    companion object {
        /**
         * Kept in the companion so the ad reference survives outside any single fragment instance.
         */
        @JvmField var firstClickInterstitial: InterstitialAd? = null
        @JvmField var counterInterstitial: InterstitialAd? = null

        /**
         * Reads the media duration in milliseconds and formats it as hh:mm:ss. Example: 3,725,000
         * ms gives 1 hour, 125,000 % ... → 2 minutes, 5 seconds, so "01:02:05". If the source
         * can't be set it returns "00:00:00", and the retriever is released on both paths.
         */
        fun formatVideoDuration(filePath: String): String {
            val retriever = MediaMetadataRetriever()

            try {
                retriever.setDataSource(filePath)
            } catch (e: Exception) {
                retriever.release()
                return "00:00:00"
            }

            val durationString =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // When the duration key is missing, this falls back to 0 and yields "00:00:00".
            val durationMs = durationString?.toLong() ?: 0L

            retriever.release()

            // Hours are not capped at 24, so 90,000,000 ms gives "25:00:00"; values of 100 hours
            // or more print more than two digits.
            val hours = durationMs / (1000 * 60 * 60)
            val minutes = (durationMs % (1000 * 60 * 60)) / (1000 * 60)
            val seconds = (durationMs % (1000 * 60)) / 1000

            return String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }


    /**
     * Takes whatever ad the provider currently holds. If there is one, it marks an interstitial as
     * showing, resets the provider and schedules the pending action before calling c and b on the
     * ad with callback code 14. With no ad it only schedules the action.
     */
    fun loadFirstClickInterstitial() {
        Log.d("_wifispots", "First Click Interstitial")
        // Retrieve the ad from the provider and handle its lifecycle for the first click interstitial
        InterstitialAdProvider(requireContext())
        firstClickInterstitial = InterstitialAdProvider.ad

        if (firstClickInterstitial != null) {
            WifiController.setInterstitialShowing(true)

            InterstitialAdProvider(requireContext()).resetAds()
            // Scheduled before the ad calls, so the 50 ms action is queued on the main looper
            // regardless of what the ad calls do.
            navigateAfterDelay()

            firstClickInterstitial?.c(requireActivity())
            firstClickInterstitial?.b(FullScreenAdCallback2(14))
        } else {
            // If the ad didn't load, just proceed with the action
            navigateAfterDelay()
        }
    }


    /**
     * Uses the main looper explicitly, so it can be called from any thread.
     */
    fun navigateAfterDelay() {
        // Runs the pending action on the main thread after a short delay
        Handler(Looper.getMainLooper()).postDelayed(
            SelectVideoUiAction(this, 6),
            50
        )
    }


    /**
     * Same flow as loadFirstClickInterstitial, but callback code 13, and it restarts the counter
     * cycle.
     */
    fun loadCounterInterstitial() {
        Log.d("_wifispots", "Counter Interstitial")
        // Fetch the interstitial ad from the provider
        InterstitialAdProvider(requireContext())
        counterInterstitial = InterstitialAdProvider.ad

        // Check if the interstitial ad is ready
        if (counterInterstitial != null) {
            WifiController.setInterstitialShowing(true)
            // Reset the counter and the ads
            AdCounters.interCounter = 1
            InterstitialAdProvider(requireContext()).resetAds()
            navigateAfterDelay()
            // Show the ad and attach its callback
            counterInterstitial?.c(requireActivity())
            counterInterstitial?.b(FullScreenAdCallback2(13))
        } else {
            navigateAfterDelay()
        }

    }

    /**
     * Stops the shimmer and reveals the real layout before handing the list to the adapter; an
     * empty list shows the no-files views instead.
     */
    private fun updateRecyclerView(videoList: List<Any>) {
        if (videoList.isNotEmpty()) {  // Check if videoList is not empty
            binding!!.skeletonLayout.isShimmerAnimationRunning = false
            binding!!.skeletonLayout.showOriginal()
            adapter?.setData(videoList)
        } else {
            showNoFilesFound()
        }
    }


    private fun showNoFilesFound() {

        // Both views are brought to the front so they draw over the grid and skeleton in the same
        // parent.
        binding!!.nofilestxt.visibility = View.VISIBLE
        binding!!.nofilesfound.visibility = View.VISIBLE
        binding!!.nofilestxt.bringToFront()
        binding!!.nofilesfound.bringToFront()

    }


    override fun onDestroy() {
        // Releases the native ad before the fragment is destroyed and drops the reference, so a
        // second call does nothing.
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
}
