/*
 * Shows a Wi-Fi security screen as a fragment. onCreateView inflates the layout, checks that every
 * expected view exists, wraps the key views in a WifiItemBinding, attaches click actions and
 * starts observing networkState from an activity-scoped WifiSecurityViewModel. The binding lives
 * only between onCreateView and onDestroyView, while the countdown timer lives until onDestroy. A
 * back-press callback is registered with the activity's dispatcher, and handleBackNavigation
 * advances the shared counters in AdCounters against limits read from WifiController before
 * popping the navigation back stack.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import app.ads.InterstitialAdProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.wifi.callbacks.BackPressedCallback
import app.wifi.callbacks.WifiSecurityAction
import com.airbnb.lottie.LottieAnimationView
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.google.android.material.card.MaterialCardView
import app.core.WifiItemBinding
import counters.AdCounters
import app.dialogs.LiveDataObserver
import app.dialogs.ScanCountdownTimer
import app.purchase.setOnSafeClickListener
import app.wifi.functions.WifiActionFunction
import androidx.navigation.fragment.NavHostFragment
import app.wifi.tasks.WifiSecurityViewModel

class WifiSecurityFragment : Fragment() {

    /**
     * Holds references into the current view hierarchy. It is null before onCreateView and after
     * onDestroyView, so any code using it must handle null.
     */
    var binding: WifiItemBinding? = null
    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedViewModel: WifiSecurityViewModel
    /**
     * Created in onCreateView but cancelled only in onDestroy, so one fragment instance can go
     * through several view recreations while holding it.
     */
    var countDownTimer: ScanCountdownTimer? = null
    var firstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner keeps the callback enabled only while the
        // fragment is at least STARTED, and removes it when the fragment is destroyed, so back
        // presses on other screens are not intercepted.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 16))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = layoutInflater.inflate(R.layout.fragment_wifi_security, container, false)

        // Fails on the first required view that the inflated layout lacks
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val animation = view.findViewById<LottieAnimationView>(R.id.animation) ?: missingView(R.id.animation)
        val backpressBtn = view.findViewById<ImageView>(R.id.backpressBtn) ?: missingView(R.id.backpressBtn)
        val connectwifiBtnBtn = view.findViewById<MaterialCardView>(R.id.connectwifiBtnBtn) ?: missingView(R.id.connectwifiBtnBtn)
        // These lookups keep no result, yet they still run, so a layout missing any of these views
        // fails here during inflation rather than later.
        view.findViewById<ConstraintLayout>(R.id.constraintLayout10) ?: missingView(R.id.constraintLayout10)
        view.findViewById<ConstraintLayout>(R.id.constraintLayout7) ?: missingView(R.id.constraintLayout7)
        view.findViewById<TextView>(R.id.frequency) ?: missingView(R.id.frequency)
        view.findViewById<TextView>(R.id.frequency1) ?: missingView(R.id.frequency1)
        view.findViewById<ImageView>(R.id.imageView47) ?: missingView(R.id.imageView47)
        val internetNotConnectedLayout = view.findViewById<ConstraintLayout>(R.id.internetnotconnectedlayout) ?: missingView(R.id.internetnotconnectedlayout)
        view.findViewById<TextView>(R.id.ipAddress) ?: missingView(R.id.ipAddress)
        view.findViewById<LinearLayout>(R.id.linearLayout18) ?: missingView(R.id.linearLayout18)
        view.findViewById<LinearLayout>(R.id.linearLayout19) ?: missingView(R.id.linearLayout19)
        view.findViewById<LinearLayout>(R.id.linearLayout22) ?: missingView(R.id.linearLayout22)
        view.findViewById<LinearLayout>(R.id.linearLayout23) ?: missingView(R.id.linearLayout23)
        view.findViewById<LinearLayout>(R.id.linearLayout24) ?: missingView(R.id.linearLayout24)
        view.findViewById<LinearLayout>(R.id.linearLayout25) ?: missingView(R.id.linearLayout25)
        view.findViewById<TextView>(R.id.macAddress) ?: missingView(R.id.macAddress)
        view.findViewById<MaterialCardView>(R.id.materialCardView4) ?: missingView(R.id.materialCardView4)
        val onlineLayout = view.findViewById<ConstraintLayout>(R.id.onlinelayout) ?: missingView(R.id.onlinelayout)
        view.findViewById<TextView>(R.id.signals) ?: missingView(R.id.signals)
        view.findViewById<TextView>(R.id.speed) ?: missingView(R.id.speed)
        val textAbnormal = view.findViewById<TextView>(R.id.text_abnormal) ?: missingView(R.id.text_abnormal)
        val textAttacks = view.findViewById<TextView>(R.id.text_attacks) ?: missingView(R.id.text_attacks)
        val textEncrypted = view.findViewById<TextView>(R.id.text_encrypted) ?: missingView(R.id.text_encrypted)
        val textHijacking = view.findViewById<TextView>(R.id.text_hijacking) ?: missingView(R.id.text_hijacking)
        val textPishing = view.findViewById<TextView>(R.id.text_pishing) ?: missingView(R.id.text_pishing)
        val textTampared = view.findViewById<TextView>(R.id.text_tampared) ?: missingView(R.id.text_tampared)
        view.findViewById<TextView>(R.id.textView14) ?: missingView(R.id.textView14)
        view.findViewById<TextView>(R.id.textView58) ?: missingView(R.id.textView58)
        val tickAbnormal = view.findViewById<ImageView>(R.id.tick_abnormal) ?: missingView(R.id.tick_abnormal)
        val tickAttacks = view.findViewById<ImageView>(R.id.tick_attacks) ?: missingView(R.id.tick_attacks)
        val tickEncrypted = view.findViewById<ImageView>(R.id.tick_encrypted) ?: missingView(R.id.tick_encrypted)
        val tickHijacking = view.findViewById<ImageView>(R.id.tick_hijacking) ?: missingView(R.id.tick_hijacking)
        val tickPishing = view.findViewById<ImageView>(R.id.tick_pishing) ?: missingView(R.id.tick_pishing)
        val tickTampared = view.findViewById<ImageView>(R.id.tick_tampared) ?: missingView(R.id.tick_tampared)

        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        binding = WifiItemBinding(
            view as ConstraintLayout,
            animation,
            backpressBtn,
            connectwifiBtnBtn,
            internetNotConnectedLayout,
            onlineLayout,
            textAbnormal,
            textAttacks,
            textEncrypted,
            textHijacking,
            textPishing,
            textTampared,
            tickAbnormal,
            tickAttacks,
            tickEncrypted,
            tickHijacking,
            tickPishing,
            tickTampared
        )

        // Scoping the ViewModel to the activity gives this fragment the same instance, and the
        // same networkState, as other fragments of that activity.
        sharedViewModel = ViewModelProvider(requireActivity()).get(WifiSecurityViewModel::class.java)

        (binding?.dividerView as MaterialCardView?)?.setOnSafeClickListener(WifiSecurityAction(this, 0))
        (binding?.headerView as LottieAnimationView?)?.setOnSafeClickListener(WifiSecurityAction(this, 1))
        binding?.iconView?.setOnSafeClickListener(WifiSecurityAction(this, 2))

        countDownTimer = ScanCountdownTimer(this)
        // Observing with viewLifecycleOwner removes the observer in onDestroyView, so recreating
        // the view registers one fresh observer instead of stacking duplicates.
        sharedViewModel.networkState.observe(viewLifecycleOwner, LiveDataObserver(12, WifiActionFunction(this, 12)))

        // Returns the same root view that was inflated above.
        return binding?.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be collected while the fragment instance
        // itself stays alive, for example on the back stack.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending timer callbacks from reaching a destroyed fragment.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    // Advances the remote-configured ad counters, then navigates back
    fun handleBackNavigation() {
        // First-click branch, taken only while an interstitial is loaded, the config flag is true
        // and isFirstClickEnabled is still set. Example with getFirstClickCounter() returning 2
        // and firstClickCount at 0: the first two back presses raise the count to 1, then 2. The
        // third press finds 2 == 2 and clears isFirstClickEnabled, so later presses fall through
        // to the counter branch.
        if (InterstitialAdProvider(requireActivity()).getAd() != null && WifiController.getConfig()?.firstClickInter?.value == true && AdCounters.isFirstClickEnabled) {
            if (AdCounters.firstClickCount == WifiController.getFirstClickCounter()) {
                AdCounters.isFirstClickEnabled = false
                NavHostFragment.findNavController(this).popBackStack(); return
            }
            AdCounters.firstClickCount++
            NavHostFragment.findNavController(this).popBackStack()
            return
        }
        // Counter branch. Example with getInterstitialCount() returning 3 and interstitialCount at
        // 0: three presses raise the count to 3, and each of them also calls refreshAds(false).
        // From then on the >= check pops the back stack without counting or refreshing.
        if (InterstitialAdProvider(requireActivity()).getAd() != null && WifiController.getConfig()?.counterInter?.value == true) {
            if (AdCounters.interstitialCount >= WifiController.getInterstitialCount()) {
                NavHostFragment.findNavController(this).popBackStack(); return
            }
            AdCounters.interstitialCount++
            InterstitialAdProvider(requireContext()).refreshAds(false)
            NavHostFragment.findNavController(this).popBackStack()
            return
        }
        // Reached when no ad is loaded or neither config flag applies. Every path through this
        // method pops the back stack exactly once.
        NavHostFragment.findNavController(this).popBackStack()
    }
}
