/*
 * Shows the Wi-Fi security result screen and puts an interstitial ad check in front of leaving it,
 * whether by the back icon or the system back. handleBackPress reads the shared AdCounters and
 * WifiController config and picks the first-click path, the counter path or plain navigation. When
 * an ad is due, it sets pendingAction, shows the loading dialog and, one second later, calls a
 * show*Interstitial method. That method calls runDelayedAction, which carries out pendingAction 50
 * ms later, and then shows the ad. onCreateView must run first, because it creates the binding and
 * the dialog that these steps use.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import viewbinding.WifiSecurityResultBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ads.InterstitialAdProvider
import app.wifi.callbacks.FullScreenAdCallback
import app.wifi.callbacks.WifiSecurityResultAction
import app.wifi.callbacks.WifiSecurityResultAction2
import app.purchase.setOnSafeClickListener
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.gms.ads.interstitial.InterstitialAd
import counters.AdCounters
import java.util.Objects

class WifiSecurityResultFragment : Fragment() {
    /**
     * Set in onCreateView once every required child view has been found; null before that.
     */
    var binding: WifiSecurityResultBinding? = null
    /**
     * Created in onCreateView and reused by showLoadingDialog for both ad paths, so
     * showLoadingDialog depends on onCreateView having run.
     */
    var dialog: Dialog? = null
    /**
     * Read by runDelayedAction; while it is still empty, the posted runnable matches no branch and
     * does nothing.
     */
    var pendingAction: String = ""

    companion object {
        /**
         * Static fields that keep the last ad each path showed; every instance of this fragment
         * shares them.
         */
        @JvmField var firstClickInterstitial: InterstitialAd? = null
        @JvmField var counterInterstitial: InterstitialAd? = null
    }

    /**
     * Created enabled (true), so each system back press in this fragment's lifetime goes to
     * handleBackPress instead of the default pop.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPress()
        }
    }

    fun handleBackPress() {
        // A provider is built for the activity before the static getAd is read; the instance
        // itself is not kept.
        InterstitialAdProvider(requireActivity())
        val ad: InterstitialAd? = InterstitialAdProvider.getAd()
        val isLoaded = ad != null

        // The config is read only when an ad is loaded; otherwise firstClick is null and the
        // first-click branch is skipped.
        val firstClick = if (isLoaded) WifiController.getConfig()?.firstClickInter else null

        // While firstClickPending is true and this path is enabled, the method always returns from
        // inside this block, so the counter path below is not reached.
        if (isLoaded && firstClick?.value == true && AdCounters.firstClickPending) {

            // Example: with a first-click counter of 2 and firstClickCounter at 0, the first two
            // presses raise it to 1 and then 2 and just navigate up; the third press matches and
            // shows the ad.
            if (AdCounters.firstClickCounter == WifiController.getFirstClickCounter()) {

                // Cleared before the ad is shown, so the first-click ad is offered only once while
                // the flag stays false.
                AdCounters.firstClickPending = false;

                pendingAction = "back"
                showLoadingDialog()
                // The one-second delay keeps the loading dialog on screen; isAdded guards against
                // the fragment being detached by then.
                Handler().postDelayed({
                    if (isAdded) {
                        dialog?.dismiss()
                        showFirstClickInterstitial()
                    }
                }, 1000)
                return
            } else {
                AdCounters.firstClickCounter++
                NavHostFragment.findNavController(this@WifiSecurityResultFragment).navigateUp()
                return
            }

        }


        // Read again because control reaches here whenever the first-click block did not return,
        // for example when first-click is off or nothing was loaded.
        InterstitialAdProvider(requireActivity())
        val ad2: InterstitialAd? = InterstitialAdProvider.getAd()
        val isLoaded2 = ad2 != null

        val counterInter = if (isLoaded2) WifiController.getConfig()?.counterInter else null


        if (isLoaded2 && counterInter?.value == true) {
            // Example: with an interstitial count of 3 and interstitialCount at 1, presses raise
            // it to 2 and then 3 and only navigate; the next press shows the ad, and
            // showCounterInterstitial puts the count back to 1.
            if (AdCounters.interstitialCount >= WifiController.getInterstitialCount()) {
                pendingAction = "back"
                showLoadingDialog()
                Handler().postDelayed({
                    if (isAdded) {
                        dialog?.dismiss()
                        showCounterInterstitial()
                    }
                }, 1000)
                return
            } else {
                AdCounters.interstitialCount++
                InterstitialAdProvider(requireContext()).refreshAds(false)
                NavHostFragment.findNavController(this@WifiSecurityResultFragment).navigateUp()
            }
        } else {
            // Reached when no ad is loaded or the counter path is off, so back then navigates
            // straight up.
            NavHostFragment.findNavController(this@WifiSecurityResultFragment).navigateUp()
        }
    }


    /**
     * Posts to the main looper. Both show*Interstitial methods call this before show(), so the
     * pending navigation runs 50 ms later, behind the ad.
     */
    fun runDelayedAction() {
        Handler(Looper.getMainLooper()).postDelayed({
            // "back" navigates up and "testagain" reruns the test; other values do nothing.
            when (pendingAction) {
                "back" -> {
                    // The fragment may have been removed during the delay; navigating without it
                    // attached would fail.
                    if (isAdded) {
                        NavHostFragment.findNavController(this).navigateUp()
                    }
                }
                "testagain" -> WifiSecurityResultAction2(this, 4).run()
            }
        }, 50)
    }


    /**
     * The ad is fetched again because the one-second wait may have changed what the provider
     * holds; if none is left, the pending action still runs so the user is not left on this
     * screen.
     */
    fun showCounterInterstitial() {
        Log.d("_wifispots", "Counter Interstitial")
        InterstitialAdProvider(requireContext())
        counterInterstitial = InterstitialAdProvider.getAd()

        if (counterInterstitial != null) {
            // The flag is set before show(); the full-screen callback is attached after show(),
            // with 7 here and 8 in the first-click path.
            WifiController.setInterstitialShowing(true)
            // Reset to 1, not 0, so the next ad comes after the count climbs from 1 back up to the
            // threshold.
            AdCounters.interstitialCount = 1
            InterstitialAdProvider(requireContext()).resetAds()
            runDelayedAction()
            counterInterstitial?.show(
                requireActivity()
            )
            counterInterstitial?.setFullScreenCallback(FullScreenAdCallback(7))
        } else {
            runDelayedAction()
        }
    }

    /**
     * Works like showCounterInterstitial but leaves interstitialCount alone; the first-click flag
     * was already cleared in handleBackPress.
     */
    fun showFirstClickInterstitial() {
        Log.d("_wifispots", "First Click Interstitial")
        InterstitialAdProvider(requireContext())
        firstClickInterstitial = InterstitialAdProvider.getAd()

        if (firstClickInterstitial != null) {
            WifiController.setInterstitialShowing(true)
            InterstitialAdProvider(requireContext()).resetAds()
            runDelayedAction()
            firstClickInterstitial?.show(requireActivity())
            firstClickInterstitial?.setFullScreenCallback(FullScreenAdCallback(8))
        } else {
            runDelayedAction()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment as lifecycle owner, the callback is removed automatically when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the fragment manager adds the view to the container itself.
        val view = layoutInflater.inflate(R.layout.fragment_wifi_security_result, container, false)

        // Every required view must be present; otherwise the first missing id is reported.
        val missingId: Int = run {
            val backpressBtn: ImageView? = ViewBindings.findChildViewById(view, R.id.backpressBtn)
            if (backpressBtn == null) return@run R.id.backpressBtn
            val constraintLayout3: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.constraintLayout3)
            if (constraintLayout3 == null) return@run R.id.constraintLayout3
            val constraintLayout7: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.constraintLayout7)
            if (constraintLayout7 == null) return@run R.id.constraintLayout7
            val frequency: TextView? = ViewBindings.findChildViewById(view, R.id.frequency)
            if (frequency == null) return@run R.id.frequency
            val frequency1: TextView? = ViewBindings.findChildViewById(view, R.id.frequency1)
            if (frequency1 == null) return@run R.id.frequency1
            val imageView10: ImageView? = ViewBindings.findChildViewById(view, R.id.imageView10)
            if (imageView10 == null) return@run R.id.imageView10
            val ipAddress: TextView? = ViewBindings.findChildViewById(view, R.id.ipAddress)
            if (ipAddress == null) return@run R.id.ipAddress
            val linearLayout18: LinearLayout? = ViewBindings.findChildViewById(view, R.id.linearLayout18)
            if (linearLayout18 == null) return@run R.id.linearLayout18
            val linearLayout19: LinearLayout? = ViewBindings.findChildViewById(view, R.id.linearLayout19)
            if (linearLayout19 == null) return@run R.id.linearLayout19
            val linearLayout22: LinearLayout? = ViewBindings.findChildViewById(view, R.id.linearLayout22)
            if (linearLayout22 == null) return@run R.id.linearLayout22
            val linearLayout23: LinearLayout? = ViewBindings.findChildViewById(view, R.id.linearLayout23)
            if (linearLayout23 == null) return@run R.id.linearLayout23
            val linearLayout24: LinearLayout? = ViewBindings.findChildViewById(view, R.id.linearLayout24)
            if (linearLayout24 == null) return@run R.id.linearLayout24
            val linearLayout25: LinearLayout? = ViewBindings.findChildViewById(view, R.id.linearLayout25)
            if (linearLayout25 == null) return@run R.id.linearLayout25
            val macAddress: TextView? = ViewBindings.findChildViewById(view, R.id.macAddress)
            if (macAddress == null) return@run R.id.macAddress
            val materialCardView4: MaterialCardView? = ViewBindings.findChildViewById(view, R.id.materialCardView4)
            if (materialCardView4 == null) return@run R.id.materialCardView4
            val signals: TextView? = ViewBindings.findChildViewById(view, R.id.signals)
            if (signals == null) return@run R.id.signals
            val speed: TextView? = ViewBindings.findChildViewById(view, R.id.speed)
            if (speed == null) return@run R.id.speed
            val testagainBtn: MaterialButton? = ViewBindings.findChildViewById(view, R.id.testagainBtn)
            if (testagainBtn == null) return@run R.id.testagainBtn
            val textAbnormal: TextView? = ViewBindings.findChildViewById(view, R.id.text_abnormal)
            if (textAbnormal == null) return@run R.id.text_abnormal
            val textAttacks: TextView? = ViewBindings.findChildViewById(view, R.id.text_attacks)
            if (textAttacks == null) return@run R.id.text_attacks
            val textEncrypted: TextView? = ViewBindings.findChildViewById(view, R.id.text_encrypted)
            if (textEncrypted == null) return@run R.id.text_encrypted
            val textHijacking: TextView? = ViewBindings.findChildViewById(view, R.id.text_hijacking)
            if (textHijacking == null) return@run R.id.text_hijacking
            val textPishing: TextView? = ViewBindings.findChildViewById(view, R.id.text_pishing)
            if (textPishing == null) return@run R.id.text_pishing
            val textTampared: TextView? = ViewBindings.findChildViewById(view, R.id.text_tampared)
            if (textTampared == null) return@run R.id.text_tampared
            val textView46: TextView? = ViewBindings.findChildViewById(view, R.id.textView46)
            if (textView46 == null) return@run R.id.textView46
            val textView47: TextView? = ViewBindings.findChildViewById(view, R.id.textView47)
            if (textView47 == null) return@run R.id.textView47
            val tickAbnormal: ImageView? = ViewBindings.findChildViewById(view, R.id.tick_abnormal)
            if (tickAbnormal == null) return@run R.id.tick_abnormal
            val tickAttacks: ImageView? = ViewBindings.findChildViewById(view, R.id.tick_attacks)
            if (tickAttacks == null) return@run R.id.tick_attacks
            val tickEncrypted: ImageView? = ViewBindings.findChildViewById(view, R.id.tick_encrypted)
            if (tickEncrypted == null) return@run R.id.tick_encrypted
            val tickHijacking: ImageView? = ViewBindings.findChildViewById(view, R.id.tick_hijacking)
            if (tickHijacking == null) return@run R.id.tick_hijacking
            val tickPishing: ImageView? = ViewBindings.findChildViewById(view, R.id.tick_pishing)
            if (tickPishing == null) return@run R.id.tick_pishing
            val tickTampared: ImageView? = ViewBindings.findChildViewById(view, R.id.tick_tampared)
            if (tickTampared == null) return@run R.id.tick_tampared

            // Only the root, the back icon and the test-again button go into the binding; the
            // other lookups serve only the presence check above.
            binding = WifiSecurityResultBinding(view as ConstraintLayout, backpressBtn, testagainBtn, 8)

            // Created here so showLoadingDialog has a dialog once the user can press back.
            dialog = Dialog(requireContext())


            (binding?.backpressBtn as ImageView?)?.setOnSafeClickListener {
                // The back icon takes the same ad-gated path as the system back.
                handleBackPress()
            }
            (binding?.testagainBtn as MaterialButton?)?.setOnSafeClickListener {
                // Test again goes through the first-click and counter ad checks, then reruns the
                // security test.
                WifiSecurityResultAction(this@WifiSecurityResultFragment, 1)()
            }

            // run is inline, so this returns from onCreateView itself; the lines after the block
            // run only when some view was missing.
            return binding?.root as ConstraintLayout?
        }

        // The resource name makes the exception say which layout id is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }



    /**
     * The dialog gets a transparent background and the ad_loading_dialog layout and cannot be
     * cancelled, so the user cannot close it during the one-second wait; the runnable posted in
     * handleBackPress dismisses it.
     */
    fun showLoadingDialog() {
        val window: Window? = dialog?.window
        Objects.requireNonNull(window)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setContentView(R.layout.ad_loading_dialog)
        dialog?.setCancelable(false)
        dialog?.show()
    }

}
