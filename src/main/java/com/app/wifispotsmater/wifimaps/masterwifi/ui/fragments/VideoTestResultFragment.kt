/*
 * Shows the results screen of a video speed test and sends the user's taps through interstitial ad
 * gates before navigating. onCreateView inflates the layout and checks that every required child
 * view exists. It copies the views it uses into a WifiStateHolder kept in binding, wires the click
 * handlers, advances the rate-us view counter and reveals the unlocked results when allowed. The
 * back button and the video-selection path each run a two-tier check, first-click ad and then
 * counter ad, against shared counters in AdCounters and remote values read through WifiController.
 * When an ad is due, they show a non-cancelable loading dialog and post a
 * VideoTestResultNavigationRunnable one second later. binding, loadingDialog and handler exist
 * only between onCreateView and onDestroyView, so the dialog and layout methods depend on the view
 * being alive.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import androidx.navigation.fragment.NavHostFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ads.InterstitialAdProvider
import app.core.WifiStateHolder
import app.core2.MultiPurposeListener
import app.purchase.AppUtils
import app.ui.adapters.RateUsAdapter
import app.wifi.callbacks.BackPressedCallback
import app.wifi.callbacks.FullScreenAdCallback2
import app.wifi.callbacks.VideoTestResultNavigationRunnable
import app.wifi.callbacks.VideoTestResultTask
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
import android.widget.TextView
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.cd
import com.google.android.material.card.MaterialCardView
import com.google.android.gms.ads.interstitial.InterstitialAd
import counters.AdCounters
import java.util.Objects

class VideoTestResultFragment : Fragment() {
    /**
     * Holds the views found in onCreateView under WifiStateHolder's own field names, which do not
     * follow the layout IDs: backpressBtn is primaryText, testagainBtn is dataType, pingtestBtn is
     * titleText and videouploadtime is ipText. It is null before onCreateView assigns it and after
     * onDestroyView clears it. Every use in this class goes through ?., so a missing holder
     * silently skips the work instead of throwing.
     */
    var binding:WifiStateHolder? = null
    /**
     * Set to "back", "video" or "pingtest" when an ad path is taken, and "" until then.
     */
    @JvmField var pendingAction: String = ""
    @JvmField var adHolder: cd? = null
    /**
     * Created with the fragment's context in onCreateView and set back to null in onDestroyView.
     * showAdLoadingDialog configures and shows it and needs it non-null: a null dialog gives a
     * null window, which Objects.requireNonNull rejects with a NullPointerException.
     */
    @JvmField var loadingDialog: Dialog? = null
    @JvmField var adPending = false
    /**
     * Becomes true the first time applyUnlockedLayout runs, and nothing in this class sets it back
     * to false. The fragment instance can outlive its view, for example while it sits on the back
     * stack. onCreateView checks this flag, so a recreated view shows the unlocked layout again
     * even when the remote flag would keep it locked.
     */
    var resultsUnlocked = false
    /**
     * Main-thread Handler made in onCreateView and handed to AppUtils.showRateUsDialog with !!.
     * The two navigate methods do not use it; each builds a new Handler for its own delayed post.
     */
    var handler: Handler? = null

    /**
     * RateUsAdapter instance made in onCreateView. It is passed with !! to
     * AppUtils.showRateUsDialog, so it has to be assigned before the rate-us check runs or that !!
     * throws.
     */
    var adFlow: RateUsAdapter? = null
    /**
     * Built from the fragment context in onCreateView. The rate-us check calls getBooleanPref with
     * the key useralreadyliked and also passes this object itself to showRateUsDialog.
     */
    var prefs: MultiPurposeListener?=null

    /**
     * The backpressBtn click listener calls this to decide whether going up must first pass
     * through an interstitial. The first tier applies only while the remote firstClickInter value
     * is true and AdCounters.firstClickPending is set. The second tier applies while counterInter
     * is true. Each tier either schedules an ad sequence and returns, or bumps its counter and
     * navigates up at once. When neither tier applies, or no ad is loaded, control falls through
     * to a plain navigateUp. Runnable tags 2 and 3 mark the two tiers on this back path.
     */
    fun navigateBackWithAd() {
        // A provider is constructed against the activity before the static getAd() is read. The
        // instance itself is not kept; only the ad returned by the class-level getAd() is
        // examined.
        InterstitialAdProvider(requireActivity())
        // With no loaded ad the whole first-click tier is skipped. The counter tier repeats the
        // same check, so an absent ad leads straight to the plain navigateUp at the end.
        if (InterstitialAdProvider.getAd() != null) {
            // A null config, or a null firstClickInter inside it, leaves this let block unrun, and
            // control drops to the counter tier.
            WifiController.getConfig()?.firstClickInter?.let {
                // firstClickPending works as a one-shot switch shared with the video path. In this
                // class it is cleared only when a first-click ad is actually scheduled. While it
                // stays false, this tier is skipped and every gated tap is handled by the counter
                // tier.
                if (it.value && AdCounters.firstClickPending) {
                    // The test is exact equality, not a threshold. Worked example:
                    // getFirstClickCounter() returns 2 and firstClickCount starts at 0. The first
                    // tap raises the count to 1 and navigates, the second raises it to 2 and
                    // navigates, and the third finds 2 == 2 and schedules the ad.
                    if (
                        AdCounters.firstClickCount == WifiController.getFirstClickCounter()
                    ) {
                        // Cleared before the one-second delay. A second tap during the wait
                        // therefore cannot schedule the first-click ad a second time; it would
                        // reach the counter tier instead.
                        AdCounters.firstClickPending = false
                        // Marks this ad sequence as started from the back path. The video path
                        // writes "video" at the matching point.
                        pendingAction = "back"
                        // The dialog is non-cancelable, so it stays over the screen while the
                        // delayed runnable is pending.
                        showAdLoadingDialog()
                        // Handler() with no arguments binds to the looper of the calling thread,
                        // which is the main thread for a click. The runnable tagged 2 receives
                        // this fragment and runs about 1000 ms later. The return keeps the method
                        // from also reaching the counter tier or the plain navigateUp.
                        Handler().postDelayed(VideoTestResultNavigationRunnable(this, 2), 1000)
                        return
                    } else {
                        // Tap counted without an ad: the count grows by one and navigation happens
                        // immediately, with no loading dialog and no ad refresh.
                        AdCounters.firstClickCount++
                        NavHostFragment.findNavController(this).navigateUp()
                        // Returning here stops the counter tier from also counting this same tap,
                        // so a single tap advances at most one of the two counters.
                        return
                    }
                }
            }
        }

        // Second tier, reached when the first-click tier did not apply or had no ad. A provider is
        // constructed again before the same class-level getAd() check.
        InterstitialAdProvider(requireActivity())
        if (InterstitialAdProvider.getAd() != null) {
            // A null counterInter, or a false value in it, skips this tier and leads to the plain
            // navigateUp.
            WifiController.getConfig()?.counterInter?.let {
                if (it.value) {
                    // Uses >=, so a count that has risen past the threshold still triggers. Worked
                    // example: getInterstitialCount() returns 3 and counterCount is 1. The first
                    // tap moves it to 2 and navigates, the second moves it to 3 and navigates, and
                    // the third meets 3 >= 3 and schedules the ad. showCounterInterstitial puts
                    // the count back to 1 when it shows an ad.
                    if (
                        AdCounters.counterCount >= WifiController.getInterstitialCount()
                    ) {
                        // The counter is not reset in this branch; only showCounterInterstitial in
                        // this class sets it back, and only when an ad is actually present.
                        pendingAction = "back"
                        showAdLoadingDialog()
                        // Tag 3 marks the counter tier on the back path, against tag 2 for the
                        // first-click tier. The same one-second delay gives the loading dialog
                        // time on screen before the runnable runs.
                        Handler().postDelayed(VideoTestResultNavigationRunnable(this, 3), 1000)
                        return
                    } else {
                        // Below the threshold the tap is counted, and refreshAds(false) is called
                        // on a new provider before navigating. Only this counting branch asks for
                        // a refresh; the first-click counting branch does not.
                        AdCounters.counterCount++
                        InterstitialAdProvider(requireContext()).refreshAds(false)
                        NavHostFragment.findNavController(this).navigateUp()
                        return
                    }
                }
            }
        }

        // Reached when getAd() returned null, or when the first-click tier did not apply and
        // counterInter is null or false. The user leaves the screen with no ad and no counter
        // change.
        NavHostFragment.findNavController(this).navigateUp()

    }
    /**
     * Posts the runnable tagged 6 to the main looper with a 50 ms delay, whatever thread calls it.
     * Both show methods call it before show(), and also when no ad is available, so the runnable
     * is queued in every case. The 50 ms counts from the post, not from when the ad closes.
     */
    fun resumeAfterAd() {
        Handler(Looper.getMainLooper()).postDelayed(VideoTestResultNavigationRunnable(this, 6), 50)
    }
    /**
     * Switches the results card from locked to unlocked. The adLayout container and seven lock
     * icons (loadLock, maxResLock, bufferingLock, secondLock, seventwentyLock, fourteenpLock and
     * fourkLock) become GONE. testagainTxt and seven value texts (loadtimeTxt, maxResTxt,
     * bufferingTxt, bitrateTxt, seventwentyTxt, fourteenpTxt and fourkText) become VISIBLE. The
     * flag is set before the view work, so it still records the unlock when binding is null; the
     * next onCreateView then reapplies the layout.
     */
    fun applyUnlockedLayout() {
        resultsUnlocked = true
        // apply runs the block with the holder as receiver, so the bare names below are
        // WifiStateHolder fields. Each as T? cast yields null for a null field but throws
        // ClassCastException for a non-null view of another type. The types here match the views
        // stored in onCreateView.
        binding?.apply {
            (subtitle as ConstraintLayout?)?.visibility = View.GONE
            (timeoutSec as TextView?)?.visibility = View.VISIBLE
            (signalLevel as ImageView?)?.visibility = View.GONE
            (linkSpeed as ImageView?)?.visibility = View.GONE

            (detailText as ImageView?)?.visibility = View.GONE
            (frequency as ImageView?)?.visibility = View.GONE
            (flags as ImageView?)?.visibility = View.GONE
            (statusCode as ImageView?)?.visibility = View.GONE
            (iconRes as ImageView?)?.visibility = View.GONE
            (labelText as TextView?)?.visibility = View.VISIBLE
            (hintText as TextView?)?.visibility = View.VISIBLE
            (badgeCount as TextView?)?.visibility = View.VISIBLE
            (colorRes as TextView?)?.visibility = View.VISIBLE
            (rawData as TextView?)?.visibility = View.VISIBLE
            (captionText as TextView?)?.visibility = View.VISIBLE
            (summaryText as TextView?)?.visibility = View.VISIBLE
        }
    }
    /**
     * Runs the same two-tier gate as navigateBackWithAd, but its destination is
     * R.id.selectVideoFragment, its marker is "video" and its runnable tags are 0 for the
     * first-click tier and 1 for the counter tier. Both paths read and write the same AdCounters
     * fields, so taps on either path advance one shared first-click count and one shared counter
     * count.
     */
    fun navigateToVideoSelection() {
        // Constructs the provider before reading the class-level ad, in the same order as the back
        // path.
        InterstitialAdProvider(requireActivity())
        if (InterstitialAdProvider.getAd() != null) {
            WifiController.getConfig()?.firstClickInter?.let {
                // firstClickPending is shared. If the back path already scheduled the first-click
                // ad, this tier is skipped here too.
                if (it.value && AdCounters.firstClickPending) {
                    // Exact match again, on a count the back path also advances. Worked example:
                    // the target is 1 and the count is 0. A back tap raises the count to 1 and
                    // navigates up, and the next video tap finds 1 == 1 and schedules the ad.
                    if (
                        AdCounters.firstClickCount == WifiController.getFirstClickCounter()
                    ) {
                        // Cleared before the delayed post, as on the back path, so a repeated tap
                        // during the delay cannot schedule this tier again.
                        AdCounters.firstClickPending = false
                        pendingAction = "video"
                        showAdLoadingDialog()
                        // Tag 0 marks the first-click tier on the video path. The runnable is
                        // posted on the calling thread's looper and runs about one second later.
                        Handler().postDelayed(VideoTestResultNavigationRunnable(this,0), 1000)
                        return
                    } else {
                        // The tap is counted and the user goes straight to video selection without
                        // a dialog or an ad refresh.
                        AdCounters.firstClickCount++
                        NavHostFragment.findNavController(this).navigate(R.id.selectVideoFragment)
                        // The return keeps this tap from also advancing counterCount in the second
                        // tier.
                        return
                    }
                }
            }
        }

        // Second tier for the video path. It is reached when the first-click tier did not apply or
        // no ad was loaded.
        InterstitialAdProvider(requireActivity())
        if (InterstitialAdProvider.getAd() != null) {
            WifiController.getConfig()?.counterInter?.let {
                if (it.value) {
                    // Same >= test against the same global counterCount, so back taps and video
                    // taps add up toward one threshold. Worked example: with a threshold of 2 and
                    // a count of 1, one back tap makes it 2, and the next video tap schedules the
                    // ad.
                    if (
                        AdCounters.counterCount >= WifiController.getInterstitialCount()
                    ) {
                        pendingAction = "video"
                        showAdLoadingDialog()
                        // Tag 1 marks the counter tier on the video path, against tag 3 for the
                        // back path.
                        Handler().postDelayed(VideoTestResultNavigationRunnable(this, 1), 1000)
                        return
                    } else {
                        // Counting branch: the count goes up by one, refreshAds(false) runs on a
                        // new provider, and then the navigation happens.
                        AdCounters.counterCount++
                        InterstitialAdProvider(requireContext()).refreshAds(false)
                        NavHostFragment.findNavController(this).navigate(R.id.selectVideoFragment)
                        return
                    }
                }
            }
        }

        // Plain navigation, used when no ad is loaded or neither remote flag lets a tier apply.
        NavHostFragment.findNavController(this).navigate(R.id.selectVideoFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is passed as LifecycleOwner. The callback is therefore enabled only
        // while the fragment is at least STARTED and is removed when the fragment is destroyed. It
        // is added in onCreate and tied to the fragment rather than the view lifecycle, so it
        // keeps working across view recreation. The on-screen back button follows a separate route
        // through navigateBackWithAd.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(this,11))
    }

    /**
     * Releases view-bound state once the view is gone. The fragment can outlive its view on the
     * back stack, and holding these references would keep the old view tree reachable.
     * onCreateView rebuilds all three. After this point, code that uses binding skips its work
     * through ?., but showAdLoadingDialog throws because loadingDialog is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        loadingDialog = null
        handler = null
    }

    /**
     * Builds the view and all view-bound state. It inflates fragment_video_test_result and looks
     * up 52 child IDs in a fixed order, throwing NullPointerException for the first one that is
     * absent. It then stores 22 of those views plus the root in a WifiStateHolder and creates the
     * dialog, handler, adapter and preference object. Finally it wires four click listeners,
     * advances the rate-us counter and applies the unlocked layout when allowed. The other 30
     * lookups are presence checks whose results are not kept.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The local val shadows the inflater parameter, so the fragment's own layoutInflater is
        // used and the one passed in is ignored.
        val inflater = this.layoutInflater
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // manager attaches the returned view itself.
        val inflate =
            inflater.inflate(R.layout.fragment_video_test_result, container, false)
        // First of 52 lookups. ViewBindings.findChildViewById searches the descendants of the root
        // but not the root itself. Each result is tested before the next lookup runs, and a null
        // ends the chain in the matching else branch, which throws. adLayout is stored as
        // subtitle, the container that applyUnlockedLayout hides.
        val inflate1 =
            ViewBindings.findChildViewById<View>(inflate as View
                , R.id.adLayout) as ConstraintLayout?
        if (inflate1 != null) {
            // backpressBtn is stored as primaryText and receives the click listener that calls
            // navigateBackWithAd.
            val inflate2 =
                ViewBindings.findChildViewById<View>(inflate as View
                    , R.id.backpressBtn) as ImageView?
            if (inflate2 != null) {
                // bitrateTxt is stored as colorRes. It has no matching lock icon among the
                // lookups, and applyUnlockedLayout makes it visible.
                val inflate3 =
                    ViewBindings.findChildViewById<View>(inflate as View
                        , R.id.bitrateTxt) as TextView?
                if (inflate3 != null) {
                    // bufferingLock is stored as detailText. It is one of the seven lock icons
                    // hidden on unlock.
                    val inflate4 =
                        ViewBindings.findChildViewById<View>(inflate as View
                            , R.id.bufferingLock) as ImageView?
                    if (inflate4 != null) {
                        // bufferingTxt is stored as badgeCount and made visible on unlock, while
                        // bufferingLock is hidden at the same time.
                        val inflate5 =
                            ViewBindings.findChildViewById<View>(inflate as View
                                , R.id.bufferingTxt) as TextView?
                        if (inflate5 != null) {
                            // constraintLayout31 starts a run of ten ConstraintLayout presence
                            // checks that ends with constraintLayout7. None of them is stored in
                            // the holder. Removing any of them from the layout still ends
                            // onCreateView with an exception, even though nothing else here reads
                            // them.
                            val inflate6 =
                                ViewBindings.findChildViewById<View>(inflate as View
                                    , R.id.constraintLayout31) as ConstraintLayout?
                            if (inflate6 != null) {
                                // Presence check only. The as ConstraintLayout? cast also means a
                                // view with this ID of another type would throw ClassCastException
                                // instead of reaching the missing-view branch.
                                val inflate7 =
                                    ViewBindings.findChildViewById<View>(inflate as View
                                        , R.id.constraintLayout32) as ConstraintLayout?
                                if (inflate7 != null) {
                                    // Presence check for constraintLayout33. Its result is only
                                    // compared with null and then dropped.
                                    val inflate8 =
                                        ViewBindings.findChildViewById<View>(inflate as View
                                            , R.id.constraintLayout33) as ConstraintLayout?
                                    if (inflate8 != null) {
                                        // Presence check for constraintLayout34. A null here skips
                                        // every later lookup and throws with this ID's resource
                                        // name.
                                        val inflate9 =
                                            ViewBindings.findChildViewById<View>(inflate as View
                                                , R.id.constraintLayout34) as ConstraintLayout?
                                        if (inflate9 != null) {
                                            // Presence check for constraintLayout36, with the same
                                            // ConstraintLayout cast rule as the neighbouring
                                            // checks.
                                            val inflate10 =
                                                ViewBindings.findChildViewById<View>(inflate as View
                                                    , R.id.constraintLayout36) as ConstraintLayout?
                                            if (inflate10 != null) {
                                                // Presence check for constraintLayout37. Like the
                                                // other layout checks, it is not copied into the
                                                // holder.
                                                val inflate11 =
                                                    ViewBindings.findChildViewById<View>(inflate as View
                                                        , R.id.constraintLayout37) as ConstraintLayout?
                                                if (inflate11 != null) {
                                                    // Presence check for constraintLayout38. Its failure
                                                    // message comes from the else branch nested at the
                                                    // same depth.
                                                    val inflate12 =
                                                        ViewBindings.findChildViewById<View>(inflate as View
                                                            , R.id.constraintLayout38) as ConstraintLayout?
                                                    if (inflate12 != null) {
                                                        // Presence check for constraintLayout56. This view
                                                        // is not used anywhere else in this class.
                                                        val inflate13 =
                                                            ViewBindings.findChildViewById<View>(inflate as View
                                                                , R.id.constraintLayout56) as ConstraintLayout?
                                                        if (inflate13 != null) {
                                                            // Presence check for constraintLayout57, the last of
                                                            // the numbered layouts before constraintLayout7.
                                                            val inflate14 =
                                                                ViewBindings.findChildViewById<View>(inflate as View
                                                                    , R.id.constraintLayout57) as ConstraintLayout?
                                                            if (inflate14 != null) {
                                                                // constraintLayout7 ends the run of layout checks.
                                                                // The following lookups return to views that are
                                                                // stored in the holder.
                                                                val inflate15 =
                                                                    ViewBindings.findChildViewById<View>(inflate as View
                                                                        , R.id.constraintLayout7) as ConstraintLayout?
                                                                if (inflate15 != null) {
                                                                    // fourkLock is stored as iconRes and hidden on
                                                                    // unlock.
                                                                    val inflate16 =
                                                                        ViewBindings.findChildViewById<View>(inflate as View
                                                                            , R.id.fourkLock) as ImageView?
                                                                    if (inflate16 != null) {
                                                                        // fourkText is stored as summaryText and becomes
                                                                        // visible when fourkLock is hidden.
                                                                        val inflate17 =
                                                                            ViewBindings.findChildViewById<View>(inflate as View
                                                                                , R.id.fourkText) as TextView?
                                                                        if (inflate17 != null) {
                                                                            // fourteenpLock is stored as statusCode and hidden
                                                                            // on unlock.
                                                                            val inflate18 =
                                                                                ViewBindings.findChildViewById<View>(inflate as View
                                                                                    , R.id.fourteenpLock) as ImageView?
                                                                            if (inflate18 != null) {
                                                                                // fourteenpTxt is stored as captionText and made
                                                                                // visible on unlock.
                                                                                val inflate19 =
                                                                                    ViewBindings.findChildViewById<View>(inflate as View
                                                                                        , R.id.fourteenpTxt) as TextView?
                                                                                if (inflate19 != null) {
                                                                                    // imageView14 starts five ImageView presence checks,
                                                                                    // through imageView36. None is stored, and a view of
                                                                                    // another type under these IDs would fail the
                                                                                    // ImageView cast.
                                                                                    val inflate20 =
                                                                                        ViewBindings.findChildViewById<View>(inflate as View
                                                                                            , R.id.imageView14) as ImageView?
                                                                                    if (inflate20 != null) {
                                                                                        // Presence check for imageView15. Its result is
                                                                                        // dropped after the null test.
                                                                                        val inflate21 =
                                                                                            ViewBindings.findChildViewById<View>(inflate as View
                                                                                                , R.id.imageView15) as ImageView?
                                                                                        if (inflate21 != null) {
                                                                                            // Presence check for imageView34, with the same
                                                                                            // ImageView cast rule.
                                                                                            val inflate22 =
                                                                                                ViewBindings.findChildViewById<View>(inflate as View
                                                                                                    , R.id.imageView34) as ImageView?
                                                                                            if (inflate22 != null) {
                                                                                                // Presence check for imageView35. A null here throws
                                                                                                // with its resource name.
                                                                                                val inflate23 =
                                                                                                    ViewBindings.findChildViewById<View>(inflate as View
                                                                                                        , R.id.imageView35) as ImageView?
                                                                                                if (inflate23 != null) {
                                                                                                    // Presence check for imageView36, the last of the
                                                                                                    // five unstored image checks.
                                                                                                    val inflate24 =
                                                                                                        ViewBindings.findChildViewById<View>(inflate as View
                                                                                                            , R.id.imageView36) as ImageView?
                                                                                                    if (inflate24 != null) {
                                                                                                        // loadLock is stored as signalLevel and hidden on
                                                                                                        // unlock.
                                                                                                        val inflate25 =
                                                                                                            ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                , R.id.loadLock) as ImageView?
                                                                                                        if (inflate25 != null) {
                                                                                                            // loadtime_lock is checked as a ConstraintLayout but
                                                                                                            // not stored. applyUnlockedLayout hides loadLock,
                                                                                                            // not this container.
                                                                                                            val inflate26 =
                                                                                                                ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                    , R.id.loadtime_lock) as ConstraintLayout?
                                                                                                            if (inflate26 != null) {
                                                                                                                // loadtimeTxt is stored as labelText and made
                                                                                                                // visible on unlock.
                                                                                                                val inflate27 =
                                                                                                                    ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                        , R.id.loadtimeTxt) as TextView?
                                                                                                                if (inflate27 != null) {
                                                                                                                    // materialCardView12 and materialCardView13 are
                                                                                                                    // presence checks only. They are cast to
                                                                                                                    // MaterialCardView but get no listener here.
                                                                                                                    val inflate28 =
                                                                                                                        ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                            , R.id.materialCardView12) as MaterialCardView?
                                                                                                                    if (inflate28 != null) {
                                                                                                                        // Second unstored card check. A null here throws
                                                                                                                        // with materialCardView13's resource name.
                                                                                                                        val inflate29 =
                                                                                                                            ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                , R.id.materialCardView13) as MaterialCardView?
                                                                                                                        if (inflate29 != null) {
                                                                                                                            // maxResLock is stored as linkSpeed and hidden on
                                                                                                                            // unlock.
                                                                                                                            val inflate30 =
                                                                                                                                ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                    , R.id.maxResLock) as ImageView?
                                                                                                                            if (inflate30 != null) {
                                                                                                                                // maxResTxt is stored as hintText and made visible
                                                                                                                                // on unlock.
                                                                                                                                val inflate31 =
                                                                                                                                    ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                        , R.id.maxResTxt) as TextView?
                                                                                                                                if (inflate31 != null) {
                                                                                                                                    // pingtestBtn is stored as titleText. Its click
                                                                                                                                    // creates a VideoTestResultTask with tag 2.
                                                                                                                                    val inflate32 =
                                                                                                                                        ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                            , R.id.pingtestBtn) as MaterialCardView?
                                                                                                                                    if (inflate32 != null) {
                                                                                                                                        // secondLock is stored as frequency and hidden on
                                                                                                                                        // unlock.
                                                                                                                                        val inflate33 =
                                                                                                                                            ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                , R.id.secondLock) as ImageView?
                                                                                                                                        if (inflate33 != null) {
                                                                                                                                            // seventwentyLock is stored as flags and hidden on
                                                                                                                                            // unlock.
                                                                                                                                            val inflate34 =
                                                                                                                                                ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                    , R.id.seventwentyLock) as ImageView?
                                                                                                                                            if (inflate34 != null) {
                                                                                                                                                // seventwentyTxt is stored as rawData and made
                                                                                                                                                // visible on unlock.
                                                                                                                                                val inflate35 =
                                                                                                                                                    ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                        , R.id.seventwentyTxt) as TextView?
                                                                                                                                                if (inflate35 != null) {
                                                                                                                                                    // testagainBtn is stored as dataType. Its click
                                                                                                                                                    // creates a VideoTestResultTask with tag 1.
                                                                                                                                                    val inflate36 =
                                                                                                                                                        ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                            , R.id.testagainBtn) as MaterialCardView?
                                                                                                                                                    if (inflate36 != null) {
                                                                                                                                                        // testagainTxt is stored as timeoutSec. It is the
                                                                                                                                                        // one visibility change in applyUnlockedLayout that
                                                                                                                                                        // is not part of a lock and value pair.
                                                                                                                                                        val inflate37 =
                                                                                                                                                            ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                                , R.id.testagainTxt) as TextView?
                                                                                                                                                        if (inflate37 != null) {
                                                                                                                                                            // textView13 starts twelve TextView presence checks,
                                                                                                                                                            // ending at textView42. None of them is stored or
                                                                                                                                                            // changed here.
                                                                                                                                                            val inflate38 =
                                                                                                                                                                ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                                    , R.id.textView13) as TextView?
                                                                                                                                                            if (inflate38 != null) {
                                                                                                                                                                // Presence check for textView14. Its result is
                                                                                                                                                                // dropped after the null test.
                                                                                                                                                                val inflate39 =
                                                                                                                                                                    ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                                        , R.id.textView14) as TextView?
                                                                                                                                                                if (inflate39 != null) {
                                                                                                                                                                    // Presence check for textView15, with the same
                                                                                                                                                                    // TextView cast rule.
                                                                                                                                                                    val inflate40 =
                                                                                                                                                                        ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                                            , R.id.textView15) as TextView?
                                                                                                                                                                    if (inflate40 != null) {
                                                                                                                                                                        // Presence check for textView16. A null here throws
                                                                                                                                                                        // with its resource name.
                                                                                                                                                                        val inflate41 =
                                                                                                                                                                            ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                                                , R.id.textView16) as TextView?
                                                                                                                                                                        if (inflate41 != null) {
                                                                                                                                                                            // Presence check for textView17. Like the other
                                                                                                                                                                            // numbered text views, it is left as the layout
                                                                                                                                                                            // defines it.
                                                                                                                                                                            val inflate42 =
                                                                                                                                                                                ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                                                    , R.id.textView17) as TextView?
                                                                                                                                                                            if (inflate42 != null) {
                                                                                                                                                                                // Presence check for textView35. It starts the
                                                                                                                                                                                // higher-numbered group of text views.
                                                                                                                                                                                val inflate43 =
                                                                                                                                                                                    ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                                                        , R.id.textView35) as TextView?
                                                                                                                                                                                if (inflate43 != null) {
                                                                                                                                                                                    // Presence check for textView36. Its result is not
                                                                                                                                                                                    // kept.
                                                                                                                                                                                    val inflate44 =
                                                                                                                                                                                        ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                                                            , R.id.textView36) as TextView?
                                                                                                                                                                                    if (inflate44 != null) {
                                                                                                                                                                                        // Presence check for textView37. A missing view here
                                                                                                                                                                                        // leaves all later lookups unrun.
                                                                                                                                                                                        val inflate45 =
                                                                                                                                                                                            ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                                                                , R.id.textView37) as TextView?
                                                                                                                                                                                        if (inflate45 != null) {
                                                                                                                                                                                            // Presence check for textView38. Note that
                                                                                                                                                                                            // textView39 is not among the checked IDs.
                                                                                                                                                                                            val inflate46 =
                                                                                                                                                                                                ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                                                                    , R.id.textView38) as TextView?
                                                                                                                                                                                            if (inflate46 != null) {
                                                                                                                                                                                                // Presence check for textView40. Its result is
                                                                                                                                                                                                // dropped after the null test.
                                                                                                                                                                                                val inflate47 =
                                                                                                                                                                                                    ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                                                                        , R.id.textView40) as TextView?
                                                                                                                                                                                                if (inflate47 != null) {
                                                                                                                                                                                                    // Presence check for textView41. It is the second to
                                                                                                                                                                                                    // last of the unstored text checks.
                                                                                                                                                                                                    val inflate48 =
                                                                                                                                                                                                        ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                                                                            , R.id.textView41) as TextView?
                                                                                                                                                                                                    if (inflate48 != null) {
                                                                                                                                                                                                        // Presence check for textView42, the last TextView
                                                                                                                                                                                                        // check before the stored cards and views.
                                                                                                                                                                                                        val inflate49 =
                                                                                                                                                                                                            ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                                                                                , R.id.textView42) as TextView?
                                                                                                                                                                                                        if (inflate49 != null) {
                                                                                                                                                                                                            // videouploadtime is stored as ipText. Its click
                                                                                                                                                                                                            // creates a VideoTestResultTask with tag 3.
                                                                                                                                                                                                            val inflate50 =
                                                                                                                                                                                                                ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                                                                                    , R.id.videouploadtime) as MaterialCardView?
                                                                                                                                                                                                            if (inflate50 != null) {
                                                                                                                                                                                                                // view2 has no cast and is kept as a plain View in
                                                                                                                                                                                                                // macText. It is not given a listener or a
                                                                                                                                                                                                                // visibility change here.
                                                                                                                                                                                                                val inflate51 =
                                                                                                                                                                                                                    ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                                                                                        , R.id.view2)
                                                                                                                                                                                                                if (inflate51 != null) {
                                                                                                                                                                                                                    // view5 is the last lookup and is stored as
                                                                                                                                                                                                                    // bssidText, also as a plain View.
                                                                                                                                                                                                                    val inflate52 =
                                                                                                                                                                                                                        ViewBindings.findChildViewById<View>(inflate as View
                                                                                                                                                                                                                            , R.id.view5)
                                                                                                                                                                                                                    if (inflate52 != null) {
                                                                                                                                                                                                                        // Every lookup succeeded, so the holder can be
                                                                                                                                                                                                                        // filled. The names on the left are
                                                                                                                                                                                                                        // WifiStateHolder's fields, and the comments on each
                                                                                                                                                                                                                        // lookup above give the layout ID behind each one.
                                                                                                                                                                                                                        val examineModeControllerBinding=
                                                                                                                                                                                                                            WifiStateHolder()
                                                                                                                                                                                                                        // The root is cast to ConstraintLayout, which throws
                                                                                                                                                                                                                        // ClassCastException if the layout's root is some
                                                                                                                                                                                                                        // other type. The same object is returned at the end
                                                                                                                                                                                                                        // of this method.
                                                                                                                                                                                                                        examineModeControllerBinding
                                                                                                                                                                                                                            .payload = inflate as ConstraintLayout
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            subtitle = inflate1
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            primaryText = inflate2
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            colorRes = inflate3
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            detailText = inflate4
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            badgeCount = inflate5
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            iconRes = inflate16
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            summaryText = inflate17
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            statusCode = inflate18
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            captionText = inflate19
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            signalLevel = inflate25
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            labelText = inflate27
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            linkSpeed = inflate30
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            hintText = inflate31
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            titleText = inflate32
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            frequency = inflate33
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            flags = inflate34
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            rawData = inflate35
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            dataType = inflate36
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            timeoutSec = inflate37
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            ipText = inflate50
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            macText = inflate51
                                                                                                                                                                                                                        examineModeControllerBinding.
                                                                                                                                                                                                                            bssidText = inflate52
                                                                                                                                                                                                                        // binding is set only after every field is filled,
                                                                                                                                                                                                                        // so the code below always works with a complete
                                                                                                                                                                                                                        // holder.
                                                                                                                                                                                                                        binding = examineModeControllerBinding
                                                                                                                                                                                                                        // The dialog is created here but not configured.
                                                                                                                                                                                                                        // showAdLoadingDialog applies its background,
                                                                                                                                                                                                                        // content and cancelability each time it is shown.
                                                                                                                                                                                                                        loadingDialog = Dialog(requireContext())
                                                                                                                                                                                                                        // Handler() without a looper argument binds to the
                                                                                                                                                                                                                        // current thread's looper. onCreateView runs on the
                                                                                                                                                                                                                        // main thread, so this handler posts to the main
                                                                                                                                                                                                                        // thread.
                                                                                                                                                                                                                        handler = Handler()

                                                                                                                                                                                                                        // adFlow and prefs must exist before the rate-us
                                                                                                                                                                                                                        // block below, which passes both with !!.
                                                                                                                                                                                                                        adFlow = RateUsAdapter()
                                                                                                                                                                                                                        prefs= MultiPurposeListener(
                                                                                                                                                                                                                            requireContext()
                                                                                                                                                                                                                        )
                                                                                                                                                                                                                        (binding?.primaryText as ImageView?)?.let {
                                                                                                                                                                                                                            // The on-screen back button goes through the
                                                                                                                                                                                                                            // ad-gated navigateBackWithAd. The system back press
                                                                                                                                                                                                                            // is handled by the BackPressedCallback registered
                                                                                                                                                                                                                            // in onCreate.
                                                                                                                                                                                                                            AppUtils.setOnSafeClickListener(it) {
                                                                                                                                                                                                                                navigateBackWithAd()
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        // Offer the rate-us dialog once the view counter reaches 3, otherwise keep counting
                                                                                                                                                                                                                        if (AdCounters.resultViews==3){
                                                                                                                                                                                                                            // All three conditions must hold: the remote switch
                                                                                                                                                                                                                            // from isShowRateUsDialog allows the dialog,
                                                                                                                                                                                                                            // onboardingDone is false, and the stored
                                                                                                                                                                                                                            // useralreadyliked value is false. Because the
                                                                                                                                                                                                                            // comparison is == false, a null result from the ?.
                                                                                                                                                                                                                            // call does not count as false and keeps the dialog
                                                                                                                                                                                                                            // away.
                                                                                                                                                                                                                            if (
                                                                                                                                                                                                                                WifiController.isShowRateUsDialog()&&
                                                                                                                                                                                                                                !SplashActivity.onboardingDone&&
                                                                                                                                                                                                                                prefs?.getBooleanPref(
                                                                                                                                                                                                                                    "useralreadyliked"
                                                                                                                                                                                                                                ) == false
                                                                                                                                                                                                                                ){
                                                                                                                                                                                                                                // The counter goes back to 0 before the dialog
                                                                                                                                                                                                                                // opens. The next three result views raise it to 1,
                                                                                                                                                                                                                                // 2 and 3, so the fourth result view after this one
                                                                                                                                                                                                                                // can offer the dialog again.
                                                                                                                                                                                                                                AdCounters.resultViews=0
                                                                                                                                                                                                                                // The !! arguments cannot be null here, because
                                                                                                                                                                                                                                // adFlow, prefs and handler were assigned just above
                                                                                                                                                                                                                                // on the same thread. The handler is the view-bound
                                                                                                                                                                                                                                // one that onDestroyView later sets to null.
                                                                                                                                                                                                                                AppUtils.showRateUsDialog(
                                                                                                                                                                                                                                    requireActivity(),
                                                                                                                                                                                                                                    adFlow!!,
                                                                                                                                                                                                                                    prefs!!,
                                                                                                                                                                                                                                    handler!!
                                                                                                                                                                                                                                )
                                                                                                                                                                                                                            }else{
                                                                                                                                                                                                                                // The count was 3 but a condition failed, so it
                                                                                                                                                                                                                                // still advances. Worked example: with
                                                                                                                                                                                                                                // useralreadyliked true, resultViews goes from 3 to
                                                                                                                                                                                                                                // 4 here, and the == 3 test above does not match 4.
                                                                                                                                                                                                                                AdCounters.resultViews++
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }else{
                                                                                                                                                                                                                            // Worked example: starting from 0, the first three
                                                                                                                                                                                                                            // result views take this branch and raise the
                                                                                                                                                                                                                            // counter to 1, 2 and 3. The fourth view then finds
                                                                                                                                                                                                                            // exactly 3.
                                                                                                                                                                                                                            AdCounters.resultViews++

                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        // Results are unlocked when the remote
                                                                                                                                                                                                                        // videoTestResultRewarded value is explicitly false,
                                                                                                                                                                                                                        // or when onboardingDone is set, or when this
                                                                                                                                                                                                                        // fragment was already unlocked. If the config or
                                                                                                                                                                                                                        // the flag is null, the left side is null == false,
                                                                                                                                                                                                                        // which is false. In that case the results stay
                                                                                                                                                                                                                        // locked unless onboardingDone or resultsUnlocked
                                                                                                                                                                                                                        // is true.
                                                                                                                                                                                                                        if (WifiController.getConfig()
                                                                                                                                                                                                                                ?.videoTestResultRewarded
                                                                                                                                                                                                                                ?.value == false||SplashActivity.onboardingDone||resultsUnlocked) {
                                                                                                                                                                                                                            // Runs only after binding is assigned, since
                                                                                                                                                                                                                            // applyUnlockedLayout reaches every view through
                                                                                                                                                                                                                            // binding.
                                                                                                                                                                                                                            applyUnlockedLayout()
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        (binding?.dataType as MaterialCardView?)?.let {
                                                                                                                                                                                                                            // testagainBtn (dataType) unlocks the results with the
                                                                                                                                                                                                                            // rewarded ad, then reruns the test.
                                                                                                                                                                                                                            AppUtils.setOnSafeClickListener(it) {
                                                                                                                                                                                                                                // A new task is built for each tap with this
                                                                                                                                                                                                                                // fragment and tag 1, and the trailing () invokes it
                                                                                                                                                                                                                                // at once. The task keeps no state between taps at
                                                                                                                                                                                                                                // this call site.
                                                                                                                                                                                                                                VideoTestResultTask(this, 1)()
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        (binding?.titleText as MaterialCardView?)?.let {
                                                                                                                                                                                                                            // pingtestBtn is stored as titleText, and each tap
                                                                                                                                                                                                                            // builds and invokes a new task with tag 2.
                                                                                                                                                                                                                            AppUtils.setOnSafeClickListener(it) {
                                                                                                                                                                                                                                // pingtestBtn (titleText) opens the ping test through
                                                                                                                                                                                                                                // the ad gate.
                                                                                                                                                                                                                                VideoTestResultTask(this, 2)()
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        (binding?.ipText as MaterialCardView?)?.let {
                                                                                                                                                                                                                            // videouploadtime is stored as ipText, and each tap
                                                                                                                                                                                                                            // builds and invokes a new task with tag 3.
                                                                                                                                                                                                                            AppUtils.setOnSafeClickListener(it) {
                                                                                                                                                                                                                                // videouploadtime (ipText) asks the media permission,
                                                                                                                                                                                                                                // then opens video selection.
                                                                                                                                                                                                                                VideoTestResultTask(this, 3)()
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }

                                                                                                                                                                                                                        // Returns the inflated root stored in payload.
                                                                                                                                                                                                                        // binding was assigned a few statements earlier on
                                                                                                                                                                                                                        // this thread, so it is not null here.
                                                                                                                                                                                                                        return binding?.payload as ConstraintLayout?
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        // view5 is the last lookup, so its failure branch is
                                                                                                                                                                                                                        // the innermost else. getResourceName gives the full
                                                                                                                                                                                                                        // package:id/entry form, and the file-private concat
                                                                                                                                                                                                                        // appends it to the message.
                                                                                                                                                                                                                        throw NullPointerException(
                                                                                                                                                                                                                            "Missing required view with ID: ".concat(
                                                                                                                                                                                                                                inflate!!.resources.getResourceName(
                                                                                                                                                                                                                                    R.id.view5
                                                                                                                                                                                                                                )
                                                                                                                                                                                                                            )
                                                                                                                                                                                                                        )
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    // Thrown when view2 is absent. The view5 lookup
                                                                                                                                                                                                                    // after it never runs.
                                                                                                                                                                                                                    throw NullPointerException(
                                                                                                                                                                                                                        "Missing required view with ID: ".concat(
                                                                                                                                                                                                                            inflate!!.resources.getResourceName(
                                                                                                                                                                                                                                R.id.view2
                                                                                                                                                                                                                            )
                                                                                                                                                                                                                        )
                                                                                                                                                                                                                    )
                                                                                                                                                                                                                }
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                // Thrown when videouploadtime is absent, before
                                                                                                                                                                                                                // either plain View lookup.
                                                                                                                                                                                                                throw NullPointerException(
                                                                                                                                                                                                                    "Missing required view with ID: ".concat(
                                                                                                                                                                                                                        inflate!!.resources.getResourceName(
                                                                                                                                                                                                                            R.id.videouploadtime
                                                                                                                                                                                                                        )
                                                                                                                                                                                                                    )
                                                                                                                                                                                                                )
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            // Thrown when textView42 is absent. The stored
                                                                                                                                                                                                            // ipText, macText and bssidText views are never
                                                                                                                                                                                                            // looked up.
                                                                                                                                                                                                            throw NullPointerException(
                                                                                                                                                                                                                "Missing required view with ID: ".concat(
                                                                                                                                                                                                                    inflate!!.resources.getResourceName(
                                                                                                                                                                                                                        R.id.textView42
                                                                                                                                                                                                                    )
                                                                                                                                                                                                                )
                                                                                                                                                                                                            )
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        throw NullPointerException(
                                                                                                                                                                                                            "Missing required view with ID: ".concat(
                                                                                                                                                                                                                inflate!!.resources.getResourceName(
                                                                                                                                                                                                                    R.id.textView41
                                                                                                                                                                                                                )
                                                                                                                                                                                                            )
                                                                                                                                                                                                        )
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    // Thrown when textView40 is absent. As in every
                                                                                                                                                                                                    // branch, no WifiStateHolder is created and binding
                                                                                                                                                                                                    // keeps its previous value.
                                                                                                                                                                                                    throw NullPointerException(
                                                                                                                                                                                                        "Missing required view with ID: ".concat(
                                                                                                                                                                                                            inflate!!.resources.getResourceName(
                                                                                                                                                                                                                R.id.textView40
                                                                                                                                                                                                            )
                                                                                                                                                                                                        )
                                                                                                                                                                                                    )
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                throw NullPointerException(
                                                                                                                                                                                                    "Missing required view with ID: ".concat(
                                                                                                                                                                                                        inflate!!.resources.getResourceName(
                                                                                                                                                                                                            R.id.textView38
                                                                                                                                                                                                        )
                                                                                                                                                                                                    )
                                                                                                                                                                                                )
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            throw NullPointerException(
                                                                                                                                                                                                "Missing required view with ID: ".concat(
                                                                                                                                                                                                    inflate!!.resources.getResourceName(
                                                                                                                                                                                                        R.id.textView37
                                                                                                                                                                                                    )
                                                                                                                                                                                                )
                                                                                                                                                                                            )
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        throw NullPointerException(
                                                                                                                                                                                            "Missing required view with ID: ".concat(
                                                                                                                                                                                                inflate!!.resources.getResourceName(
                                                                                                                                                                                                    R.id.textView36
                                                                                                                                                                                                )
                                                                                                                                                                                            )
                                                                                                                                                                                        )
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    // Thrown when textView35 is absent. The text checks
                                                                                                                                                                                    // from textView36 onward never run.
                                                                                                                                                                                    throw NullPointerException(
                                                                                                                                                                                        "Missing required view with ID: ".concat(
                                                                                                                                                                                            inflate!!.resources.getResourceName(
                                                                                                                                                                                                R.id.textView35
                                                                                                                                                                                            )
                                                                                                                                                                                        )
                                                                                                                                                                                    )
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                throw NullPointerException(
                                                                                                                                                                                    "Missing required view with ID: ".concat(
                                                                                                                                                                                        inflate!!.resources.getResourceName(
                                                                                                                                                                                            R.id.textView17
                                                                                                                                                                                        )
                                                                                                                                                                                    )
                                                                                                                                                                                )
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            throw NullPointerException(
                                                                                                                                                                                "Missing required view with ID: ".concat(
                                                                                                                                                                                    inflate!!.resources.getResourceName(
                                                                                                                                                                                        R.id.textView16
                                                                                                                                                                                    )
                                                                                                                                                                                )
                                                                                                                                                                            )
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        throw NullPointerException(
                                                                                                                                                                            "Missing required view with ID: ".concat(
                                                                                                                                                                                inflate!!.resources.getResourceName(
                                                                                                                                                                                    R.id.textView15
                                                                                                                                                                                )
                                                                                                                                                                            )
                                                                                                                                                                        )
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    throw NullPointerException(
                                                                                                                                                                        "Missing required view with ID: ".concat(
                                                                                                                                                                            inflate!!.resources.getResourceName(
                                                                                                                                                                                R.id.textView14
                                                                                                                                                                            )
                                                                                                                                                                        )
                                                                                                                                                                    )
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                throw NullPointerException(
                                                                                                                                                                    "Missing required view with ID: ".concat(
                                                                                                                                                                        inflate!!.resources.getResourceName(
                                                                                                                                                                            R.id.textView13
                                                                                                                                                                        )
                                                                                                                                                                    )
                                                                                                                                                                )
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            // Thrown when testagainTxt is absent, before any of
                                                                                                                                                            // the unstored text checks.
                                                                                                                                                            throw NullPointerException(
                                                                                                                                                                "Missing required view with ID: ".concat(
                                                                                                                                                                    inflate!!.resources.getResourceName(
                                                                                                                                                                        R.id.testagainTxt
                                                                                                                                                                    )
                                                                                                                                                                )
                                                                                                                                                            )
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        // Thrown when testagainBtn is absent. Because the
                                                                                                                                                        // exception leaves onCreateView before any listener
                                                                                                                                                        // is wired, this button never gets a click handler
                                                                                                                                                        // in that case.
                                                                                                                                                        throw NullPointerException(
                                                                                                                                                            "Missing required view with ID: ".concat(
                                                                                                                                                                inflate!!.resources.getResourceName(
                                                                                                                                                                    R.id.testagainBtn
                                                                                                                                                                )
                                                                                                                                                            )
                                                                                                                                                        )
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    throw NullPointerException(
                                                                                                                                                        "Missing required view with ID: ".concat(
                                                                                                                                                            inflate!!.resources.getResourceName(
                                                                                                                                                                R.id.seventwentyTxt
                                                                                                                                                            )
                                                                                                                                                        )
                                                                                                                                                    )
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                throw NullPointerException(
                                                                                                                                                    "Missing required view with ID: ".concat(
                                                                                                                                                        inflate!!.resources.getResourceName(
                                                                                                                                                            R.id.seventwentyLock
                                                                                                                                                        )
                                                                                                                                                    )
                                                                                                                                                )
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            throw NullPointerException(
                                                                                                                                                "Missing required view with ID: ".concat(
                                                                                                                                                    inflate!!.resources.getResourceName(
                                                                                                                                                        R.id.secondLock
                                                                                                                                                    )
                                                                                                                                                )
                                                                                                                                            )
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        // Thrown when pingtestBtn is absent. The check
                                                                                                                                        // happens before the lock and text views that come
                                                                                                                                        // later in the order.
                                                                                                                                        throw NullPointerException(
                                                                                                                                            "Missing required view with ID: ".concat(
                                                                                                                                                inflate!!.resources.getResourceName(
                                                                                                                                                    R.id.pingtestBtn
                                                                                                                                                )
                                                                                                                                            )
                                                                                                                                        )
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    throw NullPointerException(
                                                                                                                                        "Missing required view with ID: ".concat(
                                                                                                                                            inflate!!.resources.getResourceName(
                                                                                                                                                R.id.maxResTxt
                                                                                                                                            )
                                                                                                                                        )
                                                                                                                                    )
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                throw NullPointerException(
                                                                                                                                    "Missing required view with ID: ".concat(
                                                                                                                                        inflate!!.resources.getResourceName(
                                                                                                                                            R.id.maxResLock
                                                                                                                                        )
                                                                                                                                    )
                                                                                                                                )
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            throw NullPointerException(
                                                                                                                                "Missing required view with ID: ".concat(
                                                                                                                                    inflate!!.resources.getResourceName(
                                                                                                                                        R.id.materialCardView13
                                                                                                                                    )
                                                                                                                                )
                                                                                                                            )
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        throw NullPointerException(
                                                                                                                            "Missing required view with ID: ".concat(
                                                                                                                                inflate!!.resources.getResourceName(
                                                                                                                                    R.id.materialCardView12
                                                                                                                                )
                                                                                                                            )
                                                                                                                        )
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    throw NullPointerException(
                                                                                                                        "Missing required view with ID: ".concat(
                                                                                                                            inflate!!.resources.getResourceName(
                                                                                                                                R.id.loadtimeTxt
                                                                                                                            )
                                                                                                                        )
                                                                                                                    )
                                                                                                                }
                                                                                                            } else {
                                                                                                                // Thrown when the loadtime_lock container is absent,
                                                                                                                // even though it is not stored.
                                                                                                                throw NullPointerException(
                                                                                                                    "Missing required view with ID: ".concat(
                                                                                                                        inflate!!.resources.getResourceName(
                                                                                                                            R.id.loadtime_lock
                                                                                                                        )
                                                                                                                    )
                                                                                                                )
                                                                                                            }
                                                                                                        } else {
                                                                                                            throw NullPointerException(
                                                                                                                "Missing required view with ID: ".concat(
                                                                                                                    inflate!!.resources.getResourceName(
                                                                                                                        R.id.loadLock
                                                                                                                    )
                                                                                                                )
                                                                                                            )
                                                                                                        }
                                                                                                    } else {
                                                                                                        throw NullPointerException(
                                                                                                            "Missing required view with ID: ".concat(
                                                                                                                inflate!!.resources.getResourceName(
                                                                                                                    R.id.imageView36
                                                                                                                )
                                                                                                            )
                                                                                                        )
                                                                                                    }
                                                                                                } else {
                                                                                                    throw NullPointerException(
                                                                                                        "Missing required view with ID: ".concat(
                                                                                                            inflate!!.resources.getResourceName(
                                                                                                                R.id.imageView35
                                                                                                            )
                                                                                                        )
                                                                                                    )
                                                                                                }
                                                                                            } else {
                                                                                                throw NullPointerException(
                                                                                                    "Missing required view with ID: ".concat(
                                                                                                        inflate!!.resources.getResourceName(
                                                                                                            R.id.imageView34
                                                                                                        )
                                                                                                    )
                                                                                                )
                                                                                            }
                                                                                        } else {
                                                                                            throw NullPointerException(
                                                                                                "Missing required view with ID: ".concat(
                                                                                                    inflate!!.resources.getResourceName(
                                                                                                        R.id.imageView15
                                                                                                    )
                                                                                                )
                                                                                            )
                                                                                        }
                                                                                    } else {
                                                                                        throw NullPointerException(
                                                                                            "Missing required view with ID: ".concat(
                                                                                                inflate!!.resources.getResourceName(
                                                                                                    R.id.imageView14
                                                                                                )
                                                                                            )
                                                                                        )
                                                                                    }
                                                                                } else {
                                                                                    throw NullPointerException(
                                                                                        "Missing required view with ID: ".concat(
                                                                                            inflate!!.resources.getResourceName(
                                                                                                R.id.fourteenpTxt
                                                                                            )
                                                                                        )
                                                                                    )
                                                                                }
                                                                            } else {
                                                                                throw NullPointerException(
                                                                                    "Missing required view with ID: ".concat(
                                                                                        inflate!!.resources.getResourceName(
                                                                                            R.id.fourteenpLock
                                                                                        )
                                                                                    )
                                                                                )
                                                                            }
                                                                        } else {
                                                                            throw NullPointerException(
                                                                                "Missing required view with ID: ".concat(
                                                                                    inflate!!.resources.getResourceName(
                                                                                        R.id.fourkText
                                                                                    )
                                                                                )
                                                                            )
                                                                        }
                                                                    } else {
                                                                        throw NullPointerException(
                                                                            "Missing required view with ID: ".concat(
                                                                                inflate!!.resources.getResourceName(
                                                                                    R.id.fourkLock
                                                                                )
                                                                            )
                                                                        )
                                                                    }
                                                                } else {
                                                                    // Thrown when constraintLayout7 is absent, the last
                                                                    // of the ten layout presence checks.
                                                                    throw NullPointerException(
                                                                        "Missing required view with ID: ".concat(
                                                                            inflate!!.resources.getResourceName(
                                                                                R.id.constraintLayout7
                                                                            )
                                                                        )
                                                                    )
                                                                }
                                                            } else {
                                                                throw NullPointerException(
                                                                    "Missing required view with ID: ".concat(
                                                                        inflate!!.resources.getResourceName(
                                                                            R.id.constraintLayout57
                                                                        )
                                                                    )
                                                                )
                                                            }
                                                        } else {
                                                            throw NullPointerException(
                                                                "Missing required view with ID: ".concat(
                                                                    inflate!!.resources.getResourceName(
                                                                        R.id.constraintLayout56
                                                                    )
                                                                )
                                                            )
                                                        }
                                                    } else {
                                                        throw NullPointerException(
                                                            "Missing required view with ID: ".concat(
                                                                inflate!!.resources.getResourceName(
                                                                    R.id.constraintLayout38
                                                                )
                                                            )
                                                        )
                                                    }
                                                } else {
                                                    throw NullPointerException(
                                                        "Missing required view with ID: ".concat(
                                                            inflate!!.resources.getResourceName(
                                                                R.id.constraintLayout37
                                                            )
                                                        )
                                                    )
                                                }
                                            } else {
                                                throw NullPointerException(
                                                    "Missing required view with ID: ".concat(
                                                        inflate!!.resources.getResourceName(
                                                            R.id.constraintLayout36
                                                        )
                                                    )
                                                )
                                            }
                                        } else {
                                            throw NullPointerException(
                                                "Missing required view with ID: ".concat(
                                                    inflate!!.resources.getResourceName(
                                                        R.id.constraintLayout34
                                                    )
                                                )
                                            )
                                        }
                                    } else {
                                        throw NullPointerException(
                                            "Missing required view with ID: ".concat(
                                                inflate!!.resources.getResourceName(
                                                    R.id.constraintLayout33
                                                )
                                            )
                                        )
                                    }
                                } else {
                                    throw NullPointerException(
                                        "Missing required view with ID: ".concat(
                                            inflate!!.resources.getResourceName(
                                                R.id.constraintLayout32
                                            )
                                        )
                                    )
                                }
                            } else {
                                // Thrown when constraintLayout31 is absent, the first of the ten
                                // layout presence checks.
                                throw NullPointerException(
                                    "Missing required view with ID: ".concat(
                                        inflate!!.resources.getResourceName(
                                            R.id.constraintLayout31
                                        )
                                    )
                                )
                            }
                        } else {
                            throw NullPointerException(
                                "Missing required view with ID: ".concat(
                                    inflate!!.resources.getResourceName(
                                        R.id.bufferingTxt
                                    )
                                )
                            )
                        }
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ".concat(
                                inflate!!.resources.getResourceName(
                                    R.id.bufferingLock
                                )
                            )
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".concat(
                            inflate!!.resources.getResourceName(
                                R.id.bitrateTxt
                            )
                        )
                    )
                }
            } else {
                throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        inflate!!.resources.getResourceName(
                            R.id.backpressBtn
                        )
                    )
                )
            }
        } else {
            // Outermost branch: adLayout is the first lookup, so a missing adLayout is reported
            // before anything else is checked. The message names the first missing ID in lookup
            // order, not every missing ID.
            throw NullPointerException(
                "Missing required view with ID: ".concat(
                    inflate.resources.getResourceName(
                        R.id.adLayout
                    )
                )
            )
        }
    }
    /**
     * Shows the provider's current ad as the first-click interstitial. It copies the class-level
     * ad into the companion field firstClickInterstitial, tells WifiController an interstitial is
     * showing and calls resetAds on a new provider. It then posts the tag-6 runnable through
     * resumeAfterAd, shows the ad on the activity and attaches FullScreenAdCallback2 with tag 26.
     * With no ad it only posts the tag-6 runnable, so that follow-up runs in both cases.
     */
    fun showFirstClickInterstitial() {
        Log.d("_wifispots", "First Click Interstitial")
        InterstitialAdProvider(requireContext())
        // The ad reference is captured into the companion field before resetAds runs, so the
        // object shown below is the one read here.
        firstClickInterstitial = InterstitialAdProvider.getAd()

        if (firstClickInterstitial != null) {
            // The showing flag is raised only when there is an ad to show. This method never
            // lowers it.
            WifiController.setInterstitialShowing(true)
            InterstitialAdProvider(requireContext()).resetAds()
            // Posted before show(), so the 50 ms delay starts while the ad is being presented, not
            // after it closes.
            resumeAfterAd()
            // requireActivity throws IllegalStateException if the fragment is no longer attached,
            // which stops the method before the callback is set.
            firstClickInterstitial?.show(requireActivity())
            // The content callback is attached after show() returns. This method passes tag 26 and
            // showCounterInterstitial passes 25.
            firstClickInterstitial?.setFullScreenContentCallback(FullScreenAdCallback2(26))
        } else {
            // No ad was available, so only the follow-up runnable is posted. The showing flag and
            // the counters are left unchanged.
            resumeAfterAd()
        }
    }
    /**
     * Counter-tier version of showFirstClickInterstitial. It follows the same sequence but writes
     * counterInterstitial, resets AdCounters.counterCount to 1 and uses callback tag 25. The
     * counter reset happens only when an ad is present; with no ad the count is left as it was and
     * only the tag-6 runnable is posted.
     */
    fun showCounterInterstitial() {
        Log.d("_wifispots", "Counter Interstitial")
        InterstitialAdProvider(requireContext())
        counterInterstitial = InterstitialAdProvider.getAd()

        if (counterInterstitial != null) {
            WifiController.setInterstitialShowing(true)
            // Resets to 1, not 0. Worked example: with getInterstitialCount() returning 4, the
            // next three gated taps navigate freely as the count moves from 1 to 2, then 3, then
            // 4. The fourth gated tap meets 4 >= 4 and schedules an ad again.
            AdCounters.counterCount = 1
            InterstitialAdProvider(requireContext()).resetAds()
            // As in the first-click method, the follow-up runnable is queued before show(), so it
            // is already pending while the ad is on screen.
            resumeAfterAd()
            counterInterstitial?.show(requireActivity())
            // The content callback is attached after show(), with tag 25 for this counter-tier ad.
            counterInterstitial?.setFullScreenContentCallback(FullScreenAdCallback2(25))
        } else {
            resumeAfterAd()
        }
    }

    /**
     * Prepares and shows loadingDialog with the ad_loading_dialog layout over a transparent window
     * background. It depends on view-bound state: after onDestroyView, loadingDialog is null,
     * window reads as null and Objects.requireNonNull throws. The layout and settings are applied
     * again on every call, so each show starts from the same configuration.
     */
    fun showAdLoadingDialog() {
        val window: Window? = loadingDialog?.window
        // A null window becomes an immediate NullPointerException here, so the !! on the next line
        // always sees a non-null value.
        Objects.requireNonNull(window)
        // Replaces the default dialog window background with transparency, so only what the
        // ad_loading_dialog layout draws is visible.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loadingDialog?.setContentView(R.layout.ad_loading_dialog)
        // With cancelable false, back presses and taps outside the dialog do not close it. It
        // stays up until dismiss() or hide() is called on it.
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    companion object{
        @JvmField var firstClickInterstitial: InterstitialAd? = null
        @JvmField var counterInterstitial: InterstitialAd? =
            null

    }
}

/**
 * File-private extension that joins two strings with +, matching Java's String.concat. It builds
 * the missing-view messages in onCreateView and, being private, adds nothing to String outside
 * this file.
 */
private fun String.concat(other: String) = this + other
