/*
 * Runs a speed-test screen and the interstitial-ad gating that leads from it to the result screen.
 * onCreateView inflates the layout, checks that every expected child view exists, and wraps a
 * subset of them in a binding. It also creates the loading dialog, sets the gauge and the test
 * timeout, and starts a background thread. showAdAndNavigate and the companion's static ad slots
 * share process-wide counters in AdCounters, so gating state outlives any one fragment instance.
 * The binding is cleared in onDestroyView, and onDestroy launches a stop action.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.wifi.functions.NoArgLambda
import app.ads.InterstitialAdProvider
import app.wifi.callbacks.BackPressedCallback
import app.wifi.callbacks.CheckSpeedTestCoroutine
import app.wifi.callbacks.DelayedAction
import app.wifi.callbacks.StopSpeedTestLambda
import app.wifi.callbacks.checkSpeedTest
import app.purchase.AppUtils
import androidx.navigation.fragment.NavHostFragment
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import speedtest.SpeedTestConfig
import com.airbnb.lottie.LottieAnimationView
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import app.core.LoadingViewHolder as CheckSpeedTestBinding
import com.app.wifispotsmater.wifimaps.masterwifi.firebase.RemoteDataModel
import com.github.anastr.speedviewlib.PointerSpeedometer
import com.google.android.material.card.MaterialCardView
import com.google.android.gms.ads.interstitial.InterstitialAd
import counters.AdCounters
import gauges.SpeedometerHelper

class CheckSpeedTestFragment : Fragment() {
    var currentSpeed: Float = 0f
    var loadingDialog: Dialog? = null
    var loadingShown: Boolean = false

    val downloadSizeBytes = 200000
    val uploadSizeBytes = 10000
    /**
     * Its timeout is set in onCreateView before the background thread starts.
     */
    val speedTest = SpeedTestConfig()
    val speedTestUrl = "https://testmy.net/"

    companion object {
        /**
         * These are static, so an ad stored here is shared by every instance of this fragment.
         */
        @JvmField var firstClickInterstitial: InterstitialAd? = null
        @JvmField var counterInterstitial: InterstitialAd? = null
        /**
         * These accessors only alias the JvmFields, so writes through either name change the same
         * storage.
         */
        var firstClickAd get() = firstClickInterstitial; set(value) { firstClickInterstitial = value }
        var counterAd get() = counterInterstitial; set(value) { counterInterstitial = value }

        /**
         * Each step reads fragment.binding afresh and does nothing when it is null, so calling
         * this after onDestroyView has no effect. It hides the three loading views and shows the
         * three result views.
         */
        fun showResults(fragment: CheckSpeedTestFragment) {
            fragment.binding?.let {
                (it.loadingAnimation as LottieAnimationView?)?.visibility = View.GONE
            }
            fragment.binding?.run {
                loadingView?.visibility = View.GONE
            }
            fragment.binding?.let {
                (it.loadingOverlay as LottieAnimationView?)?.visibility = View.GONE
            }
            fragment.binding?.let {
                (it.resultText as TextView?)?.visibility = View.VISIBLE
            }
            fragment.binding?.run {
                resultView?.visibility = View.VISIBLE
            }
            fragment.binding?.let {
                (it.secondaryResultText as TextView?)?.visibility = View.VISIBLE
            }
        }
    }

    fun showAdAndNavigate() {
        // This is started before the ad checks below and is not awaited here.
        CoroutineLauncher.launch(CoroutineScope(Dispatchers.Main),
            null,
            CheckSpeedTestCoroutine(this, null),
            3)
        val activity: FragmentActivity = requireActivity()
        InterstitialAdProvider(activity)
        if (InterstitialAdProvider.getAd() != null) {
            val config: RemoteDataModel? = WifiController.getConfig()
            // The first-click path runs only while the remote flag is on and the pending flag is
            // set, and its return skips the counter path. Example: if the remote counter is 3 and
            // the local one is 1, the first two calls raise it to 2 and then 3 and navigate
            // directly. The third call matches, clears pending and shows the dialog.
            if (config?.firstClickInter?.value == true && AdCounters.firstClickPending) {
                val firstClickCounter = WifiController.getFirstClickCounter()
                if (firstClickCounter == AdCounters.firstClickCounter) {
                    AdCounters.firstClickPending = false
                    showLoadingDialog()
                    // The no-argument Handler binds to the calling thread's looper, so this must
                    // run on a looper thread. The dialog stays up for the one-second delay.
                    Handler().postDelayed(DelayedAction(this, 0), 1000L)
                    return
                } else {
                    AdCounters.firstClickCounter++
                    val navController = NavHostFragment.findNavController(this)
                    navController.navigate(R.id.action_checkSpeedTestFragment_to_speedtestResultFragment)
                    return
                }
            }
        }
        val activity2: FragmentActivity = requireActivity()
        InterstitialAdProvider(activity2)
        if (InterstitialAdProvider.getAd() != null) {
            val config2: RemoteDataModel? = WifiController.getConfig()
            // This path is reached when the first-click path did not apply. Example: with a limit
            // of 2 and a counter of 0, two calls raise it to 1 and then 2 and navigate. Every
            // later call finds 2 >= 2 and posts action 1, because nothing in this method resets
            // the counter.
            if (config2?.counterInter?.value == true) {
                val interstitialCount = WifiController.getInterstitialCount()
                val counter = AdCounters.interstitialCount
                if (counter >= interstitialCount) {
                    showLoadingDialog()
                    Handler().postDelayed(DelayedAction(this, 1), 1000L)
                    return
                } else {
                    AdCounters.interstitialCount++
                    InterstitialAdProvider(requireContext()).refreshAds(false)
                    val navController2 = NavHostFragment.findNavController(this)
                    navController2.navigate(R.id.action_checkSpeedTestFragment_to_speedtestResultFragment)
                    return
                }
            }
        }
        // This is the fallback when no ad is loaded or both remote flags are off.
        val navController3 = NavHostFragment.findNavController(this)
        navController3.navigate(R.id.action_checkSpeedTestFragment_to_speedtestResultFragment)
    }

    var backPressedOnce = false
    val testTarget get() = speedTestUrl
    val testLabel = "download"

    /**
     * Runs action 7 synchronously on the calling thread rather than posting it.
     */
    fun continueTest() = DelayedAction(this, 7).run()

    /**
     * Calls checkSpeedTest first and then schedules action 4; closeApp takes the same path.
     */
    fun handleBackPress() {
        checkSpeedTest(this)
        startSpeedTestDelayed()
    }

    fun closeApp() = handleBackPress()

    fun startSpeedTestDelayed() {
        // Using the main looper explicitly lets this be called from any thread, and action 4 then
        // runs on the main thread after 50 ms.
        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(this, 4), 50L)
    }

    fun showLoadingDialog() {
        // Requires onCreateView to have created loadingDialog first. Because the dialog is not
        // cancelable, back presses and outside touches do not dismiss it.
        loadingDialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loadingDialog?.setContentView(R.layout.ad_loading_dialog)
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with the fragment as lifecycle owner removes the callback automatically when
        // the fragment is destroyed.
        val onBackPressedCallback =
            BackPressedCallback(this, 1)
        requireActivity().onBackPressedDispatcher.addCallback(this,
            onBackPressedCallback)
    }

    var binding: CheckSpeedTestBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        var inflate = layoutInflater.inflate(R.layout.fragment_check_speed_test, container, false)

        // Looks up a required child view and fails with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            val child = androidx.viewbinding.ViewBindings.findChildViewById<View>(inflate, id) as T?
            return child ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(id))
        }

        // Every listed view is checked even when its result is discarded, so a layout missing any
        // one of them fails here with its resource name before the binding is built.
        val backpressBtn = requireChild<ImageView>(R.id.backpressBtn)
        requireChild<ConstraintLayout>(R.id.constraintLayout10)
        requireChild<ConstraintLayout>(R.id.constraintLayout11)
        requireChild<ConstraintLayout>(R.id.constraintLayout12)
        requireChild<ConstraintLayout>(R.id.constraintLayout17)
        requireChild<ConstraintLayout>(R.id.constraintLayout21)
        requireChild<ConstraintLayout>(R.id.constraintLayout22)
        requireChild<ConstraintLayout>(R.id.constraintLayout23)
        requireChild<ConstraintLayout>(R.id.constraintLayout7)
        requireChild<ConstraintLayout>(R.id.constraintLayout8)
        requireChild<ConstraintLayout>(R.id.constraintLayout9)
        val downloadTxt = requireChild<TextView>(R.id.downloadTxt)
        requireChild<ImageView>(R.id.imageView26)
        requireChild<ImageView>(R.id.imageView27)
        requireChild<ImageView>(R.id.imageView28)
        requireChild<ImageView>(R.id.imageView29)
        requireChild<ImageView>(R.id.imageView30)
        val jittertxt = requireChild<TextView>(R.id.jittertxt)
        val jittertxtani = requireChild<LottieAnimationView>(R.id.jittertxtani)
        val loss = requireChild<TextView>(R.id.loss)
        val lossani = requireChild<LottieAnimationView>(R.id.lossani)
        requireChild<MaterialCardView>(R.id.materialCardView)
        val pingText = requireChild<TextView>(R.id.pingText)
        val pingani = requireChild<LottieAnimationView>(R.id.pingani)
        val speedmeter = requireChild<PointerSpeedometer>(R.id.speedmeter)
        requireChild<TextView>(R.id.textView11)
        requireChild<TextView>(R.id.textView13)
        requireChild<TextView>(R.id.textView14)
        requireChild<TextView>(R.id.textView16)
        requireChild<TextView>(R.id.textView3)
        requireChild<TextView>(R.id.textView4)
        requireChild<TextView>(R.id.textView6)
        val uploadTxt = requireChild<TextView>(R.id.uploadTxt)
        val view3 = requireChild<View>(R.id.view3)
        val view4 = requireChild<View>(R.id.view4)

        // Initialize the View Binding
        this.binding = CheckSpeedTestBinding(inflate as ConstraintLayout, backpressBtn, downloadTxt, jittertxt, jittertxtani, loss, lossani, pingText, pingani, speedmeter, uploadTxt, view3, view4)
        // A new dialog is created on each view creation, replacing any earlier one.
        loadingDialog = Dialog(requireContext())

        // Set the onClick listener for the back button
        binding?.backButton?.let {
            AppUtils.setOnSafeClickListener(it, NoArgLambda(this, 3))
        }

        (binding?.speedometer as PointerSpeedometer?)?.let {
            // The gauge starts at 100 before any measurement arrives.
            SpeedometerHelper.setSpeed(
                it,100f)
        }

        speedTest.timeout = 10000

        // This plain thread is neither joined nor interrupted anywhere in this class.
        val speedTestThread = Thread(DelayedAction(this, 3))
        speedTestThread.start()
        // Return the root view from the binding
        return binding?.root
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree, and after this showResults becomes a no-op.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same launcher pattern as showAdAndNavigate, here with the stop action, and is
        // tied to fragment destruction rather than view destruction.
        CoroutineLauncher.launch(CoroutineScope(Dispatchers.Main),
            null,
            StopSpeedTestLambda(this, null),
            3)

    }

}
