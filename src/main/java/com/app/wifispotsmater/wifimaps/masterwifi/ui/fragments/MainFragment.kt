/*
 * Builds and runs the main screen: a drawer layout whose pager holds the app's pages, a bottom bar
 * of tab buttons, and a side drawer of menu cards. onCreateView looks up every required view,
 * packs them into a MainStateHolder kept in binding, creates the dialogs and the preferences
 * helper, and wires each button to a listener object built from this fragment and an integer code.
 * The dialogs, prefs and consent data exist only after onCreateView has run, and onDestroyView
 * drops the holder and the page callback. Many members are one-line aliases that forward to a few
 * fields and methods.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import adapters.MainPagerAdapter
import app.ui.adapters.RateUsAdapter
import app.ui.adapters.RateUsModel
import counters.AdCounters
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import app.core.MainStateHolder
import app.wifi.callbacks.BackPressedCallback
import app.wifi.callbacks.MainFragmentAction
import app.wifi.callbacks.MainFragmentClickListener
import app.wifi.callbacks.NavigationDrawerListener
import app.wifi.callbacks.ViewPagerListener
import app.wifi.callbacks.InterstitialAdRunnable
import app.core2.MultiPurposeListener
import app.common.TaskDispatcher
import review.ReviewService
import listeners.NativeAdLoadedCallback
import app.purchase.AppUtils

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import androidx.viewbinding.ViewBindings
import com.google.android.gms.tasks.Task
import com.google.android.material.card.MaterialCardView
import com.google.android.material.navigation.NavigationView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

import java.util.ArrayList
import java.util.Objects

/**
 * Every field that points at a view or a dialog stays null until onCreateView has run. Methods
 * that touch them through safe calls do nothing before that point or after onDestroyView. Methods
 * that call requireContext still throw IllegalStateException if the fragment is not attached, even
 * when binding is null.
 */
class MainFragment: Fragment() {

    /**
     * Holds the views found in onCreateView under the holder's own field names, which do not match
     * the view ids; for example bssidText holds the pager and ipText holds the navigation view. It
     * is set once the last required view is found and set back to null in onDestroyView.
     */
    var binding: MainStateHolder? = null
    // Offset applied as a fake drag to the pager when the screen resumes
    var dragOffset: Float = 0.0f
    var isFirstLaunch: Boolean = false
    /**
     * drawerOpen reads and writes this same field; see the note on its setter name.
     */
    var isDrawerOpen: Boolean = false
    /**
     * All three dialogs are created with the fragment's context in onCreateView. The aliases cross
     * names: rateUsDialog returns privacyDialog, exitDialog returns reviewDialog and themeDialog
     * returns consentDialog.
     */
    var privacyDialog: Dialog? = null
    /**
     * Gets the reviewdialog layout and is shown at view creation when the review conditions hold;
     * its like, dislike and cross buttons get listener codes 6, 7 and 8.
     */
    var reviewDialog: Dialog? = null
    var consentDialog: Dialog? = null
    var rateUsAdapter: RateUsAdapter? = null
    /**
     * Preferences helper built in onCreateView, with flags stored by name. The useralreadyliked
     * flag decides both whether the review dialog may appear and whether the rate-us card in the
     * drawer stays visible.
     */
    var prefs: MultiPurposeListener? = null
    /**
     * Dialog shown by showLoadingDialog. It is created in onCreateView, so showing it before that
     * point makes requireNonNull throw.
     */
    var loadingDialog: Dialog? = null
    /**
     * Kept so onDestroyView can unregister the same callback instance that onCreateView registered
     * on the pager.
     */
    var pageListener: ViewPagerListener? = null
    var isRegistered: Boolean = false
    /**
     * While true, showHiddenViews leaves every container as it is. themeDialogVisible and
     * isDialogShowing both read and write this same field.
     */
    var keepViewsHidden: Boolean = false
    var isReviewRequested: Boolean = false
    /**
     * Assigned in onCreateView from the consent SDK; because it is lateinit, reading it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var consentInfo: ConsentInformation
    /**
     * True only when the SDK reports privacy options as REQUIRED at the moment the view is built;
     * it decides whether the consentForm card in the drawer is visible.
     */
    var isPrivacyRequired: Boolean = false
    /**
     * Fixed value of 0.8, read through slideScale; nothing in this class changes it.
     */
    val endScale: Float = 0.8f
    /**
     * Filled with eight sample entries in onCreateView after being cleared, so rebuilding the view
     * does not append a second set. itemList returns this same list.
     */
    val reviewList: ArrayList<RateUsModel> = ArrayList()
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread. onDestroy clears
     * every pending callback and message from it.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * These getters add no logic: wifiStateHolder and holder return binding, multiPurposeListener
     * and tinyDB return prefs, and handler, itemList and slideScale return the fields above. A
     * null binding or prefs therefore shows up as null through each of them.
     */
    val wifiStateHolder get() = binding
    val holder get() = binding
    val multiPurposeListener get() = prefs
    val tinyDB get() = prefs
    val handler get() = mainHandler
    val itemList get() = reviewList
    val slideScale get() = endScale
    /**
     * Delegates to dragOffset, so setting pageOffset changes the amount onResume drags the pager
     * by; zero, the default, skips the fake drag.
     */
    var pageOffset by ::dragOffset
    /**
     * The delegated property drawerOpen would get a JVM setter named setDrawerOpen, which is also
     * the setter name Kotlin generates for isDrawerOpen. Renaming this one avoids that signature
     * clash, while both names still read and write the same field.
     */
    @set:JvmName("setDrawerOpenAlias")
    var drawerOpen by ::isDrawerOpen
    var themeDialogVisible by ::keepViewsHidden
    var isDialogShowing by ::keepViewsHidden
    val exitDialog get() = reviewDialog
    val rateUsDialog get() = privacyDialog
    val themeDialog get() = consentDialog
    /**
     * tabSelected reads and writes this same field through a property reference.
     */
    var pendingFirstClick: Boolean = false
    var tabSelected by ::pendingFirstClick
    /**
     * backPressedOnce reads and writes this same field through a property reference.
     */
    var adLoading: Boolean = false
    var backPressedOnce by ::adLoading
    @JvmField var interstitialShowing: Boolean = false
    var adShown by ::interstitialShowing
    /**
     * Forwards to setSelectedTab with the four arguments in the same order.
     */
    fun updateThemeSelection(otherText: TextView, selectedText: TextView, otherIcon: ImageView, selectedIcon: ImageView) = setSelectedTab(otherText, selectedText, otherIcon, selectedIcon)
    /**
     * Forwards to resetNavColors, so a null text resets all four tabs without highlighting any.
     */
    fun highlightTab(text: TextView?) = resetNavColors(text)
    /**
     * Starts the review flow through askForReview, which also stores the useralreadyliked flag.
     */
    fun closeRateUs() = askForReview()
    /**
     * These three names all run showHiddenViews, so each of them does nothing while
     * keepViewsHidden is true.
     */
    fun updateDrawerState() = showHiddenViews()
    fun closeThemeDialog() = showHiddenViews()
    fun updateThemeViews() = showHiddenViews()
    /**
     * Shows the loading dialog through the companion helper; it throws if onCreateView has not yet
     * created loadingDialog.
     */
    fun showAd() = showLoadingDialog(this)
    /**
     * Runs a new InterstitialAdRunnable at once on the calling thread. The mode is 2 once the
     * shared interstitial counter has reached the configured count and 1 before that; for example
     * a count of 3 against a configured 3 gives 2, while 2 against 3 gives 1.
     */
    fun changeFragment() = InterstitialAdRunnable(this, if (AdCounters.interstitialCount >= WifiController.getInterstitialCount()) 2 else 1).run()

    companion object {
        // @JvmStatic lets Java call this as a static method on MainFragment. It gives the dialog
        // window a transparent background, sets the ad_loading_dialog layout, turns off
        // cancellation and then shows the dialog.
        @JvmStatic
        fun showLoadingDialog(fragment: MainFragment) {
            // requireNonNull throws NullPointerException when loadingDialog is null or has no
            // window, so the method stops here before any of the safe calls below run.
            Objects.requireNonNull<android.view.Window>(fragment.loadingDialog?.window)
                .setBackgroundDrawableResource(android.R.color.transparent)
            fragment.loadingDialog?.setContentView(R.layout.ad_loading_dialog)
            // Not cancelable, so back presses and outside taps leave it up until other code
            // dismisses it.
            fragment.loadingDialog?.setCancelable(false)
            fragment.loadingDialog?.show()
        }
    }

    /**
     * Puts the bottom bar back to its unselected look, then paints only the given label in the
     * theme color. The four icons go back to their default drawables and the four labels to
     * bottomtextcolor; the icon of the chosen tab is not changed here. With a null text, all four
     * tabs end up unselected.
     */
    fun resetNavColors(text: TextView?) {
        // iconRes holds homeicon, frequency holds speedtesticon, primaryText holds analyzerIcon
        // and signalLevel holds passwordIcon, as assigned in onCreateView.
        binding?.iconRes?.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_homeunfilled))
        binding?.frequency?.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_speedtest))
        binding?.primaryText?.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_analyzer))
        binding?.signalLevel?.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_passwords))
        // badgeCount holds homeTxt, captionText holds speeedtestTxt, colorRes holds analyzerTxt
        // and summaryText holds passwordTxt.
        binding?.badgeCount?.setTextColor(ContextCompat.getColor(requireContext(), R.color.bottomtextcolor))
        binding?.captionText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.bottomtextcolor))
        binding?.colorRes?.setTextColor(ContextCompat.getColor(requireContext(), R.color.bottomtextcolor))
        binding?.summaryText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.bottomtextcolor))
        // Runs last, so it overrides the reset above when the given text is one of the four
        // labels.
        text?.setTextColor(ContextCompat.getColor(requireContext(), R.color.mainthemecolor))
    }

    /**
     * Shows a two-way choice: the other option gets a fixed hex grey and a hollow circle, the
     * selected one gets the theme color and the active radio drawable. The caller decides which
     * view is which. If the same views are passed for both, they end up with the selected look,
     * because those calls run second.
     */
    fun setSelectedTab(
        otherText: TextView,
        selectedText: TextView,
        otherIcon: ImageView,
        selectedIcon: ImageView
    ) {
        otherText.setTextColor(Color.parseColor("#A7A9B5"))
        selectedText.setTextColor(ContextCompat.getColor(requireContext(), R.color.mainthemecolor))
        otherIcon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_hollowcircle))
        selectedIcon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_activeradio))
    }


    /**
     * Requests an in-app review through a TaskDispatcher that wraps a ReviewService. The resulting
     * task is handed to a NativeAdLoadedCallback built with code 5, this fragment and the same
     * dispatcher. The flag is stored before the request completes, whatever its outcome.
     */
    fun askForReview() {
        // Prefers the application context and falls back to requireContext; either path throws if
        // the fragment is not attached.
        val reviewManager = TaskDispatcher(ReviewService(requireContext().applicationContext ?: requireContext()))
        val request: Task<Any?> = reviewManager.requestReviewFlow()
        // Once this flag is saved, the next onCreateView hides the rate-us card and the review
        // dialog condition fails, even if the user never finishes the flow.
        prefs?.saveFlag("useralreadyliked")
        // A Task listener is still called if the task has already completed by the time it is
        // added.
        request.addOnCompleteListener(NativeAdLoadedCallback(5, this, reviewManager))
    }

    /**
     * Registers the back-press handling once per fragment instance. Doing it in onCreate rather
     * than onCreateView means rebuilding the view does not add a second callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as the lifecycle owner makes the dispatcher enable the callback
        // only while the fragment is at least started, and remove it when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 2))
    }

    /**
     * Builds the whole screen. Each required view is looked up by id in a fixed order, and the
     * first one that is missing aborts with a NullPointerException naming its id. Once all are
     * found, it fills a MainStateHolder, creates the dialogs and prefs, seeds the review list,
     * reads consent status, may show the review dialog, sets drawer card visibility, wires every
     * click and registers the page callback, then returns the root. All of this runs again each
     * time the view is recreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        val rootView = inflater.inflate(R.layout.fragment_main, container, false)
        // Each lookup searches the whole inflated tree. A null result falls through to the
        // matching throw at the end of this method, so LL_appbar is checked first and toolbarText
        // last.
        val binding1: ConstraintLayout? = ViewBindings.findChildViewById(rootView, R.id.LL_appbar)
        if (binding1 != null) {
            val binding2: LinearLayout? = ViewBindings.findChildViewById(rootView, R.id.analyzerBtn)
            if (binding2 != null) {
                val binding3: ImageView? = ViewBindings.findChildViewById(rootView, R.id.analyzerIcon)
                if (binding3 != null) {
                    val binding4: TextView? = ViewBindings.findChildViewById(rootView, R.id.analyzerTxt)
                    if (binding4 != null) {
                        val binding5: ConstraintLayout? = ViewBindings.findChildViewById(rootView, R.id.constraintLayout)
                        if (binding5 != null) {
                            // constraintLayout4 must exist for the build to go on, but it is not
                            // copied into the holder.
                            val binding6: ConstraintLayout? = ViewBindings.findChildViewById(rootView, R.id.constraintLayout4)
                            if (binding6 != null) {
                                // The root of fragment_main must itself be a DrawerLayout;
                                // otherwise this cast throws ClassCastException before the
                                // remaining lookups run.
                                val binding7 = rootView as DrawerLayout
                                val binding8: ImageView? = ViewBindings.findChildViewById(rootView, R.id.historyBtn)
                                if (binding8 != null) {
                                    val binding9: LinearLayout? = ViewBindings.findChildViewById(rootView, R.id.homeBtn)
                                    if (binding9 != null) {
                                        val binding10: TextView? = ViewBindings.findChildViewById(rootView, R.id.homeTxt)
                                        if (binding10 != null) {
                                            val binding11: ImageView? = ViewBindings.findChildViewById(rootView, R.id.homeicon)
                                            if (binding11 != null) {
                                                val binding12: ConstraintLayout? = ViewBindings.findChildViewById(rootView, R.id.moretoolsBtn)
                                                if (binding12 != null) {
                                                    val binding13: ImageView? = ViewBindings.findChildViewById(rootView, R.id.navigationIcon)
                                                    if (binding13 != null) {
                                                        val binding14: NavigationView? = ViewBindings.findChildViewById(rootView, R.id.navigation_view)
                                                        if (binding14 != null) {
                                                            val binding15: FrameLayout? = ViewBindings.findChildViewById(rootView, R.id.overlayout)
                                                            if (binding15 != null) {
                                                                val binding16: ViewPager2? = ViewBindings.findChildViewById(rootView, R.id.pager)
                                                                if (binding16 != null) {
                                                                    val binding17: ImageView? = ViewBindings.findChildViewById(rootView, R.id.passwordIcon)
                                                                    if (binding17 != null) {
                                                                        val binding18: TextView? = ViewBindings.findChildViewById(rootView, R.id.passwordTxt)
                                                                        if (binding18 != null) {
                                                                            val binding19: LinearLayout? = ViewBindings.findChildViewById(rootView, R.id.passwordsBtn)
                                                                            if (binding19 != null) {
                                                                                val binding20: ImageView? = ViewBindings.findChildViewById(rootView, R.id.premiumBtn)
                                                                                if (binding20 != null) {
                                                                                    val binding21: LinearLayout? = ViewBindings.findChildViewById(rootView, R.id.speedtestBtn)
                                                                                    if (binding21 != null) {
                                                                                        val binding22: ImageView? = ViewBindings.findChildViewById(rootView, R.id.speedtesticon)
                                                                                        if (binding22 != null) {
                                                                                            val binding23: TextView? = ViewBindings.findChildViewById(rootView, R.id.speeedtestTxt)
                                                                                            if (binding23 != null) {
                                                                                                val binding24: TextView? = ViewBindings.findChildViewById(rootView, R.id.toolbarText)
                                                                                                if (binding24 != null) {
                                                                                                    // The holder's field names do not describe the views
                                                                                                    // they store, so the assignments below are the only
                                                                                                    // map from holder field to view id.
                                                                                                    val holder = MainStateHolder()
                                                                                                    // The root DrawerLayout goes into both hintText and
                                                                                                    // titleText. hintText is what this method returns,
                                                                                                    // and titleText is the one used below to control the
                                                                                                    // drawer.
                                                                                                    holder.hintText = binding7
                                                                                                    holder.appBarLayout = binding1
                                                                                                    holder.payload = binding5
                                                                                                    holder.dataType = binding2
                                                                                                    holder.primaryText = binding3
                                                                                                    holder.colorRes = binding4
                                                                                                    holder.titleText = binding7
                                                                                                    holder.detailText = binding8
                                                                                                    holder.rawData = binding9
                                                                                                    holder.badgeCount = binding10
                                                                                                    holder.iconRes = binding11
                                                                                                    holder.subtitle = binding12
                                                                                                    holder.statusCode = binding13
                                                                                                    holder.ipText = binding14
                                                                                                    holder.overlayLayout = binding15
                                                                                                    holder.bssidText = binding16
                                                                                                    holder.signalLevel = binding17
                                                                                                    holder.summaryText = binding18
                                                                                                    holder.flags = binding19
                                                                                                    holder.linkSpeed = binding20
                                                                                                    holder.timeoutSec = binding21
                                                                                                    holder.frequency = binding22
                                                                                                    holder.captionText = binding23
                                                                                                    holder.toolbarTitle = binding24
                                                                                                    // binding becomes non-null only here, and every
                                                                                                    // binding?. step below relies on it being set.
                                                                                                    this.binding = holder
                                                                                                    // The loading dialog needs the fragment's context,
                                                                                                    // so it is built here and built again each time the
                                                                                                    // view is rebuilt.
                                                                                                    loadingDialog = Dialog(requireContext())
                                                                                                    // The adapter uses the child fragment manager and
                                                                                                    // the fragment's own lifecycle, so the page
                                                                                                    // fragments are nested inside this one.
                                                                                                    val adapter = MainPagerAdapter(childFragmentManager, lifecycle)
                                                                                                    // ViewPager2 keeps two pages on each side of the
                                                                                                    // current one created, so moving to a neighbor does
                                                                                                    // not recreate it.
                                                                                                    binding?.bssidText?.setOffscreenPageLimit(2)
                                                                                                    binding?.bssidText?.setAdapter(adapter)
                                                                                                    // These dialogs only get content when something
                                                                                                    // calls setContentView on them; reviewDialog gets
                                                                                                    // its layout in the review branch below.
                                                                                                    privacyDialog = Dialog(requireContext())
                                                                                                    reviewDialog = Dialog(requireContext())
                                                                                                    consentDialog = Dialog(requireContext())
                                                                                                    // saveFlag runs on every view creation, so the
                                                                                                    // regularuser flag is set from the first time this
                                                                                                    // screen is built.
                                                                                                    prefs = MultiPurposeListener(requireContext()).apply {
                                                                                                        saveFlag(
                                                                                                            "regularuser"
                                                                                                        )
                                                                                                    }
                                                                                                    rateUsAdapter = RateUsAdapter()
                                                                                                    // Clearing first keeps the list at exactly eight
                                                                                                    // entries, no matter how often the view is rebuilt.
                                                                                                    reviewList.clear()

                                                                                                    // Each entry pairs a profile drawable taken from the
                                                                                                    // activity with a display name and a review text.
                                                                                                    // The order of these adds is the order of the list.
                                                                                                    reviewList.add(
                                                                                                        RateUsModel(
                                                                                                            requireActivity().getDrawable(
                                                                                                                R.drawable.ic_profile1
                                                                                                            ), "Miley",
                                                                                                            "Excellent app to troubleshoot wireless networking issues."
                                                                                                        )
                                                                                                    )
                                                                                                    reviewList.add(
                                                                                                        RateUsModel(
                                                                                                            requireActivity().getDrawable(
                                                                                                                R.drawable.ic_harper
                                                                                                            ), "Harper",
                                                                                                            "Hands down the best speed test app out there. It's fast, reliable & informative."
                                                                                                        )
                                                                                                    )
                                                                                                    reviewList.add(
                                                                                                        RateUsModel(
                                                                                                            requireActivity().getDrawable(
                                                                                                                R.drawable.ic_lucas
                                                                                                            ), "Lucas",
                                                                                                            "A great app! If you ever wondered why your home WiFi connection acts so On and off."
                                                                                                        )
                                                                                                    )
                                                                                                    reviewList.add(
                                                                                                        RateUsModel(
                                                                                                            requireActivity().getDrawable(
                                                                                                                R.drawable.ic_mia
                                                                                                            ), "Mia",
                                                                                                            "Bravo to the developers! This app has made my Wi-Fi struggles a thing of the past."
                                                                                                        )
                                                                                                    )
                                                                                                    reviewList.add(
                                                                                                        RateUsModel(
                                                                                                            requireActivity().getDrawable(
                                                                                                                R.drawable.ic_ethan
                                                                                                            ), "Ethan",
                                                                                                            "Incredibly accurate and easy to use! This app helped me to improve my internet speed."
                                                                                                        )
                                                                                                    )
                                                                                                    reviewList.add(
                                                                                                        RateUsModel(
                                                                                                            requireActivity().getDrawable(
                                                                                                                R.drawable.ic_charlote
                                                                                                            ), "Charlotte",
                                                                                                            "Finally, a password manager that's easy to use and reliable. Highly recommend !"
                                                                                                        )
                                                                                                    )
                                                                                                    reviewList.add(
                                                                                                        RateUsModel(
                                                                                                            requireActivity().getDrawable(
                                                                                                                R.drawable.ic_oliver
                                                                                                            ), "Oliver",
                                                                                                            "The best Wi-Fi analyzer I've tried! It's like having a Wi-Fi map in my pocket. Love it"
                                                                                                        )
                                                                                                    )
                                                                                                    reviewList.add(
                                                                                                        RateUsModel(
                                                                                                            requireActivity().getDrawable(
                                                                                                                R.drawable.ic_amlia
                                                                                                            ), "Amelia",
                                                                                                            "Five stars all the way! This app has made managing passwords a breeze."
                                                                                                        )
                                                                                                    )

                                                                                                    // Set up an instance of the SDK's ConsentInformation object
                                                                                                    consentInfo =
                                                                                                        UserMessagingPlatform.getConsentInformation(
                                                                                                            requireContext()
                                                                                                        )
                                                                                                    // Read once per view creation; this value drives the
                                                                                                    // consentForm card visibility below.
                                                                                                    isPrivacyRequired =
                                                                                                        consentInfo.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

                                                                                                    // All four checks must hold: the shared reviewShown
                                                                                                    // flag, the remote review switch, onboardingDone
                                                                                                    // being false, and the useralreadyliked preference
                                                                                                    // stored as false. prefs was assigned just above, so
                                                                                                    // it is not null here.
                                                                                                    if (AdCounters.reviewShown && WifiController.isShowReviewDialog() && !SplashActivity.onboardingDone && prefs?.getBooleanPref("useralreadyliked") == false) {
                                                                                                        // Clearing the shared flag first means this dialog
                                                                                                        // is shown at most once, until some other code sets
                                                                                                        // reviewShown back to true.
                                                                                                        AdCounters.reviewShown = false
                                                                                                        // Hides the home page's ad container while the
                                                                                                        // review dialog is up. If HomeFragment has no
                                                                                                        // binding yet, the safe call does nothing.
                                                                                                        HomeFragment.binding?.adContainer?.visibility =
                                                                                                            View.GONE
                                                                                                        // Throws NullPointerException if the dialog has no
                                                                                                        // window, before its layout is set.
                                                                                                        Objects.requireNonNull<android.view.Window>(
                                                                                                            reviewDialog?.window
                                                                                                        )
                                                                                                            .setBackgroundDrawableResource(
                                                                                                                android.R.color.transparent
                                                                                                            )
                                                                                                        reviewDialog?.setContentView(R.layout.reviewdialog)
                                                                                                        // Back presses and outside taps cannot dismiss it,
                                                                                                        // so the three buttons wired below are the only
                                                                                                        // handlers this method sets on it.
                                                                                                        reviewDialog?.setCancelable(false)
                                                                                                        reviewDialog?.show()
                                                                                                        // findViewById works here because the layout was set
                                                                                                        // above. A missing id gives null, and the safe calls
                                                                                                        // below then skip wiring that button.
                                                                                                        val likeBtn =
                                                                                                            reviewDialog?.findViewById<ImageView>(
                                                                                                                R.id.likeBtn
                                                                                                            )
                                                                                                        val dilikeBtn =
                                                                                                            reviewDialog?.findViewById<ImageView>(
                                                                                                                R.id.dislikeBtn
                                                                                                            )
                                                                                                        val cancelBtn =
                                                                                                            reviewDialog?.findViewById<ImageView>(
                                                                                                                R.id.crossBtn
                                                                                                            )
                                                                                                        // Codes 6, 7 and 8 go to the like, dislike and cross
                                                                                                        // buttons, in that order.
                                                                                                        likeBtn?.setOnClickListener(
                                                                                                            MainFragmentClickListener(this, 6)
                                                                                                        )
                                                                                                        dilikeBtn?.setOnClickListener(
                                                                                                            MainFragmentClickListener(this, 7)
                                                                                                        )
                                                                                                        cancelBtn?.setOnClickListener(
                                                                                                            MainFragmentClickListener(this, 8)
                                                                                                        )
                                                                                                    }

                                                                                                    // When onboardingDone is set, the premium button and
                                                                                                    // the remove-ads card are hidden and the
                                                                                                    // manage-subscription card is shown. Otherwise only
                                                                                                    // the manage-subscription card is hidden, and the
                                                                                                    // other two keep the visibility from the layout.
                                                                                                    if (SplashActivity.onboardingDone) {
                                                                                                        binding?.linkSpeed?.visibility =
                                                                                                            View.GONE
                                                                                                        binding?.ipText?.findViewById<MaterialCardView>(
                                                                                                            R.id.removeadsBtn
                                                                                                        )?.visibility =
                                                                                                            View.GONE
                                                                                                        binding?.ipText?.findViewById<MaterialCardView>(
                                                                                                            R.id.managesubscription
                                                                                                        )?.visibility =
                                                                                                            View.VISIBLE
                                                                                                    } else {
                                                                                                        binding?.ipText?.findViewById<MaterialCardView>(
                                                                                                            R.id.managesubscription
                                                                                                        )?.visibility =
                                                                                                            View.GONE
                                                                                                    }

                                                                                                    // titleText is the root DrawerLayout stored a few
                                                                                                    // lines up, so the !! below cannot fail at this
                                                                                                    // point.
                                                                                                    val drawerLayout = binding?.titleText
                                                                                                    // A transparent scrim means the page content is not
                                                                                                    // darkened while the drawer is open.
                                                                                                    drawerLayout!!.setScrimColor(Color.TRANSPARENT)
                                                                                                    drawerLayout.addDrawerListener(
                                                                                                        NavigationDrawerListener(this, 0)
                                                                                                    )
                                                                                                    // historyBtn (held as detailText) and premiumBtn
                                                                                                    // (held as linkSpeed) go through AppUtils'
                                                                                                    // safe-click helper with action codes 0 and 9.
                                                                                                    binding?.detailText?.let {
                                                                                                        AppUtils.setOnSafeClickListener(
                                                                                                            it,
                                                                                                            MainFragmentAction(this, 0)
                                                                                                        )
                                                                                                    }
                                                                                                    binding?.linkSpeed?.let {
                                                                                                        AppUtils.setOnSafeClickListener(
                                                                                                            it,
                                                                                                            MainFragmentAction(this, 9)
                                                                                                        )
                                                                                                    }

                                                                                                    // The consentForm card appears only when privacy
                                                                                                    // options are required. Its click listener, code 15,
                                                                                                    // is attached either way.
                                                                                                    if (isPrivacyRequired) {
                                                                                                        binding?.ipText?.findViewById<MaterialCardView>(
                                                                                                            R.id.consentForm
                                                                                                        )?.visibility =
                                                                                                            View.VISIBLE
                                                                                                    } else {
                                                                                                        binding?.ipText?.findViewById<MaterialCardView>(
                                                                                                            R.id.consentForm
                                                                                                        )?.visibility =
                                                                                                            View.GONE
                                                                                                    }
                                                                                                    binding?.ipText?.findViewById<MaterialCardView>(
                                                                                                        R.id.consentForm
                                                                                                    )?.setOnClickListener(
                                                                                                        MainFragmentClickListener(this, 15)
                                                                                                    )
                                                                                                    // The navigation icon opens the drawer from the
                                                                                                    // start edge, which is the left side in
                                                                                                    // left-to-right layouts and the right side in
                                                                                                    // right-to-left ones.
                                                                                                    binding?.statusCode?.let {
                                                                                                        AppUtils.setOnSafeClickListener(
                                                                                                            it
                                                                                                        ) { drawerLayout.openDrawer(GravityCompat.START) }
                                                                                                    }
                                                                                                    // After askForReview has stored useralreadyliked,
                                                                                                    // the rate-us card is hidden on every later view
                                                                                                    // creation, though its click action is still
                                                                                                    // attached below.
                                                                                                    if (prefs?.getBooleanPref("useralreadyliked") == true) {
                                                                                                        binding?.ipText?.findViewById<MaterialCardView>(
                                                                                                            R.id.rateusBtn
                                                                                                        )?.visibility =
                                                                                                            View.GONE
                                                                                                    }
                                                                                                    // Drawer cards map to action codes: rateusBtn 1,
                                                                                                    // managesubscription 2, substractionBtn 3,
                                                                                                    // languageBtn 4, privacypolicyBtn 5, removeadsBtn 6,
                                                                                                    // shareBtn 7 and themeBtn 8. A card missing from the
                                                                                                    // navigation view is simply skipped.
                                                                                                    binding?.ipText?.findViewById<MaterialCardView>(
                                                                                                        R.id.rateusBtn
                                                                                                    )
                                                                                                        ?.let {
                                                                                                            AppUtils.setOnSafeClickListener(
                                                                                                                it,
                                                                                                                MainFragmentAction(this, 1)
                                                                                                            )
                                                                                                        }
                                                                                                    binding?.ipText?.findViewById<MaterialCardView>(
                                                                                                        R.id.managesubscription
                                                                                                    )
                                                                                                        ?.let {
                                                                                                            AppUtils.setOnSafeClickListener(
                                                                                                                it,
                                                                                                                MainFragmentAction(this, 2)
                                                                                                            )
                                                                                                        }
                                                                                                    binding?.ipText?.findViewById<MaterialCardView>(
                                                                                                        R.id.substractionBtn
                                                                                                    )
                                                                                                        ?.let {
                                                                                                            AppUtils.setOnSafeClickListener(
                                                                                                                it,
                                                                                                                MainFragmentAction(this, 3)
                                                                                                            )
                                                                                                        }
                                                                                                    binding?.ipText?.findViewById<MaterialCardView>(
                                                                                                        R.id.languageBtn
                                                                                                    )
                                                                                                        ?.let {
                                                                                                            AppUtils.setOnSafeClickListener(
                                                                                                                it,
                                                                                                                MainFragmentAction(this, 4)
                                                                                                            )
                                                                                                        }
                                                                                                    binding?.ipText?.findViewById<MaterialCardView>(
                                                                                                        R.id.privacypolicyBtn
                                                                                                    )
                                                                                                        ?.let {
                                                                                                            AppUtils.setOnSafeClickListener(
                                                                                                                it,
                                                                                                                MainFragmentAction(this, 5)
                                                                                                            )
                                                                                                        }
                                                                                                    binding?.ipText?.findViewById<MaterialCardView>(
                                                                                                        R.id.removeadsBtn
                                                                                                    )
                                                                                                        ?.let {
                                                                                                            AppUtils.setOnSafeClickListener(
                                                                                                                it,
                                                                                                                MainFragmentAction(this, 6)
                                                                                                            )
                                                                                                        }
                                                                                                    binding?.ipText?.findViewById<MaterialCardView>(
                                                                                                        R.id.shareBtn
                                                                                                    )
                                                                                                        ?.let {
                                                                                                            AppUtils.setOnSafeClickListener(
                                                                                                                it,
                                                                                                                MainFragmentAction(this, 7)
                                                                                                            )
                                                                                                        }
                                                                                                    binding?.ipText?.findViewById<MaterialCardView>(
                                                                                                        R.id.themeBtn
                                                                                                    )
                                                                                                        ?.let {
                                                                                                            AppUtils.setOnSafeClickListener(
                                                                                                                it,
                                                                                                                MainFragmentAction(this, 8)
                                                                                                            )
                                                                                                        }
                                                                                                    // Bottom-bar buttons use plain click listeners:
                                                                                                    // homeBtn (rawData) 10, speedtestBtn (timeoutSec)
                                                                                                    // 11, moretoolsBtn (subtitle) 12, analyzerBtn
                                                                                                    // (dataType) 13 and passwordsBtn (flags) 14. These
                                                                                                    // codes belong to MainFragmentClickListener, a
                                                                                                    // separate numbering from the MainFragmentAction
                                                                                                    // codes above.
                                                                                                    binding?.rawData?.setOnClickListener(
                                                                                                        MainFragmentClickListener(this, 10)
                                                                                                    )
                                                                                                    binding?.timeoutSec?.setOnClickListener(
                                                                                                        MainFragmentClickListener(this, 11)
                                                                                                    )
                                                                                                    binding?.subtitle?.setOnClickListener(
                                                                                                        MainFragmentClickListener(this, 12)
                                                                                                    )
                                                                                                    binding?.dataType?.setOnClickListener(
                                                                                                        MainFragmentClickListener(this, 13)
                                                                                                    )
                                                                                                    binding?.flags?.setOnClickListener(
                                                                                                        MainFragmentClickListener(this, 14)
                                                                                                    )
                                                                                                    //Page Change Listener
                                                                                                    pageListener = ViewPagerListener(this, 0)
                                                                                                    // A fresh listener is created each time the view is
                                                                                                    // built. The field keeps it so onDestroyView removes
                                                                                                    // this exact instance, and the !! cannot fail
                                                                                                    // because the field was just assigned.
                                                                                                    binding?.bssidText?.registerOnPageChangeCallback(pageListener!!)

                                                                                                    // Returns the root DrawerLayout, which is the same
                                                                                                    // view that was inflated.
                                                                                                    return binding?.hintText
                                                                                                }
                                                                                                // Each throw matches one lookup above, from the
                                                                                                // innermost (toolbarText) outward, and
                                                                                                // getResourceName puts the full resource name into
                                                                                                // the message.
                                                                                                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                                                                                    R.id.toolbarText
                                                                                                )))
                                                                                            }
                                                                                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                                                                                R.id.speeedtestTxt
                                                                                            )))
                                                                                        }
                                                                                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                                                                            R.id.speedtesticon
                                                                                        )))
                                                                                    }
                                                                                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                                                                        R.id.speedtestBtn
                                                                                    )))
                                                                                }
                                                                                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                                                                    R.id.premiumBtn
                                                                                )))
                                                                            }
                                                                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                                                                R.id.passwordsBtn
                                                                            )))
                                                                        }
                                                                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                                                            R.id.passwordTxt
                                                                        )))
                                                                    }
                                                                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                                                        R.id.passwordIcon
                                                                    )))
                                                                }
                                                                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                                                    R.id.pager
                                                                )))
                                                            }
                                                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                                                R.id.overlayout
                                                            )))
                                                        }
                                                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                                            R.id.navigation_view
                                                        )))
                                                    }
                                                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                                        R.id.navigationIcon
                                                    )))
                                                }
                                                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                                    R.id.moretoolsBtn
                                                )))
                                            }
                                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                                R.id.homeicon
                                            )))
                                        }
                                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                            R.id.homeTxt
                                        )))
                                    }
                                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                        R.id.homeBtn
                                    )))
                                }
                                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                    R.id.historyBtn
                                )))
                            }
                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                R.id.constraintLayout4
                            )))
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                            R.id.constraintLayout
                        )))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                        R.id.analyzerTxt
                    )))
                }
                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                    R.id.analyzerIcon
                )))
            }
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                R.id.analyzerBtn
            )))
        }
        // Reached only when LL_appbar, the first view looked up, is missing.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
            R.id.LL_appbar
        )))
    }

    /**
     * Clears everything queued on mainHandler before the fragment goes away, so no posted runnable
     * runs against a destroyed fragment.
     */
    override fun onDestroy() {
        // A null token removes every callback and message, whatever token they were posted with.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Unregisters the page callback and drops the holder so the destroyed views are not kept. The
     * fragment itself may live on and build a new view later.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before binding is nulled, because the pager can only be reached through it.
        pageListener?.let {
            binding?.bssidText?.unregisterOnPageChangeCallback(it)
        }
        pageListener = null
        // After this, every binding?. call in the class does nothing until onCreateView runs
        // again.
        binding = null
    }

    /**
     * Runs on every resume, so a non-zero offset is applied again each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        // Nudges the pager by the stored offset with a fake drag
        if (dragOffset != 0.0f) {
            // ViewPager2 only accepts fakeDragBy between beginFakeDrag and endFakeDrag.
            // endFakeDrag then lets the pager settle on a page after it has moved by dragOffset
            // pixels.
            binding?.bssidText?.beginFakeDrag()
            binding?.bssidText?.fakeDragBy(dragOffset)
            binding?.bssidText?.endFakeDrag()
        }
    }

    /**
     * Makes visible again each ad-related container whose own fragment marks it as ready, by
     * reading static flags and bindings on the other screens. A container whose fragment has no
     * binding is skipped by the safe call. Containers whose flag is false are left as they are
     * rather than hidden.
     */
    fun showHiddenViews() {
        // Makes the containers of every screen visible again unless they are meant to stay hidden
        if (!keepViewsHidden) {
            // The home activity's banner is shown only when the remote config's mainBanner value
            // is true and onboardingDone is false; a null config leaves it unchanged.
            if (WifiController.getConfig()?.mainBanner?.value == true) {
                run {
                    if (!SplashActivity.onboardingDone) HomeActivity.binding?.bannerContainer?.visibility =
                        View.VISIBLE
                }
            }
            // Each of these five lines pairs a static readiness flag with a container on that same
            // fragment.
            if (SpeedTestFragment.adLoaded)     SpeedTestFragment.binding?.thirdLayout?.visibility = View.VISIBLE
            if (HomeFragment.adReady)           HomeFragment.binding?.adContainer?.visibility = View.VISIBLE
            if (ToolsFragment.adsEnabled)       ToolsFragment.binding?.iconView?.visibility = View.VISIBLE
            if (AnalyzerFragment.analyzerReady) AnalyzerFragment.binding?.i?.visibility = View.VISIBLE
            if (PasswordsFragment.interstitialLoaded) PasswordsFragment.binding?.container?.visibility = View.VISIBLE
        }
    }
}
