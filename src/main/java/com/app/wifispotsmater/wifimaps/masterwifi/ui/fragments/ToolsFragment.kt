/*
 * Builds the Wi-Fi tools screen, runs its native ad, and gates the move to video selection behind
 * interstitial ads. onCreateView checks that every view in the layout exists, stores a binding in
 * the companion, creates four reusable dialogs and wires the cards to ToolsActions. onResume
 * starts a native ad request or reuses the cached ad, depending on remote config. openVideoSelect
 * picks among a first-click interstitial, a counter-based interstitial and plain navigation; the
 * ad paths show a loading dialog and post ToolsDismissNavTask one second later. onCreateView must
 * run before any dialog or interstitial method, because the dialogs and binding are only created
 * there.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import counters.AdCounters
import adhelper.AdLoadHelper
import adutil.AdExecutor
import adutil.AdLogger
import adloader.AdLoaderHandle
import adloader.NativeAdLoaderBuilder
import adclient.AdConfig
import com.google.android.gms.ads.AdRequest
import adrequest.AdRequestBuilder
import adrequest.AdRequestFactory
import com.google.android.gms.ads.interstitial.InterstitialAd
import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.app.Dialog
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
import androidx.fragment.app.Fragment
import app.wifi.callbacks.AdLoadCallback
import app.wifi.callbacks.DialogDismissListener
import app.wifi.callbacks.FullScreenAdCallback2
import app.wifi.callbacks.ToolsActions
import app.wifi.callbacks.ToolsDismissNavTask
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import androidx.viewbinding.ViewBindings
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.internal.ads.J8
import com.google.android.gms.internal.ads.O7
import com.google.android.gms.internal.ads.l8
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat
import app.core.NativeAdViewHolder as FragmentToolsBinding
import app.ads.InterstitialAdProvider
import java.util.Objects
import app.dispatch.AdLoadedListener
import com.google.android.gms.ads.nativead.NativeAd
import androidx.navigation.fragment.NavHostFragment
import speedtest.SpeedTestConfig
import app.purchase.setOnSafeClickListener

@Suppress("DEPRECATION")
class ToolsFragment : Fragment() {

    @JvmField val maxTimeout = 10000
    val minTimeout = 5000
    val helper = SpeedTestConfig()
    @JvmField val baseUrl = "https://testmy.net/"
    /**
     * Per-instance cache of a loaded native ad. onResume shows it again instead of requesting a
     * new one, and onDestroy destroys it.
     */
    var nativeAd: NativeAd? = null

    /**
     * Created in onCreateView and null before that, like the three dialogs below; each show method
     * reuses its own instance instead of building a new Dialog.
     */
    var progressDialog: Dialog? = null
    @JvmField var resultDialog: Dialog? = null
    @JvmField var calculatingDialog: Dialog? = null
    @JvmField var adLoadingDialog: Dialog? = null
    /**
     * Both interstitial paths in openVideoSelect set this to the same tag just before they show
     * the loading dialog.
     */
    @JvmField var adSource = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation; when the config or its toolsNative entry is missing, null is
        // stored.
        TemplateView.k = WifiController.config?.toolsNative?.cta_color
        val view = layoutInflater.inflate(R.layout.fragment_tools, container, false)

        // Look up every view of the layout; the first one missing is reported after the block
        var missingId = R.id.batteryadBtn
        // The labelled run lets each failed lookup leave the block early. missingId then still
        // holds the id that failed, and control falls through to the throw below. Views whose
        // result is discarded are still required to exist.
        run findViews@{
            val batteryAdBtn = ViewBindings.findChildViewById<View>(view, missingId) as MaterialCardView? ?: return@findViews
            missingId = R.id.constraintLayout20
            ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@findViews
            missingId = R.id.cta
            ViewBindings.findChildViewById<View>(view, missingId) as AppCompatButton? ?: return@findViews
            missingId = R.id.datarecoveryBtn
            val dataRecoveryBtn = ViewBindings.findChildViewById<View>(view, missingId) as MaterialCardView? ?: return@findViews
            missingId = R.id.datausageBtn
            val dataUsageBtn = ViewBindings.findChildViewById<View>(view, missingId) as MaterialCardView? ?: return@findViews
            missingId = R.id.down_my_template
            val downMyTemplate = ViewBindings.findChildViewById<View>(view, missingId) as TemplateView? ?: return@findViews
            missingId = R.id.imageView13
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@findViews
            missingId = R.id.imageView17
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@findViews
            missingId = R.id.imageView18
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@findViews
            missingId = R.id.imageView19
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@findViews
            missingId = R.id.imageView20
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@findViews
            missingId = R.id.imageView25
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@findViews
            missingId = R.id.imageView30
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@findViews
            missingId = R.id.imageView31
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@findViews
            missingId = R.id.imageView32
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@findViews
            missingId = R.id.imageView33
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@findViews
            missingId = R.id.imageView46
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@findViews
            missingId = R.id.img001
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@findViews
            missingId = R.id.nativeContainer
            val nativeContainer = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@findViews
            missingId = R.id.nativelayout
            val nativeLayout = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@findViews
            missingId = R.id.pingtestBtn
            val pingTestBtn = ViewBindings.findChildViewById<View>(view, missingId) as MaterialCardView? ?: return@findViews
            missingId = R.id.skeletonLayout
            val skeletonLayout = ViewBindings.findChildViewById<View>(view, missingId) as SkeletonRelativeLayout? ?: return@findViews
            missingId = R.id.text001
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@findViews
            missingId = R.id.textView20
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@findViews
            missingId = R.id.textView22
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@findViews
            missingId = R.id.textView23
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@findViews
            missingId = R.id.textView24
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@findViews
            missingId = R.id.textView26
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@findViews
            missingId = R.id.textView30
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@findViews
            missingId = R.id.textView31
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@findViews
            missingId = R.id.textView32
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@findViews
            missingId = R.id.textView33
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@findViews
            missingId = R.id.textView55
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@findViews
            missingId = R.id.uploadVideoBtn
            val uploadVideoBtn = ViewBindings.findChildViewById<View>(view, missingId) as MaterialCardView? ?: return@findViews
            missingId = R.id.videoQualityBtn
            val videoQualityBtn = ViewBindings.findChildViewById<View>(view, missingId) as MaterialCardView? ?: return@findViews
            missingId = R.id.videouploadtime
            val videoUploadTime = ViewBindings.findChildViewById<View>(view, missingId) as MaterialCardView? ?: return@findViews
            missingId = R.id.wifisignalstrengthBtn
            val wifiSignalStrengthBtn = ViewBindings.findChildViewById<View>(view, missingId) as MaterialCardView? ?: return@findViews
            missingId = R.id.wifispotsBtn
            val wifiSpotsBtn = ViewBindings.findChildViewById<View>(view, missingId) as MaterialCardView? ?: return@findViews

            // Only the looked-up views that were kept in locals go into the binding. It is stored
            // in the companion, so it outlives this instance and is shared with any other
            // ToolsFragment.
            binding = FragmentToolsBinding(
                view as ConstraintLayout,
                batteryAdBtn, dataRecoveryBtn, dataUsageBtn, downMyTemplate, nativeContainer,
                nativeLayout, pingTestBtn, skeletonLayout, uploadVideoBtn, videoQualityBtn,
                videoUploadTime, wifiSignalStrengthBtn, wifiSpotsBtn
            )
            // All four dialogs are bound to this fragment's context. The show methods call window
            // on them, so calling those methods before this point throws.
            progressDialog = Dialog(requireContext())
            resultDialog = Dialog(requireContext())
            calculatingDialog = Dialog(requireContext())
            adLoadingDialog = Dialog(requireContext())

            // Each card gets its own ToolsActions with a numeric code that says which action to
            // run. The codes used are 0 and 2 through 9.
            binding?.badgeCard?.setOnSafeClickListener(ToolsActions(this, 0))
            binding?.callToActionButton?.setOnSafeClickListener(ToolsActions(this, 2))
            binding?.secondaryButton?.setOnSafeClickListener(ToolsActions(this, 3))
            binding?.footerCard?.setOnSafeClickListener(ToolsActions(this, 4))
            binding?.imageCard?.setOnSafeClickListener(ToolsActions(this, 5))
            binding?.priceCard?.setOnSafeClickListener(ToolsActions(this, 6))
            binding?.headerCard?.setOnSafeClickListener(ToolsActions(this, 7))
            binding?.bodyCard?.setOnSafeClickListener(ToolsActions(this, 8))
            binding?.ratingCard?.setOnSafeClickListener(ToolsActions(this, 9))

            // The binding's root is the inflated view, so this returns the same hierarchy that was
            // searched.
            return binding?.root
        }
        // Reached only when a lookup failed. The message names the missing view by its resource
        // entry name, taken from missingId.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Highlights one card by giving it the theme stroke color and resets the other to the card
     * background color. Only two cards are handled per call.
     */
    fun setButtonStrokeColors(
        selectedButton: MaterialCardView, unSelectedButton: MaterialCardView
    ) {
        selectedButton.strokeColor = ContextCompat.getColor(requireContext(), R.color.mainthemecolor)
        unSelectedButton.strokeColor = ContextCompat.getColor(requireContext(), R.color.homecardbackground)
    }

    /**
     * Gives the selected label the theme color and returns the other two to the icon color, so
     * exactly one of the three stands out.
     */
    fun setTextColors(
        selectedText: TextView, unSelectedText: TextView, downloadText: TextView
    ) {
        selectedText.setTextColor(ContextCompat.getColor(requireContext(), R.color.mainthemecolor))
        unSelectedText.setTextColor(ContextCompat.getColor(requireContext(), R.color.iconcolor))
        downloadText.setTextColor(ContextCompat.getColor(requireContext(), R.color.iconcolor))
    }

    override fun onResume() {
        super.onResume()
        Log.d("WifiController", "ToolsFragment_OnResume")
        // Only an explicit true enables the ad. A null config, a null toolsNative or a null value
        // all count as off.
        val isAdsEnabled = WifiController.config?.toolsNative?.value == true


        // The ad runs only while SplashActivity reports onboarding as not done. In every other
        // case control goes to the else branch, which hides the ad area.
        if (isAdsEnabled && !SplashActivity.onboardingDone) {

            val key = WifiController.config?.toolsNative?.key
            // When the key is missing, nothing is changed, so the ad area keeps whatever
            // visibility it already had.
            if (key != null) {


                // First load for this instance. The skeleton is prepared and the ad view stays
                // hidden until a result arrives, while the surrounding content layout is shown.
                if (nativeAd == null) {

                    binding?.skeletonLayout?.a()
                    binding?.skeletonLayout?.b()
                    binding?.adView?.visibility = View.GONE
                    binding?.contentLayout?.visibility = View.VISIBLE

                    val builder: NativeAdLoaderBuilder =
                        NativeAdLoaderBuilder(requireContext(), key)
                    // The loaded ad is delivered to AdLoadedListener with code 17, and load events
                    // go to AdLoadCallback with code 11, both bound to this fragment.
                    builder.forNativeAd(AdLoadedListener(this, 17))
                    builder.withAdListener(AdLoadCallback(this, 11))
                    // If setting the native options fails with RemoteException, a warning is
                    // logged and the load still goes ahead with default options.
                    try {
                        builder.delegate.setNativeAdOptions(
                            J8(4, false, -1, false, 1, null, true, 0, 0, false, 0)
                        )
                    } catch (e: RemoteException) {
                        AdLogger.warn("Failed to specify native ad options", e)
                    }

                    val adLoaderHandle: AdLoaderHandle = builder.build()
                    val adRequestBuilder = AdRequestBuilder()
                    // Registers the fixed test-device id on the builder's test-device list and
                    // returns the finished request.
                    val adRequest: AdRequest = AdLoadHelper.addTestDevice(
                        adRequestBuilder.testDevices, "B3EEABB8EE11C2BE770B684D95219ECB", adRequestBuilder
                    )

                    val context = adLoaderHandle.context
                    O7.a(context)
                    // Whether the request is sent on the shared background executor or straight
                    // through the loader's delegate depends on two runtime flags. Both must be
                    // true for the background path.
                    if (l8.c.p() as Boolean && AdConfig.instance.flags.a(O7.ma) as Boolean) {
                        AdLoadHelper.loadInBackground(adLoaderHandle, adRequest, AdExecutor.backgroundExecutor)
                    } else {
                        try {
                            // Direct load on the current thread. A RemoteException is logged and
                            // swallowed, so the screen keeps the skeleton state with no retry.
                            adLoaderHandle.delegate.loadAd(AdRequestFactory.create(context, adRequest))
                        } catch (e: RemoteException) {
                            AdLogger.error("Failed to load ad.", e)
                        }
                    }

                } else {
                    // Once an ad is cached, later resumes only make the ad and icon views visible
                    // and bind the cached ad again. No new request is sent, and the skeleton is
                    // left alone.
                    binding?.contentLayout?.visibility = View.VISIBLE
                    binding?.iconView?.visibility = View.VISIBLE
                    binding?.adView?.setNativeAd(nativeAd)

                }

            }


        } else {
            // Hide the ad container when the native ad is off
            binding?.contentLayout?.visibility = View.GONE
        }

    }

    /**
     * binding is shared in the companion, so it is cleared only while it still points at this
     * instance's view. That way a newer instance's binding is not dropped when an older view is
     * torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (binding?.root === view) {
            binding = null
        }
    }

    /**
     * Failure of the content falls back to the same gate as a normal tap.
     */
    fun handleContentFailure() = openVideoSelect()

    /**
     * The first-click check runs first and returns whenever it applies, so the counter check only
     * runs when the first-click path is off, already used or has no ad. If no interstitial is
     * cached, or both config flags are off, the user goes straight to selectVideoFragment.
     */
    fun openVideoSelect() {
        InterstitialAdProvider(requireActivity())
        if (InterstitialAdProvider.ad != null) {
            if (WifiController.config?.firstClickInter?.value == true && AdCounters.firstClickAd) {
                // For example, with firstClickCounter at 2 and firstClickCount at 1, this tap
                // raises the count to 2 and navigates. The next tap matches, turns first-click off
                // for good and goes the ad route.
                if (AdCounters.firstClickCount == WifiController.firstClickCounter) {
                    AdCounters.firstClickAd = false
                    adSource = "se"
                    showAdLoadingDialog()
                    // The loading dialog stays up for 1000 ms before ToolsDismissNavTask runs with
                    // code 10, which marks this as the first-click route.
                    Handler().postDelayed(ToolsDismissNavTask(this, 10), 1000L)
                    return
                }
                AdCounters.firstClickCount++
                NavHostFragment.findNavController(this).navigate(R.id.selectVideoFragment)
                return
            }
        }
        InterstitialAdProvider(requireActivity())
        if (InterstitialAdProvider.ad != null) {
            if (WifiController.config?.counterInter?.value == true) {
                // The check is >= rather than ==, so a counter that ends up above the interval
                // still triggers the ad. Code 11 marks this as the counter route.
                if (AdCounters.adCount >= WifiController.counterInterval) {
                    adSource = "se"
                    showAdLoadingDialog()
                    Handler().postDelayed(ToolsDismissNavTask(this, 11), 1000L)
                    return
                }
                AdCounters.adCount++
                InterstitialAdProvider(requireContext()).refreshAds(false)
                NavHostFragment.findNavController(this).navigate(R.id.selectVideoFragment)
                return
            }
        }
        NavHostFragment.findNavController(this).navigate(R.id.selectVideoFragment)
    }

    /**
     * The transparent window background lets the layout's own shape show. Because the dialog is
     * not cancelable, back presses and outside taps do not close it, and the cancel button hands
     * off to DialogDismissListener with code 1. Objects.requireNonNull throws when the dialog has
     * no window yet.
     */
    fun showCalculatingDialog() {
        val window = calculatingDialog?.window
        Objects.requireNonNull(window)?.setBackgroundDrawableResource(android.R.color.transparent)
        calculatingDialog?.setContentView(R.layout.dialog_calculating)
        calculatingDialog?.setCancelable(false)
        calculatingDialog?.show()

        // Initialize views and set up listeners
        val cancelBtn = calculatingDialog?.findViewById<TextView>(R.id.cancelBtn)
        cancelBtn?.setOnClickListener(DialogDismissListener(this, 1))
    }

    /**
     * The follow-up task is posted whether or not an ad exists, so the flow moves on even when the
     * cached ad has gone.
     */
    fun showCounterInterstitial() {
        Log.d("_wifispots", "Counter Interstitial")
        InterstitialAdProvider(requireContext())
        itc = InterstitialAdProvider.ad
        if (itc != null) {

            WifiController.isInterstitialShowing = true
            // Resetting to 1 rather than 0 sets the gap before the next ad. With counterInterval
            // 3, two taps raise adCount to 2 and then 3 while navigating, and the third tap shows
            // the ad.
            AdCounters.adCount = 1
            InterstitialAdProvider(requireContext()).resetAds()
            // The follow-up is queued before show and runs 50 ms later on the main looper with
            // code 12. The full-screen callback is attached after show, with code 21.
            postDismissTask()

            itc?.show(requireActivity())
            itc?.setFullScreenContentCallback(FullScreenAdCallback2(21))
        } else {
            postDismissTask()
        }
    }

    /**
     * Same sequence as showCounterInterstitial, but it leaves both counters untouched and tags its
     * full-screen callback with code 22. The first-click flag was already cleared in
     * openVideoSelect.
     */
    fun showFirstClickInterstitial() {
        Log.d("_wifispots", "First Click Interstitial")
        InterstitialAdProvider(requireContext())
        ftc = InterstitialAdProvider.ad
        if (ftc != null) {

            WifiController.isInterstitialShowing = true

            InterstitialAdProvider(requireContext()).resetAds()
            postDismissTask()

            ftc?.show(requireActivity())
            ftc?.setFullScreenContentCallback(FullScreenAdCallback2(22))
        } else {
            postDismissTask()
        }
    }

    /**
     * Same transparent, non-cancelable setup as the calculating dialog. It has no button, and this
     * method never dismisses it.
     */
    fun showAdLoadingDialog() {
        val window = adLoadingDialog?.window
        Objects.requireNonNull(window)?.setBackgroundDrawableResource(android.R.color.transparent)
        adLoadingDialog?.setContentView(R.layout.ad_loading_dialog)

        adLoadingDialog?.setCancelable(false)
        adLoadingDialog?.show()


    }

    /**
     * Uses the main looper explicitly, so the task runs on the UI thread no matter which thread
     * calls this.
     */
    fun postDismissTask() {
        Handler(Looper.getMainLooper()).postDelayed(ToolsDismissNavTask(this, 12), 50L)
    }

    companion object {

        @JvmField
        var binding: FragmentToolsBinding? = null

        @JvmField
        var adsEnabled = false

        @JvmField
        var firstClickInterstitial: InterstitialAd? = null

        @JvmField
        var counterInterstitial: InterstitialAd? = null
        var ftc get() = firstClickInterstitial; set(value) { firstClickInterstitial = value }
        var itc get() = counterInterstitial; set(value) { counterInterstitial = value }

        @JvmStatic
        fun formatTransferTime(
            fileSizeBytes: Long,
            wifiSpeedMbps: Double,
        ): String {
            // fileSizeBytes * 8 stays a Long, and dividing it by the Double speed gives a Double
            // of seconds, which toInt truncates. For 52428800 bytes at 10 Mbps: 419430400 /
            // 10000000 = 41.94, giving 41 and "00:00:41".
            val fileSizeBits = fileSizeBytes * 8 // Convert bytes to bits
            val wifiSpeedBps = wifiSpeedMbps * 1000000 // Convert Mbps to bps
            // A zero speed makes the quotient Infinity, which toInt clamps to Int.MAX_VALUE, so
            // the result is "596523:14:07".
            val totalSeconds = (fileSizeBits / wifiSpeedBps).toInt() // Calculate transfer time in seconds

            // %02d pads but does not cap, so 3725 seconds gives "01:02:05" and more than 99 hours
            // prints extra digits.
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60

            return String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }

        @JvmStatic
        fun parseFileSize(size: String): Long {
            // Group 1 holds the number, with an optional fraction in group 2, and group 3 holds
            // the unit. Units are case-sensitive and have no sign, so "1.5 mb" and "-2 MB" both
            // throw. Spaces between number and unit are allowed.
            val regex = "^(\\d+(\\.\\d+)?)\\s*(GB|MB|KB)$".toRegex()
            val trimmedSize = size.trim()
            val matchResult = regex.find(trimmedSize)
                ?: throw IllegalArgumentException("Invalid file size format")
            val value = matchResult.groupValues[1]
            val unit = matchResult.groupValues[3]
            val numericValue = value.toDouble()
            // Units step by 1024, so "1.5 MB" gives 1572864 and "2GB" gives 2147483648. The result
            // is truncated toward zero.
            return when (unit) {
                "KB" -> (numericValue * 1024).toLong()
                "MB" -> (numericValue * 1024 * 1024).toLong()
                "GB" -> (numericValue * 1024 * 1024 * 1024).toLong()
                else -> throw IllegalArgumentException("Invalid file size unit")
            }
        }
    }

    /**
     * The ad is destroyed and the reference cleared before super.onDestroy, so nothing kept by
     * this instance can bind it afterward.
     */
    override fun onDestroy() {
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
}
