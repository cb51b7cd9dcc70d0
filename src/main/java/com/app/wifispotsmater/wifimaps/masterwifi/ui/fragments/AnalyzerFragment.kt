/*
 * Shows a Wi‑Fi channel analyzer screen. onCreateView inflates the layout, checks that every
 * required view is present and stores them in an AnalyzerBinding. It then wires the band cards,
 * the scan action and the network-state observer, and asks the scanner service to update. Each
 * onResume, while the fragment is added, builds a fresh ChannelGraphHelper and
 * ChannelGraphAdapter, puts the adapter's graph views into the binding and registers the adapter
 * with MainContext's scanner service; onPause unregisters that same adapter, so the two calls come
 * in pairs. A native ad is requested on a resume when the remote config enables it, and is kept in
 * nativeAd for later resumes until onDestroy.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.app.Dialog
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.wifi.callbacks.AnalyzerVisibilityHandler
import app.wifi.callbacks.WifiScanAction
import callback.AnalyzerCallback
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.internal.ads.AnalyzerBinding
import com.google.android.material.card.MaterialCardView
import graph.ChannelGraphAdapter
import graph.ChannelGraphHelper
import listener.AnalyzerListener
import main.MainContext
import scanner.ScanResultsListener
import app.purchase.launchSequence as executeAsyncTask
import app.purchase.setOnSafeClickListener as setSafeOnClickListener
import viewmodel.SharedViewModel
import wifi.WifiBand

class AnalyzerFragment : Fragment(), ScanResultsListener, AnalyzerListener, AnalyzerCallback {
    lateinit var sharedViewModel: SharedViewModel
    var dialog: Dialog? = null
    var channelGraphHelper: ChannelGraphHelper? = null
    lateinit var channelGraphAdapter: ChannelGraphAdapter
    var recyclerView: RecyclerView? = null
    /**
     * Throws a NullPointerException if read before onCreateView has set recyclerView.
     */
    val acesspoint_recyclerview get() = recyclerView!!
    lateinit var wifiManager: WifiManager
    /**
     * Kept past onDestroyView, so a recreated view can reuse the loaded ad instead of requesting a
     * new one; it is released only in onDestroy.
     */
    var nativeAd: NativeAd? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The safe-call chain assigns null when there is no remote data model or no analyzerNative
        // entry.
        TemplateView.k = WifiController.getRemoteDataModel()?.analyzerNative?.cta_color
        val view = layoutInflater.inflate(R.layout.fragment_analyzer, container, false)

        // Every view of the layout must be present, as with a generated view binding
        fun <T : View> findRequired(id: Int): T =
            (androidx.viewbinding.ViewBindings.findChildViewById<View>(view, id) as T?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        findRequired<RelativeLayout>(R.id.Rl_graph)
        val alldevicestext = findRequired<TextView>(R.id.alldevicestext)
        val channeldeviceInfo = findRequired<RecyclerView>(R.id.channeldevice_info)
        findRequired<AppCompatButton>(R.id.cta)
        val downMyTemplate = findRequired<TemplateView>(R.id.down_my_template)
        val firsttab = findRequired<MaterialCardView>(R.id.firsttab)
        val graphFlipper = findRequired<ViewFlipper>(R.id.graphFlipper)
        val graphRefresh = findRequired<SwipeRefreshLayout>(R.id.graphRefresh)
        findRequired<ImageView>(R.id.imageView47)
        findRequired<ImageView>(R.id.img001)
        val internetnotconnectedlayout = findRequired<ConstraintLayout>(R.id.internetnotconnectedlayout)
        findRequired<MaterialCardView>(R.id.mat)
        val nativeContainer = findRequired<ConstraintLayout>(R.id.nativeContainer)
        val nativelayout = findRequired<ConstraintLayout>(R.id.nativelayout)
        val offlinedeviceTxt = findRequired<TextView>(R.id.offlinedeviceTxt)
        val onlinedeviceTxt = findRequired<TextView>(R.id.onlinedeviceTxt)
        val onlinelayout = findRequired<ConstraintLayout>(R.id.onlinelayout)
        findRequired<RelativeLayout>(R.id.rl_recyclerviewchannel)
        val secondtab = findRequired<MaterialCardView>(R.id.secondtab)
        val skeletonLayout = findRequired<SkeletonRelativeLayout>(R.id.skeletonLayout)
        findRequired<TextView>(R.id.text001)
        findRequired<TextView>(R.id.textView58)
        val thirdtab = findRequired<MaterialCardView>(R.id.thirdtab)
        val turnwifionBtn = findRequired<MaterialCardView>(R.id.turnwifionBtn)

        // The view arguments are passed in the order the AnalyzerBinding constructor expects, so reordering
        // them would mix up the views.
        binding = AnalyzerBinding(
            view as ConstraintLayout, alldevicestext, channeldeviceInfo, downMyTemplate, firsttab,
            graphFlipper, graphRefresh, internetnotconnectedlayout, nativeContainer, nativelayout,
            offlinedeviceTxt, onlinedeviceTxt, onlinelayout, secondtab, skeletonLayout, thirdtab,
            turnwifionBtn
        )
        // Kept so that acesspoint_recyclerview can return the channel-device list without going
        // through the binding.
        recyclerView = channeldeviceInfo
        // Scoped to the activity, so every fragment of the same activity gets the same
        // SharedViewModel and the same networkState.
        sharedViewModel =
            ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        binding?.p?.setSafeOnClickListener {
            WifiScanAction(this, 0)()
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which is
        // when onDestroyView may clear the shared binding.
        sharedViewModel.networkState.observe(viewLifecycleOwner) {
            AnalyzerVisibilityHandler(this, 0)(it)
        }
        // A new Dialog is built on each view creation, tied to the context current at that time.
        dialog = Dialog(requireContext())
        // Taken from the application context, so the manager does not keep a reference to the
        // activity.
        wifiManager = (requireActivity().applicationContext.getSystemService(Context.WIFI_SERVICE)) as WifiManager
        if (isAdded) {
            lifecycleScope.executeAsyncTask({ }, { }, { })
        }

        // Each band card resets all three cards, highlights itself and its text, and then flips to
        // the graph of that band.
        binding?.d?.setOnClickListener {
            updateCardColors(binding?.d, binding?.b)
            selectBand(WifiBand.GHZ2)
        }

        binding?.m?.setOnClickListener {
            updateCardColors(binding?.m, binding?.k)
            selectBand(WifiBand.GHZ5)
        }

        binding?.o?.setOnClickListener {
            updateCardColors(binding?.o, binding?.j)
            selectBand(WifiBand.GHZ6)
        }

        // Runs once per view creation; the graph adapter is built and registered only later, in
        // onResume.
        refreshWifiData()

        return binding?.a
    }

    override fun onResume() {
        super.onResume()
        if (isAdded) {
            val sharedPrefs1 =
                requireActivity().getSharedPreferences("AppSharedScreen", Context.MODE_PRIVATE)
            sharedPrefs1.edit()
            // A new helper and adapter are built on every resume, so the graph views are replaced
            // rather than carried over from the previous resume.
            channelGraphHelper = ChannelGraphHelper(requireActivity())
            channelGraphAdapter = ChannelGraphAdapter(channelGraphHelper!!)
            // Clearing first stops graph views from an earlier resume from piling up beside the
            // new ones.
            binding?.e?.removeAllViews()
            for (view in channelGraphAdapter.graphViews()) {
                binding?.e?.addView(view)
            }

            // Only this adapter receives the scan updates
            val service = MainContext.INSTANCE.scannerService
            // onPause unregisters this same instance, which is why the adapter is held in a field
            // rather than a local.
            service.register(channelGraphAdapter)

            Log.d("WifiController", "AnalyzerFragment_OnResume")

            // The ad path runs only when the remote flag is exactly true and ads are not disabled.
            // For example, a null flag takes the else branch and sets h to GONE.
            if (WifiController.getRemoteDataModel()?.analyzerNative?.value == true && !SplashActivity.adsDisabled) {
                // let runs even for a null key; the null check then skips both branches and leaves
                // the views as they were.
                WifiController.getRemoteDataModel()?.analyzerNative?.key.let { adId ->
                    if (adId != null) {

                        // A new request is made only while no ad is stored; once one has loaded,
                        // later resumes reuse nativeAd.
                        if (nativeAd == null) {
                            binding?.n?.a()
                            binding?.n?.b()
                            binding?.c?.visibility = View.GONE
                            binding?.h?.visibility = View.VISIBLE
                            val nativeAdBuilder = AdLoader.Builder(requireContext(), adId)
                            // The loaded ad is stored before it is shown, so the else branch of a
                            // later resume can show it again.
                            nativeAdBuilder.forNativeAd { ad: NativeAd ->
                                this.nativeAd = ad
                                binding?.c?.setNativeAd(ad)
                            }
                            nativeAdBuilder.withAdListener(object : AdListener() {
                                /**
                                 * Called when the ad fails to load.
                                 */
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    // On failure nativeAd stays null, so the next resume makes a
                                    // new request.
                                    binding?.h?.visibility = View.GONE
                                }

                                /**
                                 * Called when the ad is loaded.
                                 */
                                override fun onAdLoaded() {
                                    super.onAdLoaded()
                                    // c becomes visible only after a successful load; until then
                                    // it stays GONE from the setup above.
                                    binding?.c?.visibility = View.VISIBLE
                                }
                            })
                            val options: NativeAdOptions =
                                NativeAdOptions.Builder().build()
                            nativeAdBuilder.withNativeAdOptions(options)
                            val build: AdLoader = nativeAdBuilder.build()
                            build.loadAd(AdRequest.Builder().build())
                        } else {
                            // Reuse path: shows the stored ad again without a new request.
                            binding?.h?.visibility = View.VISIBLE
                            binding?.i?.visibility = View.VISIBLE
                            binding?.c?.setNativeAd(nativeAd)
                        }
                    }
                }
            } else {
                binding?.h?.visibility = View.GONE
            }
        }
    }

    /**
     * Resets all three cards and texts first, then highlights the given pair; reversing this order
     * would overwrite the highlight. For example, tapping m passes m and k: m gets mainthemecolor
     * and k turns white, while d, o, b and j get homecardbackground and black. A null argument
     * leaves that view in its reset color.
     */
    fun updateCardColors(
        textStrength: MaterialCardView?, textHeader: TextView?
    ) {
        val bgColor = ContextCompat.getColorStateList(
            requireContext(), R.color.homecardbackground
        )
        binding?.d?.setCardBackgroundColor(bgColor)
        binding?.m?.setCardBackgroundColor(bgColor)
        binding?.o?.setCardBackgroundColor(bgColor)
        binding?.b?.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.black
            )
        )
        binding?.k?.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.black
            )
        )
        binding?.j?.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.black
            )
        )
        val bgColor1 = ContextCompat.getColorStateList(
            requireContext(), R.color.mainthemecolor
        )
        textStrength?.setCardBackgroundColor(bgColor1)
        textHeader?.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.white
            )
        )

    }

    // The graph flipper shows the band's first graph.
    fun selectBand(band: WifiBand) {
        // indexOfFirst gives -1 when no graph has the band, and that value goes to displayedChild
        // unchanged. channelGraphAdapter is lateinit, so an earlier onResume must have built it.
        binding?.e?.displayedChild = channelGraphAdapter.graphs.indexOfFirst { it.band == band }
    }

    // Shows the refresh indicator while the scanner updates its data and graphs
    fun refreshWifiData() {
        binding?.f?.isRefreshing = true
        val scannerService = MainContext.INSTANCE.scannerService
        scannerService.update()
        binding?.f?.isRefreshing = false
    }


    override fun onScanResults(scanResults: List<ScanResult>) {
    }

    // Takes out the adapter this resume registered; the next onResume registers a new one.
    override fun onPause() {
        MainContext.INSTANCE.scannerService.unregister(channelGraphAdapter)
        super.onPause()
    }

    override fun onDestroyView() {
        // binding is static, so another instance may already have replaced it; it is cleared only
        // when its a is this fragment's own view.
        if (binding?.a === view) {
            binding = null
        }
        super.onDestroyView()
    }

    companion object {
        var analyzerReady = false
        @JvmField var binding: AnalyzerBinding? = null
    }


    override fun onDestroy() {
        // Destroyed here rather than in onDestroyView because the ad outlives view recreation;
        // nulling it drops the last reference this fragment holds.
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
}
