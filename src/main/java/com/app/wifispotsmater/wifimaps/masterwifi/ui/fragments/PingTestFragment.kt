/*
 * Shows a ping test screen that lists game names in a RecyclerView, lets the user add, edit or
 * delete entries through a dialog, and writes per-row results as "N ms". onCreateView fills the
 * list, wires the buttons, starts a countdown timer and may request a native ad. onDestroyView
 * stops the timer, and onDestroy releases the ad. Leaving the screen goes through
 * showInterstitialAd, which reads and updates the shared AdCounters. From them it chooses between
 * navigating up at once and showing a non-cancelable loading dialog followed by a delayed action.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.InterstitialAdProvider
import app.dialogs.ScanCountdownTimer
import app.purchase.AppUtils
import app.ui.adapters.PingAdapter
import app.ui.adapters.PingEditListener
import app.wifi.callbacks.AdLoadCallback
import app.wifi.callbacks.BackPressedCallback
import app.wifi.callbacks.PingTestAction
import app.wifi.callbacks.PingTestAction2
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.databinding.FragmentPingTestBinding
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import counters.AdCounters
import kotlin.random.Random

class PingTestFragment : Fragment(), PingEditListener {
    var binding: FragmentPingTestBinding? = null
    var nativeAd: NativeAd? = null
    var adLoadingDialog: Dialog? = null
    var addGameDialog: Dialog? = null
    var pendingAction = ""
    var timer: ScanCountdownTimer? = null
    /**
     * Holds the rows that pingAdapter shows. Edits change this list in place and then notify the
     * adapter, so the two must stay in step.
     */
    val games = ArrayList<Any>()
    val pingAdapter = PingAdapter()

    companion object {
        @JvmField
        var interstitialFirst: InterstitialAd? = null
        @JvmField
        var interstitialSecond: InterstitialAd? = null

        // The upper bound is exclusive, so results fall in 70..500 inclusive, and 501 is never
        // returned.
        fun randomPingValue() = Random.nextInt(70, 501)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 4))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        TemplateView.k = WifiController.config?.pingTestNative?.cta_color
        binding = FragmentPingTestBinding.inflate(inflater, container, false)
        adLoadingDialog = Dialog(requireContext())
        // The list is filled only when empty. The fragment instance outlives its view, so a
        // recreated view keeps the user's edits instead of reloading or duplicating the resource
        // array.
        if (games.isEmpty()) games.addAll(resources.getStringArray(R.array.ping_games))
        pingAdapter.setData(games, requireContext(), this)
        binding?.gamesRecyclerview?.layoutManager = LinearLayoutManager(requireContext())
        binding?.gamesRecyclerview?.adapter = pingAdapter
        AppUtils.setOnSafeClickListener(binding!!.backpressBtn, PingTestAction2(this, 2))
        AppUtils.setOnSafeClickListener(binding!!.wifisettingsBtn, PingTestAction2(this, 1))
        AppUtils.setOnSafeClickListener(binding!!.testagainBtn, PingTestAction2(this, 3))
        val nativeKey = WifiController.config?.pingTestNative?.key
        // A native ad is requested only when the config flag is true, onboarding is not done and a
        // key exists. If any of these is missing, the ad area is hidden instead.
        if (WifiController.config?.pingTestNative?.value == true && !SplashActivity.onboardingDone && nativeKey != null) {
            binding?.skeletonLayout?.a()
            binding?.skeletonLayout?.b()
            AdLoader.Builder(requireContext(), nativeKey).forNativeAd {
                nativeAd?.destroy()
                nativeAd = it
                binding?.skeletonLayout?.c()
                binding?.contentView?.setNativeAd(it)
            }.withAdListener(AdLoadCallback(this, 7)).build().loadAd(AdRequest.Builder().build())
        } else {
            binding?.nativeAdLayout?.visibility = View.GONE
        }
        // The timer starts with each new view and is cancelled in onDestroyView, so it does not
        // fire after its view is gone.
        timer = ScanCountdownTimer(this)
        timer?.start()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
    }

    /**
     * Writes the finished value to the current row and a placeholder to the next one. For result
     * 123, current reads "123 ms" and next reads "…". Both views must be TextViews, and a null
     * next is skipped.
     */
    fun updatePingResult(current: View, next: View?, result: Int) {
        (current as TextView).text = "$result ms"
        (next as TextView?)?.text = "…"
    }

    override fun onAction(position: Int, action: String) {
        if (action == "edit") {
            showAddGameDialog(position, games[position].toString())
        } else {
            games.removeAt(position)
            pingAdapter.notifyDataSetChanged()
        }
    }

    /**
     * One dialog serves both adding and editing. It also hides the native ad area, and the add
     * button closes it through the same action that the cancel button uses.
     */
    fun showAddGameDialog(position: Int, name: String) {
        PingTestAction2(this, 0).invoke()
        binding?.nativeAdLayout?.visibility = View.GONE
        addGameDialog = Dialog(requireContext()).apply {
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(R.layout.dialog_addgames)
            val nameEdit = findViewById<EditText>(R.id.nameedit)
            nameEdit.setText(name)
            AppUtils.setOnSafeClickListener(findViewById(R.id.cancelBtn), PingTestAction2(this@PingTestFragment, 4))
            findViewById<TextView>(R.id.addBtn).setOnClickListener {
                // The branch depends on name, not position: an empty original name appends the
                // typed text, and any other name replaces the entry at position.
                if (name.isEmpty()) games.add(nameEdit.text.toString()) else games[position] = nameEdit.text.toString()
                pingAdapter.notifyDataSetChanged()
                PingTestAction2(this@PingTestFragment, 4).invoke()
            }
            show()
        }
    }

    fun handleBackPress() = showInterstitialAd()

    /**
     * There are three outcomes: a first-click ad, a counter ad, or plain navigation. The counter
     * branch is reached only when an ad is ready, counterInter is on, and the first-click branch
     * does not apply (firstClickInter is off or firstClickPending is false).
     */
    fun showInterstitialAd() {
        if (InterstitialAdProvider(requireActivity()).getAd() != null && WifiController.getConfig()?.firstClickInter?.value == true && AdCounters.firstClickPending) {
            // The count is compared before it is incremented. With a threshold of 2 and a count of
            // 1, this press raises the count to 2 and navigates, and the next qualifying press
            // shows the ad.
            if (AdCounters.firstClickCount == WifiController.getFirstClickCounter()) {
                AdCounters.firstClickPending = false
                pendingAction = "back"
                showLoadingDialog()
                Handler(Looper.getMainLooper()).postDelayed(PingTestAction(this, 0), 1000)
            } else {
                AdCounters.firstClickCount++
                findNavController().navigateUp()
            }
        } else if (InterstitialAdProvider(requireActivity()).getAd() != null && WifiController.getConfig()?.counterInter?.value == true) {
            // Uses >=, so a counter that has already passed the configured count still takes the
            // ad path. The counter is not reset here.
            if (AdCounters.counter >= WifiController.getInterstitialCount()) {
                pendingAction = "back"
                showLoadingDialog()
                Handler(Looper.getMainLooper()).postDelayed(PingTestAction(this, 2), 1000)
            } else {
                AdCounters.counter++
                InterstitialAdProvider(requireContext()).refreshAds(false)
                findNavController().navigateUp()
            }
        } else {
            findNavController().navigateUp()
        }
    }

    fun postDelayedAction() {
        Handler(Looper.getMainLooper()).postDelayed(PingTestAction(this, 1), 50)
    }

    /**
     * Needs the dialog created in onCreateView. setCancelable(false) means back presses and
     * outside touches cannot dismiss it; only code can.
     */
    fun showLoadingDialog() {
        adLoadingDialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        adLoadingDialog?.setContentView(R.layout.ad_loading_dialog)
        adLoadingDialog?.setCancelable(false)
        adLoadingDialog?.show()
    }

    override fun onDestroy() {
        // Released in onDestroy rather than onDestroyView, so the ad object survives view
        // recreation while the fragment stays alive.
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
}
