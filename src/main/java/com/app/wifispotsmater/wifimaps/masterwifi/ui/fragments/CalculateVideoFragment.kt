/*
 * Shows a chosen video's thumbnail and its duration as hh:mm:ss, with an optional native ad, and
 * decides whether leaving the screen first shows an interstitial. The toolbar back button and the
 * system back press both go through handleBackPress. It checks a one-time first-click rule, then a
 * repeating click-counter rule. When an ad is due, it records "back" in pendingAction, shows a
 * blocking dialog for one second, then calls a show method, which posts the delayed task that
 * completes the action. The video path lives in the companion object and must be set before the
 * view is created. The loaded native ad is kept across view recreation and released in onDestroy.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import app.ads.InterstitialAdProvider
import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.app.Dialog
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.bumptech.glide.Glide
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import app.core.NetworkSettingsHelper
import counters.AdCounters
import androidx.navigation.fragment.NavHostFragment
import app.purchase.AppUtils
import app.wifi.callbacks.CalculateVideoAction
import app.wifi.callbacks.CalculateVideoDelayedTask
import app.wifi.callbacks.FullScreenAdCallback2

class CalculateVideoFragment : Fragment() {

    /**
     * Companion fields are shared by every instance; videoPath is read only in onCreateView, and
     * data reads and writes that same field.
     */
    companion object{
        var videoPath = ""
        var data: String get() = videoPath; set(v) { videoPath = v }
        /**
         * These two fields are written only by showCounterInterstitial and
         * showFirstClickInterstitial and hold the ad each one last took from the provider.
         */
        @JvmField var counterInterstitial: InterstitialAd? = null
        @JvmField var firstClickInterstitial: InterstitialAd? = null
    }
    /**
     * Kept at fragment level so a recreated view reuses this ad instead of requesting a new one.
     */
    var nativeAd: NativeAd? = null
    var loadingDialog: Dialog? = null
    var viewHolder: NetworkSettingsHelper? = null
    /**
     * In the shown code it is set only by handleBackPress, and always to "back", just before an
     * interstitial is scheduled.
     */
    var pendingAction = ""

    /**
     * The first-click rule wins when both apply; each rule also needs the provider to have an ad.
     * With getFirstClickCounter() returning 2 and firstClickCount at 0, the first two presses
     * increment and pop, and the third matches and schedules the ad.
     */
    fun handleBackPress() {
        if (InterstitialAdProvider(requireActivity()).ad != null && WifiController.getConfig()?.firstClickInter?.value == true && AdCounters.firstClickActive) {
            if (AdCounters.firstClickCount == WifiController.getFirstClickCounter()) {
                // Cleared before the delay, so the first-click ad is scheduled at most once while
                // the flag stays false; later presses fall through to the counter rule.
                AdCounters.firstClickActive = false
                pendingAction = "back"
                showLoadingDialog()
                // This branch does not pop the back stack itself; the posted task run by the show
                // method completes pendingAction.
                Handler().postDelayed({
                    loadingDialog?.cancel()
                    showFirstClickInterstitial()
                }, 1000)
            } else {
                AdCounters.firstClickCount++
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
        else if (InterstitialAdProvider(requireActivity()).ad != null && WifiController.getConfig()?.counterInter?.value == true ) {
            // Uses >=, so a count already past the threshold still triggers the ad on the next
            // press.
            if (AdCounters.counterClicks >= WifiController.getInterstitialCount()) {
                pendingAction = "back"
                showLoadingDialog()
                Handler().postDelayed({
                    loadingDialog?.cancel()
                    showCounterInterstitial()
                }, 1000)
            } else {
                AdCounters.counterClicks++
                InterstitialAdProvider(requireContext()).refreshAds(false)
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
        else{
            // With no provider ad or both config flags off, back navigates at once.
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    private fun postDelayedTask(){
        // Posted to the main looper, so the task runs on the UI thread 50 ms later whatever thread
        // calls this.
        Handler(Looper.getMainLooper()).postDelayed(CalculateVideoDelayedTask(this, 2), 50)
    }

    fun showCounterInterstitial(){
        Log.d("_wifispots", "Counter Interstitial")
        counterInterstitial = InterstitialAdProvider(requireContext()).ad
        if (counterInterstitial != null){
            WifiController.setInterstitialShowing(true)
            // Restarts the count at 1, not 0. With a threshold of 3, the ad shows on the third
            // press and again three presses later. postDelayedTask then finishes the pending
            // action without running the ad checks again.
            AdCounters.counterClicks = 1
            InterstitialAdProvider(requireContext()).resetAds()
            // The task is posted before show(), so navigation happens while the ad is on screen.
            postDelayedTask()
            counterInterstitial?.show(requireActivity())
            // The callback is attached after show() is called; the argument 1 here and 2 in
            // showFirstClickInterstitial is the only difference between the two.
            counterInterstitial?.fullScreenContentCallback = FullScreenAdCallback2(1)
        } else {
            // With no ad available, the delayed task still completes the pending action.
            postDelayedTask()
        }
    }

    /**
     * Mirrors showCounterInterstitial but leaves counterClicks unchanged.
     */
    fun showFirstClickInterstitial(){
        Log.d("_wifispots","First Click Interstitial")
        firstClickInterstitial = InterstitialAdProvider(requireContext()).ad
        if (firstClickInterstitial != null){
            WifiController.setInterstitialShowing(true)
            InterstitialAdProvider(requireContext()).resetAds()
            postDelayedTask()
            firstClickInterstitial?.show(requireActivity())
            firstClickInterstitial?.fullScreenContentCallback = FullScreenAdCallback2(2)
        } else {
            postDelayedTask()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback only intercepts back presses while
        // the fragment is started and is removed on destroy; enabled from the start.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        TemplateView.k = WifiController.getConfig()?.calculateVideoNative?.cta_color
        val v =
            layoutInflater.inflate(R.layout.fragment_calculate_video, container, false)
        // The casts check type too. Lookups whose result is unused only confirm the view exists
        // and has that class: a missing view throws NullPointerException, and a wrong class throws
        // ClassCastException.
        val backButton = requireChildView(v, R.id.backpressBtn) as ImageView
        requireChildView(v, R.id.constraintLayout7) as ConstraintLayout
        requireChildView(v, R.id.cta) as AppCompatButton
        val templateView = requireChildView(v, R.id.down_my_template) as TemplateView
        val durationText = requireChildView(v, R.id.durationTxt) as TextView
        val frameLayout = requireChildView(v, R.id.frameLayout) as FrameLayout
        val thumbnailView = requireChildView(v, R.id.imageholder) as ImageView
        requireChildView(v, R.id.img001) as ImageView
        requireChildView(v, R.id.materialCardView8) as MaterialCardView
        val nativeContainer = requireChildView(v, R.id.nativeContainer) as ConstraintLayout
        requireChildView(v, R.id.nativelayout) as ConstraintLayout
        val skeletonLayout = requireChildView(v, R.id.skeletonLayout) as SkeletonRelativeLayout
        val testAgainButton = requireChildView(v, R.id.testagainBtn) as MaterialButton
        requireChildView(v, R.id.text001) as TextView
        val holder = NetworkSettingsHelper(0)
        holder.root = v as ConstraintLayout
        holder.backButton = backButton
        holder.templateView = templateView
        holder.durationText = durationText
        holder.frameLayout = frameLayout
        holder.thumbnailView = thumbnailView
        holder.nativeContainer = nativeContainer
        holder.skeletonLayout = skeletonLayout
        holder.testAgainButton = testAgainButton
        // After this, all view access goes through viewHolder.
        viewHolder = holder
        // A new dialog per view creation; showLoadingDialog sets its content each time it is
        // shown.
        loadingDialog = Dialog(requireContext())
        viewHolder?.backButton?.let {
            AppUtils.setOnSafeClickListener(it){
                handleBackPress()
            }
        }

        // A null config or missing calculateVideoNative counts as off and hides the container.
        if(WifiController.getConfig()?.calculateVideoNative?.value == true && !SplashActivity.onboardingDone) {
            // With a null key neither branch runs, so the container keeps its visibility from the
            // layout.
            WifiController.getConfig()?.calculateVideoNative?.key?.let { key ->


                if (nativeAd == null) {
                    viewHolder?.skeletonLayout?.a()
                    viewHolder?.skeletonLayout?.b()
                    viewHolder?.templateView?.visibility = View.GONE
                    // The container is shown before the load finishes; both paths stop the skeleton.
                    viewHolder?.nativeContainer?.visibility = View.VISIBLE
                    val adLoader = AdLoader.Builder(requireContext(), key)
                        .forNativeAd {
                            // Stored before binding, so a later onCreateView takes the reuse
                            // branch.
                            nativeAd = it
                            viewHolder?.templateView?.setNativeAd(nativeAd)
                            viewHolder?.skeletonLayout?.c()
                            viewHolder?.templateView?.visibility = View.VISIBLE
                        }
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                viewHolder?.skeletonLayout?.c()
                            }
                        })
                        .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                                .setRequestCustomMuteThisAd(true)
                                .build()
                        )
                        .build()
                    adLoader.loadAd(AdRequest.Builder().build())
                }else{

                    // Reuse path: the cached ad is bound directly with no skeleton or network
                    // request.
                    viewHolder?.nativeContainer?.visibility = View.VISIBLE
                    viewHolder?.templateView?.setNativeAd(nativeAd)

                }
            }

        }else{
            viewHolder?.nativeContainer?.visibility = View.GONE
        }

        // An empty path skips both thumbnail and duration, leaving the layout's defaults.
        if (videoPath != ""){
            viewHolder?.thumbnailView?.let {
                Glide.with(requireContext())
                    .load(videoPath)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .into(it)

            }

            viewHolder?.durationText?.let {

                val retriever = MediaMetadataRetriever()

                try {
                    val videoUri = videoPath
                    retriever.setDataSource(videoUri)
                } catch (e: RuntimeException) {
                    retriever.release()
                    it.text = "00:00:00"
                    return@let
                }

                val durationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

                // Missing duration metadata becomes 0 and displays as 00:00:00.
                val duration = durationString?.toLong() ?: 0L
                retriever.release()

                // Converting milliseconds to hours, minutes and seconds format
                val hours = duration / (1000 * 60 * 60)
                val minutes = duration % (1000 * 60 * 60) / (1000 * 60)
                val seconds = duration % (1000 * 60 * 60) % (1000 * 60) / 1000
                // For 3723500 ms: hours 1, remainder 123500 gives minutes 2, then 3500 gives
                // seconds 3, shown as "01:02:03".
                val formattedDuration = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                it.text = formattedDuration

            }
        }

        viewHolder?.testAgainButton?.let {
            AppUtils.setOnSafeClickListener(it){
                // The trailing () invokes the action object as a function immediately on each
                // click.
                CalculateVideoAction(this, 1)()

            }
        }
        // Same object as v, returned through the holder.
        return viewHolder?.root
    }

    // Looks up a child of the inflated layout and fails when the layout lacks it
    private fun requireChildView(root: View, id: Int): View =
        androidx.viewbinding.ViewBindings.findChildViewById(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Needs the dialog created in onCreateView. Being non-cancelable, neither back nor outside
     * taps close it; only the cancel() in the delayed handlers does.
     */
    fun showLoadingDialog(){

        loadingDialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loadingDialog?.setContentView(R.layout.ad_loading_dialog)
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }


    /**
     * The native ad is released on fragment destroy, not view destroy, so it survives view
     * recreation until the fragment itself goes away.
     */
    override fun onDestroy() {
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
}
