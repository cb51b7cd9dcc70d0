/*
 * Shows a one-column list of Wi-Fi entries taken from a list held in the companion object, so the
 * list is shared by every instance of this fragment. It also follows a boolean from an
 * activity-scoped view model to switch between a connected layout and a not-connected layout. When
 * the remote config allows it, revealing a password first requires watching a rewarded ad. After
 * that, showUnlockingDialog marks the entry as showing and rebinds the adapter. Both the system
 * back gesture and the on-screen back button go through showAdThenNavigate, which reads the shared
 * AdCounters and config flags before popping the back stack.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapters.WifiListAdapter
import app.ads.InterstitialAdProvider
import app.core.RequestQueue
import app.wifi.callbacks.WifiPasswordsTask
import counters.AdCounters
import listeners.WifiMapClick
import app.purchase.setOnSafeClickListener as click
import app.purchase.AppUtils.launchSequence
import app.wifi.tasks.WifiSecurityViewModel
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.card.MaterialCardView
import app.wifi.WifiSeedTask
import app.wifidetail.WifiMaps

class WifiPasswordsFragment : Fragment(), WifiMapClick{

    /**
     * Created in onCreateView and null before then, so every view access goes through safe calls.
     */
    @JvmField var binding: RequestQueue? = null
    lateinit var sharedViewModel: WifiSecurityViewModel

    var adapter: WifiListAdapter? = null

    /**
     * Holds a rewarded ad only between a successful load and its dismissal or show failure.
     * onPasswordClick starts a new load only while this is null, and every load or show callback
     * sets it back to null.
     */
    @JvmField var adLoader: RewardedAd? = null
    var adLoadingDialog: Dialog? = null
    var unlockingDialog: Dialog? = null
    var waitingDialog: Dialog? = null

    /**
     * Starts true and becomes false only when the seeding started in onCreateView completes. When
     * the shared list already has entries, it stays true.
     */
    @JvmField var isLoaded = true

    /**
     * Set in onCreateView and passed to the adapter on each setData call. It also decides whether
     * a password tap needs a rewarded ad.
     */
    var passwordRewardEnabled : Boolean = true

    companion object {
        @JvmField var rewardedAd: InterstitialAd? = null
        @JvmField var interstitialAd: InterstitialAd? = null

        /**
         * Companion state outlives any single fragment, so seeding runs only while this list is
         * empty, and isShowing flags set on its entries carry over to later instances.
         */
        val wifiPasswords: ArrayList<WifiMaps>? = arrayListOf()
    }

    /**
     * Resets all three filter cards to the base card colour and icon text colour, then highlights
     * only the given card with the main theme colour and white text. For example, tapping the
     * offline card leaves it highlighted and the other two plain. A null card or text simply gets
     * no highlight.
     */
    fun applyCardColors(cardView: MaterialCardView?, textView: TextView?) {
        val mainthemecolor = ContextCompat.getColorStateList(requireContext(), R.color.homecardbackground)
        binding?.onlinedeviceBtn?.setCardBackgroundColor(mainthemecolor)
        binding?.offlinedeviceBtn?.setCardBackgroundColor(mainthemecolor)
        binding?.alldevicesBtn?.setCardBackgroundColor(mainthemecolor)
        binding?.onlinedeviceTxt?.setTextColor(ContextCompat.getColor(requireContext(), R.color.iconcolor))
        binding?.offlinedeviceTxt?.setTextColor(ContextCompat.getColor(requireContext(), R.color.iconcolor))
        binding?.alldevicestext?.setTextColor(ContextCompat.getColor(requireContext(), R.color.iconcolor))



        val homecardbackground = ContextCompat.getColorStateList(requireContext(),
            R.color.mainthemecolor
        )
        cardView?.setCardBackgroundColor(homecardbackground)
        textView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it only intercepts back while the
        // fragment is started. System back then follows the same ad logic as the back button.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showAdThenNavigate()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = RequestQueue.inflateWifiPasswords(layoutInflater, container, false)

        adLoadingDialog = Dialog(requireContext())
        unlockingDialog = Dialog(requireContext())
        waitingDialog = Dialog(requireContext())


        // Scoped to the activity, so this is the same instance any other holder of that activity
        // gets.
        sharedViewModel = ViewModelProvider(requireActivity())[WifiSecurityViewModel::class.java]


        adapter = WifiListAdapter().apply {
            items = emptyList()
            showPasswords = true
        }


        val config = WifiController.getConfig()

        // True only when the config exists, it has a showPasswordRewarded entry, that entry's
        // value is true, and onboarding is not done. A null config or a missing entry gives false.
        passwordRewardEnabled = config?.showPasswordRewarded?.let {
            config != null && it.value && !SplashActivity.onboardingDone
        } ?: false


        binding?.recyclerView?.apply {
            // A grid with span 1 lays the items out as a single column.
            layoutManager = this@WifiPasswordsFragment.requireContext().let { GridLayoutManager(it, 1) }
            adapter = this@WifiPasswordsFragment.adapter
        }


        // With an empty list the shared list is seeded first; then isLoaded turns false and the
        // adapter is bound to the seeded entries.
        if (wifiPasswords?.size == 0){
            launchSequence(
                lifecycleScope,
                { WifiSeedTask(7)() },
                { },
                { isLoaded = false; wifiPasswords?.let { adapter?.setData(it, requireContext(), this, passwordRewardEnabled) } }
            )
        } else {
            // When the list already has entries, it is bound straight away with no seeding, and
            // isLoaded keeps its true value.
            wifiPasswords?.let {
                adapter?.setData(
                    it,
                    requireContext(),
                    this,
                    passwordRewardEnabled
                )
            }
            adapter?.notifyDataSetChanged()
        }


        // Tied to the view lifecycle, so updates stop once the view is destroyed. On true, the
        // all-devices card and then the online card are highlighted in turn. Because each call
        // first resets all three cards, only the online card stays highlighted.
        sharedViewModel.liveData.observe(viewLifecycleOwner) { hasInternet ->

            if (hasInternet) {
                binding?.internetnotconnectedlayout?.visibility = View.GONE
                binding?.onlinelayout?.visibility = View.VISIBLE

                applyCardColors(binding?.alldevicesBtn, binding?.alldevicestext)

                applyCardColors(binding?.onlinedeviceBtn, binding?.onlinedeviceTxt)
            }else{
                binding?.onlinelayout?.visibility = View.GONE
                binding?.internetnotconnectedlayout?.visibility = View.VISIBLE
            }
        }


        binding?.backpressBtn?.click {
            showAdThenNavigate()
        }

        binding?.onlinedeviceBtn?.setOnClickListener {
            applyCardColors(binding?.onlinedeviceBtn, binding?.onlinedeviceTxt)
        }
        binding?.offlinedeviceBtn?.setOnClickListener {
            applyCardColors(binding?.offlinedeviceBtn, binding?.offlinedeviceTxt)
        }
        binding?.alldevicesBtn?.setOnClickListener {
            applyCardColors(binding?.alldevicesBtn, binding?.alldevicestext)
        }


        return binding?.root
    }

    /**
     * A passwordType of "pass" starts the reveal flow, and any other value opens the system Wi-Fi
     * settings. With rewards disabled, the reveal goes straight to the unlocking delay. With
     * rewards enabled, it needs the config entry and a non-null key, which is used as the ad unit
     * id.
     */
    fun onPasswordClick(position: Int, passwordType: String) {
        if (passwordType == "pass"){

            if (passwordRewardEnabled){

                val config = WifiController.getConfig()
                val rewarded = config?.showPasswordRewarded

                if (rewarded !=null){
                    val adUnitId = rewarded.key
                    if (adUnitId != null){

                        showAdLoadingDialog()
                        if (adLoader == null) {

                            val request = AdRequest.Builder().build()
                            RewardedAd.load(
                                requireActivity(), adUnitId, request,
                                object : RewardedAdLoadCallback() {
                                    // The content callback is attached before show, so dismissing
                                    // the ad is what leads to unlocking. The reward lambda passed
                                    // to show is empty, so unlocking does not depend on a reward
                                    // being earned. The isAdded check avoids calling
                                    // requireActivity on a detached fragment.
                                    override fun onAdLoaded(ad: RewardedAd) {
                                        adLoader = ad
                                        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                                            override fun onAdDismissedFullScreenContent() {
                                                adLoader = null
                                                adLoadingDialog?.dismiss()
                                                showUnlockingDialog(position)
                                            }

                                            // A show failure clears the ad and the dialog without
                                            // unlocking, so the password stays hidden and the next
                                            // tap can load again.
                                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                                adLoader = null
                                                adLoadingDialog?.dismiss()
                                            }
                                        }
                                        if (!isAdded) return
                                        ad.show(requireActivity()) { }
                                    }

                                    // A load failure also resets adLoader, which lets a later tap
                                    // retry the load.
                                    override fun onAdFailedToLoad(error: LoadAdError) {
                                        adLoader = null
                                        adLoadingDialog?.dismiss()
                                    }
                                }
                            )
                        }



                    }
                }

            }else{

                showUnlockingDialog(position)
            }
        }else{

            val context = requireContext()

            // Any exception, such as no activity handling the settings intent, is caught and
            // printed instead of crashing.
            try {
                context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * The !! means this must run after onCreateView has created the dialog. A transparent window
     * shows only the layout's own shape, and the dialog cannot be cancelled while it is shown.
     */
    fun showAdLoadingDialog() {
        adLoadingDialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        adLoadingDialog?.setContentView(R.layout.ad_loading_dialog)
        adLoadingDialog?.setCancelable(false)
        adLoadingDialog?.show()
        
    }

    fun showUnlockingDialog(position: Int) {
        unlockingDialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        unlockingDialog?.setContentView(R.layout.dialog_unlocking)
        unlockingDialog?.setCancelable(false)
        unlockingDialog?.show()

        // After 2500 ms on the main looper, both dialogs close, the entry at position is marked
        // showing and the adapter is rebound. The position must be a valid index, because get
        // throws otherwise.
        Handler(Looper.getMainLooper()).postDelayed({
            adLoadingDialog?.dismiss()
            unlockingDialog?.dismiss()
            wifiPasswords?.get(position)?.isShowing = true

            wifiPasswords?.let {
                adapter?.setData(it, requireContext(), this@WifiPasswordsFragment, passwordRewardEnabled)
            }
            adapter?.notifyDataSetChanged()
        }, 2500) // Delay for 2.5 seconds
    }

    /**
     * First stage, which applies only when the provider reports an ad, firstClickInter is on and a
     * first click is still pending. For example, with a counter of 2 and a count starting at 0,
     * the first two backs only pop and raise the count to 1 and then 2. The third back then
     * matches, clears the pending flag and takes the delayed path.
     */
    fun showAdThenNavigate() {
        if (InterstitialAdProvider(requireActivity()).getAd() != null) {
            WifiController.getConfig()?.firstClickInter?.let {
                if (it.value) {
                    if (AdCounters.firstClickPending) {
                        if (AdCounters.firstClickCount == WifiController.getFirstClickCounter()) {
                            AdCounters.firstClickPending = false
                            showAdLoadingDialog()

                            // The no-argument Handler uses the calling thread's looper, which is
                            // the main thread here because this runs from a click or a back
                            // callback.
                            Handler().postDelayed({
                                WifiPasswordsTask(this, 0).run()
                                findNavController().popBackStack()
                            }, 1000)

                            return
                        } else AdCounters.firstClickCount++
                        findNavController().popBackStack()
                        return
                    }
                }
            }
        }

        // Second stage, reached when the first stage did not return. For example, with a threshold
        // of 3 and a count of 1, two backs only pop and raise the count to 3. The next back then
        // shows the loading dialog and, after 1000 ms, runs WifiPasswordsTask with 2 before
        // popping.
        if (InterstitialAdProvider(requireActivity()).getAd() != null) {
            WifiController.getConfig()?.counterInter?.let {
                if (it.value) {
                    // This uses >=; the count goes back to 1 only when the ad is shown.
                    if (AdCounters.interstitialCount >= WifiController.getInterstitialCount()) {
                        showAdLoadingDialog()

                        Handler().postDelayed({
                            WifiPasswordsTask(this, 2).run()
                            findNavController().popBackStack()
                        }, 1000)

                    } else {
                        AdCounters.interstitialCount++
                        InterstitialAdProvider(requireContext()).refreshAds(false)
                        findNavController().popBackStack()
                    }

                    return
                }
            }
        }

        // Reached when no ad is available or both config flags are off or missing.
        findNavController().popBackStack()
    }

    /**
     * Defers a full adapter refresh by 50 ms on the main looper, so it runs after the message
     * currently being handled there has finished.
     */
    fun scheduleDelayedRefresh() {
        Handler(Looper.getMainLooper()).postDelayed({
            adapter?.notifyDataSetChanged()
        }, 50)
    }


}
