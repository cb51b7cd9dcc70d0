/*
 * Plays either a video from a given path or the first of four bundled raw videos, while a
 * ProgressRunnable advances the progress bar through the fragment's main-thread handler. onPause
 * cancels that handler's pending work and remembers whether anything was queued. onResume then
 * builds a new handler and reposts the saved progress task. The back button goes through
 * showAdAndGoBack, which applies the same first-click and counter ad gating as the quality test
 * screen but hands off to ShowAdRunnable.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.ads.InterstitialAdProvider
import app.wifi.callbacks.BackPressedCallback
import app.wifi.callbacks.ProgressRunnable
import app.wifi.callbacks.ShowAdRunnable
import app.wifi.callbacks.VideoCompletionListener
import counters.AdCounters
import com.app.wifispotsmater.wifimaps.masterwifi.databinding.VideoStreamingBinding
import app.purchase.setOnSafeClickListener
import androidx.navigation.fragment.NavHostFragment
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import kotlin.jvm.internal.Ref

/** Video streaming screen fragment. */
class VideoStreamingFragment : Fragment() {

    /**
     * Index of the next bundled video to play; onCreateView plays index 0 and advances it to 1.
     */
    var videoIndex = 0
    var binding: VideoStreamingBinding? = null
    lateinit var loadingDialog: Dialog
    /**
     * Replaced in onResume and nulled in onDestroy; calls made through it are skipped while it is
     * null.
     */
    var handler: Handler? = null
    var videoResources: List<Int> = listOf()
    var pendingAction: String = ""
    private var progressTask: ProgressRunnable? = null
    /**
     * Remembers across a pause whether the handler still had work queued, so onResume knows to
     * restart the progress task.
     */
    private var progressPending = false

    companion object {
        @JvmField var firstClickInterstitialAd: InterstitialAd? = null
        @JvmField var counterInterstitialAd: InterstitialAd? = null
        /**
         * Read once in onCreateView to choose the playback mode; it is not a JvmField, unlike the
         * ad fields.
         */
        var sourceType: String = ""
        var videoPath: String = ""
    }

    /** Shows an interstitial ad (if available), then navigates back. */
    fun showAdAndGoBack() {
        if (InterstitialAdProvider(requireActivity()).getAd() != null && WifiController.getConfig()?.firstClickInter?.value == true) {
            if (AdCounters.isFirstClickPending) {
                if (AdCounters.firstClickCount == WifiController.getFirstClickCounter()) {
                    AdCounters.isFirstClickPending = false
                    showLoadingDialog()
                    // ShowAdRunnable code 0 runs after the one-second delay while the loading
                    // dialog is showing.
                    Handler().postDelayed(ShowAdRunnable(this, 0), 1000L)
                } else {
                    AdCounters.firstClickCount++
                    NavHostFragment.findNavController(this).popBackStack()
                }
                return
            }
        }
        if (InterstitialAdProvider(requireActivity()).getAd() != null && WifiController.getConfig()?.counterInter?.value == true) {
            // The counter grows by one for each back that does not show an ad, until it reaches
            // the configured interstitial count.
            if (AdCounters.counterClickCount >= WifiController.getInterstitialCount()) {
                showLoadingDialog()
                Handler().postDelayed(ShowAdRunnable(this, 1), 1000L)
            } else {
                AdCounters.counterClickCount = (AdCounters.counterClickCount + 1)
                InterstitialAdProvider(requireContext()).refreshAds(false)
                NavHostFragment.findNavController(this).popBackStack()
            }
        } else {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 10))
    }

    /** Shows a loading dialog. */
    fun showLoadingDialog() {
        loadingDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loadingDialog.setContentView(R.layout.ad_loading_dialog)
        loadingDialog.setCancelable(false)
        loadingDialog.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the fragment's own layoutInflater rather than the inflater parameter.
        binding = VideoStreamingBinding.inflate(layoutInflater, container, false)
        loadingDialog = Dialog(requireContext())
        videoResources = listOf(
            R.raw.tiny,
            R.raw.small,
            R.raw.medium,
            R.raw.large
        )
        binding?.backButton?.setOnSafeClickListener { showAdAndGoBack() }
        // Must be created before animateProgress runs, because the first progress post goes
        // through this handler and is dropped if it is null.
        handler = Handler(Looper.getMainLooper())

        // Any value other than "path" plays the bundled list starting at videoIndex.
        if (sourceType == "path") {
            binding?.videoView?.setVideoURI(Uri.parse(videoPath))
            binding?.videoView?.start()
        } else {
            // Only the bundled mode gets a completion listener; a path video has no completion
            // handling here.
            playVideo(videoIndex)
            videoIndex++
            binding?.videoView?.setOnCompletionListener(VideoCompletionListener(this))
        }

        binding?.progressBar?.let { animateProgress(it) }
        return binding?.root
    }

    /** Posts the follow-up action to the main thread after a short delay. */
    fun deferAction() {
        Handler(Looper.getMainLooper()).postDelayed(
            ShowAdRunnable(this, 2),
            50
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.videoView?.stopPlayback()
        // Clears only this handler's queue. The delayed ShowAdRunnable posts use separate Handler
        // instances and are not removed.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        // Resetting the static value makes the next instance default to the bundled videos unless
        // sourceType is set again; videoPath is left as is.
        sourceType = ""
    }

    override fun onPause() {
        super.onPause()
        // Posted runnables are messages with what 0, so this is true whenever any callback,
        // including the progress task, is still queued on the handler.
        progressPending = handler?.hasMessages(0) == true
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // A fresh handler replaces the one emptied in onPause.
        handler = Handler(Looper.getMainLooper())
        if (progressPending) {
            progressPending = false
            // The stored task is reposted with the same 30 ms delay used at first start.
            progressTask?.let { handler?.postDelayed(it, 30L) }
        }
    }

    /** Plays a video resource at the given index. */
    fun playVideo(index: Int) {
        // Builds an android.resource URI for the raw id; indices outside 0 to 3 throw
        // IndexOutOfBoundsException.
        val videoUri = Uri.parse("android.resource://${requireActivity().packageName}/${videoResources[index]}")
        binding?.videoView?.setVideoURI(videoUri)
        binding?.videoView?.start()
    }

    /** Starts the step-by-step progress updates for the given bar. */
    fun animateProgress(progressBar: ProgressBar) {
        // 100 / 100L evaluates to the Long value 1.
        val step = 100 / 100L
        // The IntRef starts at 0 and is handed to the runnable as a shared mutable counter.
        val currentStep = Ref.IntRef()
        // Keeping the task in progressTask lets onResume repost it after a pause.
        progressTask = ProgressRunnable(currentStep, step, this, progressBar).also { handler?.postDelayed(it, 30L) }
    }
}
