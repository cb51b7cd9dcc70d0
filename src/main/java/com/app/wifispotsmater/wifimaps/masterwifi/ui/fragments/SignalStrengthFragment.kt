/*
 * Shows a signal strength screen that binds the last Wi-Fi details kept by HomeFragment. When the
 * network is available, it runs a startup action synchronously and starts a countdown timer.
 * Otherwise it hides the detail layout and shows the status layout. Back handling reads the shared
 * AdCounters and either navigates up at once or shows a non-cancelable loading dialog and posts a
 * delayed action one second later.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ads.InterstitialAdProvider
import app.core.WifiMainBindingBase
import app.core.WifiMainBindingImpl
import app.dialogs.ScanCountdownTimer
import app.purchase.AppUtils
import app.wifi.callbacks.BackPressedCallback
import app.wifi.callbacks.SignalStrengthBackLambda
import app.wifi.callbacks.SignalStrengthRunnable
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.google.android.gms.ads.interstitial.InterstitialAd
import counters.AdCounters

class SignalStrengthFragment : Fragment() {
    var binding: WifiMainBindingBase? = null
    var dialog: Dialog? = null
    var backPressedOnce = false
    /**
     * Delegates to backPressedOnce, so both names read and write one stored flag.
     */
    var exitPressed by ::backPressedOnce
    var timer: ScanCountdownTimer? = null

    companion object {
        @JvmField
        var firstClickInterstitial: InterstitialAd? = null
        @JvmField
        var counterInterstitial: InterstitialAd? = null
        var interstitialAd by ::firstClickInterstitial
        var counterInterstitialAd by ::counterInterstitial
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 6))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_signal_strength, container, false)
        binding = WifiMainBindingImpl(view)
        binding?.model = HomeFragment.lastWifiDetails
        dialog = Dialog(requireContext())
        AppUtils.setOnSafeClickListener(binding!!.wifiIcon, SignalStrengthBackLambda(this, 1))
        AppUtils.setOnSafeClickListener(binding!!.signalCard, SignalStrengthBackLambda(this, 0))
        if (AppUtils.isNetworkAvailable(requireContext())) {
            // Runs directly on the main thread before the timer starts; it is not posted.
            SignalStrengthRunnable(this, 3).run()
            // The timer exists only on this branch, so the cancel in onDestroyView does nothing
            // when the screen opened offline.
            timer = ScanCountdownTimer(this)
            timer?.start()
        } else {
            binding?.detailLayout?.visibility = View.GONE
            binding?.statusLayout?.visibility = View.VISIBLE
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        // Dropped so the destroyed view tree is no longer reachable from the fragment while it
        // stays alive.
        binding = null
    }

    fun exitApp() = handleBackPress()

    fun handleBackPress() {
        // The first-click ad applies when an ad is ready, firstClickInter is on and
        // firstClickPending is still set. Its count is compared before the increment, so with a
        // threshold of 2, a count of 1 only moves to 2.
        if (InterstitialAdProvider(requireActivity()).getAd() != null && WifiController.getConfig()?.firstClickInter?.value == true && AdCounters.firstClickPending) {
            if (AdCounters.firstClickCount == WifiController.getFirstClickCounter()) {
                AdCounters.firstClickPending = false
                showLoadingDialog()
                Handler(Looper.getMainLooper()).postDelayed(SignalStrengthRunnable(this, 0), 1000)
            } else {
                AdCounters.firstClickCount++
                findNavController().navigateUp()
            }
        } else if (InterstitialAdProvider(requireActivity()).getAd() != null && WifiController.getConfig()?.counterInter?.value == true) {
            // Reaching or passing the configured count (for example, counter 3 against a count of
            // 3) takes the ad path, and the counter is left unchanged here.
            if (AdCounters.counter >= WifiController.getInterstitialCount()) {
                showLoadingDialog()
                Handler(Looper.getMainLooper()).postDelayed(SignalStrengthRunnable(this, 1), 1000)
            } else {
                AdCounters.counter++
                InterstitialAdProvider(requireContext()).refreshAds(false)
                findNavController().navigateUp()
            }
        } else {
            findNavController().navigateUp()
        }
    }

    fun continueAfterAd() {
        // Defers the follow-up action to a later main-thread message, at least 50 ms away.
        Handler(Looper.getMainLooper()).postDelayed(SignalStrengthRunnable(this, 4), 50)
    }

    fun showLoadingDialog() {
        dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setContentView(R.layout.ad_loading_dialog)
        dialog?.setCancelable(false)
        dialog?.show()
    }
}
