/*
 * Shows a one-column list of six languages with flags, records the user's pick, and decides which
 * screen comes next. onCreate builds and checks the layout through InflatedLayout, then sets back,
 * skip and apply button visibility from the companion selectedLang and
 * WifiController.language_flow. It restores the saved language and row from MultiPurposeListener
 * preferences, may load a native ad into a small or large template, and wires the LanguageAdapter.
 * The adapter reports taps through onLanguageSelecetd, and button taps go to LanguageSelectAction
 * objects built with this activity and 0, 1 or 2. navigateNext chooses the next activity from
 * WifiController.onBoardingFlow, and selectedLang is cleared on every onDestroy.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.activities

import app.ui.adapters.LanguageAdapter
import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import callbacks.LanguageCallback
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.ads.nativetemplates.TemplateViewCustomized
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import app.core.ShapeAppearanceBuilder
import app.dialogs.LanguageAdListener
import app.dialogs.LanguageAdLoadedCallback
import app.dialogs.LanguageSelectAction
import app.core2.MultiPurposeListener
import app.purchase.AppUtils
import java.util.ArrayList

/**
 * Implements LanguageCallback so the adapter can call onLanguageSelecetd on this instance;
 * onCreate hands the activity to the adapter as its languageCallback.
 */
class LanguageActivity : AppCompatActivity(), LanguageCallback {
    /**
     * Null until onCreate assigns it; every view access below uses safe calls, so a call made
     * before that does nothing instead of throwing.
     */
    @JvmField var binding: ShapeAppearanceBuilder? = null
    var adapter: LanguageAdapter? = null
    /**
     * flagIcons and languageNames are parallel lists: index i in each describes the same language,
     * and that order must match the code list in onLanguageSelecetd.
     */
    val flagIcons = ArrayList<Int>()
    val languageNames = ArrayList<String>()
    /**
     * When this is already non-null, onCreate shows it in the chosen template instead of
     * requesting a new ad; onDestroy destroys and clears it.
     */
    @JvmField var nativeAd: NativeAd? = null
    /**
     * Holds a short language code such as "en", set from preferences in onCreate or from a tap in
     * onLanguageSelecetd.
     */
    var savedLang = ""
    /**
     * Row index passed to the adapter as its selection; -1 means no row is selected.
     */
    var savedPosition = -1
    var prefs: MultiPurposeListener? = null

    /**
     * Each branch logs an event, starts one activity and finishes this one, so this screen is not
     * left on the back stack. For example, onBoardingFlow 5 with SplashActivity.onboardingDone
     * false goes to InAppFirstActivity, and with it true goes to HomeActivity.
     */
    fun navigateNext() {
        when (WifiController.onBoardingFlow) {
            2 -> {
                AppUtils.logEvent(this, "Language_to_Home")
                val intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                finish()
            }
            3 -> {
                AppUtils.logEvent(this, "Language_to_Theme")
                // The flow 3 branch and the else branch clear InAppFirstActivity.fromScreen before
                // opening the theme screen; the flow 7 branch opens the same screen without
                // clearing it.
                InAppFirstActivity.fromScreen = ""
                val intent = Intent(this, ThemeSelectionActivity::class.java)
                startActivity(intent)
                finish()
            }
            5 ->{
                if (!SplashActivity.onboardingDone) {
                    AppUtils.logEvent(this, "Theme_to_InApp")
                    val intent = Intent(this, InAppFirstActivity::class.java)
                    startActivity(intent)
                    finish()

                }else{
                    AppUtils.logEvent(this, "Language_to_Home")
                    val intent = Intent(this, HomeActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
            7 ->{
                AppUtils.logEvent(this, "Language_to_Home")
                val intent = Intent(this, ThemeSelectionActivity::class.java)
                startActivity(intent)
                finish()
            }
            else -> {
                AppUtils.logEvent(this, "Language_to_Theme")
                InAppFirstActivity.fromScreen = ""
                val intent = Intent(this, ThemeSelectionActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }
    companion object {
        /**
         * An empty value is the case where onCreate shows the back arrow and hides skip; onDestroy
         * resets it to empty.
         */
        @JvmField var selectedLang = ""
        @JvmField var interstitialAd: InterstitialAd? = null
    }
    /**
     * With no selectedLang the user is sent to HomeActivity and this screen finishes; otherwise
     * finishAffinity closes every activity of this task below and including this one.
     */
    override fun onBackPressed() {
        if (selectedLang == ""){
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
            finish()
        }else{
            finishAffinity()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both template classes receive the configured cta_color before the layout is inflated;
        // when the config or languageNative is null, null is assigned.
        TemplateView.k = WifiController.getConfig()?.languageNative?.cta_color
        TemplateViewCustomized.j =  WifiController.getConfig()?.languageNative?.cta_color
        // Throws NullPointerException naming the view if any required view is absent from
        // activity_language.
        val holder = InflatedLayout.inflate(layoutInflater)
        binding = holder.binding
        val view = holder.root
        setContentView(view)
        // Must exist before the preference reads a few lines below; until then prefs is null and
        // those reads fall back.
        prefs =  MultiPurposeListener(this)

        AppUtils.logEvent(this, "Language_onCreate")

        // With no selectedLang only the back arrow shows and the apply button keeps its layout
        // visibility. Otherwise skip replaces the back arrow and language_flow adjusts skip and
        // apply: flow 1 shows only apply, flow 2 shows skip labelled "next" and hides apply, flow
        // 3 hides both, and any other value shows both.
        if (selectedLang == ""){
            binding?.skipBtn?.visibility = View.GONE
            binding?.backpressBtn?.visibility = View.VISIBLE
            }
        else{
            binding?.skipBtn?.visibility = View.VISIBLE
            binding?.backpressBtn?.visibility = View.GONE
            when (WifiController.language_flow) {
                1 -> {
                    binding?.skipBtn?.visibility = View.GONE
                    binding?.applyBtn?.visibility = View.VISIBLE
                }
                2 -> {
                    if (selectedLang != "") {
                        binding?.skipBtn?.visibility = View.VISIBLE
                        binding?.skipTxt?.text = getString(R.string.next)
                    }
                    binding?.applyBtn?.visibility = View.GONE
                }
                3 -> {
                    binding?.skipBtn?.visibility = View.GONE
                    binding?.applyBtn?.visibility = View.GONE
                }
                else -> {
                    if (selectedLang != "") {
                        binding?.skipBtn?.visibility = View.VISIBLE
                    }
                    binding?.applyBtn?.visibility = View.VISIBLE
                }
            }
        }
        // Registered whether or not the back arrow is visible at this point.
        binding?.backpressBtn?.let { AppUtils.setOnSafeClickListener(it, LanguageSelectAction(this, 0)) }
        // The stored code defaults to an empty string when the "lang" key is missing.
        savedLang = prefs?.preferences?.getString("lang", "").toString()
        // getInt returns 0 for a missing "lang_pos", so with nothing saved the first row, English,
        // is preselected; -1 appears here only when prefs or its preferences is null.
        savedPosition = prefs?.preferences?.getInt("lang_pos", 0) ?: -1

        // In flow 3 with no saved language, both the field and the stored "lang_pos" become -1 so
        // no row is preselected now or on later launches. With a saved language, apply is shown
        // again, overriding the hidden state set above for flow 3.
        if(WifiController.language_flow == 3){
            if (savedLang == ""){
            savedPosition = -1
            prefs?.saveInt(-1, "lang_pos")
            }
            else{
                binding?.applyBtn?.visibility = View.VISIBLE
            }

        }
        binding?.applyBtn?.let { AppUtils.setOnSafeClickListener(it, LanguageSelectAction(this, 1)) }
        // Created here but only handed its data and callback after the RecyclerView holds it.
        adapter = LanguageAdapter()
        // Six entries each; the index order English, Spanish, French, Vietnamese, Portuguese,
        // Arabic is the same in both lists and in the code list of onLanguageSelecetd.
        flagIcons.add(R.drawable.flag_usa)
        flagIcons.add(R.drawable.flag_spanish)
        flagIcons.add(R.drawable.flag_french)
        flagIcons.add(R.drawable.flag_vietnamese)
        flagIcons.add(R.drawable.flag_portuguese)
        flagIcons.add(R.drawable.flag_arabic)
        languageNames.add("English")
        languageNames.add("Spanish")
        languageNames.add("French")
        languageNames.add("Vietnamese")
        languageNames.add("Portuguese")
        languageNames.add("Arabic")

        // The native ad is shown only when the remote config enables it and onboarding is not yet
        // done; in every other case the whole ad container is hidden.
        if (WifiController.getConfig()?.languageNative?.value == true && !SplashActivity.onboardingDone) {
            // Only the exact value "small" picks the small template; any other value, including
            // null, falls to the large one.
            if (WifiController.getConfig()?.languageNative?.location == "small") {
                binding?.nativeContainer?.visibility = View.VISIBLE
                binding?.nativeContainerSmall?.visibility = View.VISIBLE
                // Inside this block this refers to the ad key string, not the activity; with a
                // null key no ad is requested, yet the containers made visible above stay visible.
                with(WifiController.getConfig()?.languageNative?.key) {
                    if (this != null) {
                        if (nativeAd == null) {
                            binding?.skeletonLayoutSmall?.a()
                            binding?.skeletonLayoutSmall?.b()
                            // The small template is hidden before the request is sent.
                            binding?.templateSmall?.visibility = View.GONE
                            binding?.nativeContainer?.visibility = View.VISIBLE
                            // The second argument of AdLoader.Builder is the ad unit ID, here the
                            // configured key.
                            val builder = AdLoader.Builder(this@LanguageActivity, this)
                            builder
                                .forNativeAd(LanguageAdLoadedCallback(this@LanguageActivity, 0))
                                .withAdListener(LanguageAdListener(this@LanguageActivity, 1))
                                .withNativeAdOptions(NativeAdOptions.Builder().build())
                                .build()
                                .loadAd(AdRequest.Builder().build())
                        } else {
                            binding?.nativeContainer?.visibility = View.VISIBLE
                            // Reuses the ad already held instead of sending a new request.
                            binding?.templateSmall?.setNativeAd(nativeAd)
                        }
                    }
                }
            } else {
                // Mirrors the small branch with the large container, skeleton and template.
                binding?.nativeContainer?.visibility = View.VISIBLE
                binding?.nativeContainerLarge?.visibility = View.VISIBLE
                with(WifiController.getConfig()?.languageNative?.key) {
                    if (this != null) {
                        if (nativeAd == null) {
                            binding?.skeletonLayoutLarge?.a()
                            binding?.skeletonLayoutLarge?.b()
                            binding?.largeTemplate?.visibility = View.GONE
                            binding?.nativeContainer?.visibility = View.VISIBLE
                            val builder = AdLoader.Builder(this@LanguageActivity, this)
                            builder
                                .forNativeAd(LanguageAdLoadedCallback(this@LanguageActivity, 1))
                                .withAdListener(LanguageAdListener(this@LanguageActivity, 0))
                                .withNativeAdOptions(NativeAdOptions.Builder().build())
                                .build()
                                .loadAd(AdRequest.Builder().build())
                        } else {
                            binding?.nativeContainer?.visibility = View.VISIBLE
                            binding?.largeTemplate?.setNativeAd(nativeAd)
                        }
                    }
                }
            }
        } else {
            // Hides the whole ad area when the ad is disabled or onboarding is already done.
            binding?.nativeContainer?.visibility = View.GONE
        }
        binding?.recyclerView?.apply {
            // A span count of 1 makes the grid a single-column list.
            layoutManager = GridLayoutManager(context, 1)
            // The qualifier is needed because inside apply the bare name adapter refers to the
            // RecyclerView's own property.
            adapter = this@LanguageActivity.adapter
        }

        val languageAdapter = adapter
        if (languageAdapter != null) {
            languageAdapter.context = this
            languageAdapter.items = languageNames
            // -1 leaves every row unselected; 0 to 5 highlights the matching language.
            languageAdapter.selectedPosition = savedPosition
            languageAdapter.flagResIds = flagIcons
            languageAdapter.languageCallback = this
        }
        // Refreshes the list after all adapter fields are set, since the adapter was attached
        // while still empty.
        languageAdapter?.notifyDataSetChanged()

        // Registered whether or not the skip button is visible at this point.
        binding?.skipBtn?.let { AppUtils.setOnSafeClickListener(it, LanguageSelectAction(this, 2)) }
    }

    /**
     * Position must be 0 to 5, matching the order of languageNames; a value outside that range
     * throws IndexOutOfBoundsException when indexing the code list.
     */
    override fun onLanguageSelecetd(position: Int) {
        savedPosition = position
        // Maps the row to its code by index; for example, position 2, "French", gives "fr".
        savedLang = listOf("en", "es", "fr", "vi", "pt", "ar")[position]
        // Any tap reveals apply, even in flows where onCreate hid it.
        binding?.applyBtn?.visibility = View.VISIBLE
    }

    /**
     * Releases the native ad and clears the shared selectedLang, so the next instance starts with
     * the back arrow shown and skip hidden.
     */
    override fun onDestroy() {
        nativeAd?.destroy()
        nativeAd = null
        selectedLang = ""
        super.onDestroy()
    }

    // Inflates the layout, checks that every required view exists and keeps the ones the activity uses.
    private class InflatedLayout(val root: ConstraintLayout, val binding: ShapeAppearanceBuilder) {

        companion object {

            /**
             * Each lookup runs only after the previous one succeeded, and i always holds the ID
             * being checked, so the first missing view leaves the nesting with its ID still in i.
             */
            fun inflate(layoutInflater: LayoutInflater): InflatedLayout {
                val view = layoutInflater.inflate(R.layout.activity_language, null, false)
                var i = R.id.applyBtn
                val applyBtn = ViewBindings.findChildViewById<MaterialButton>(view, i)
                if (applyBtn != null) {
                    i = R.id.backpressBtn
                    val backpressBtn = ViewBindings.findChildViewById<ImageView>(view, i)
                    if (backpressBtn != null) {
                        // constraintLayout7, cta, cta1, img001, img0011, nativeLayout, text001 and
                        // text0011 are only required to exist; none is stored in the holder.
                        i = R.id.constraintLayout7
                        val constraintLayout7 = ViewBindings.findChildViewById<ConstraintLayout>(view, i)
                        if (constraintLayout7 != null) {
                            i = R.id.cta
                            val cta = ViewBindings.findChildViewById<AppCompatButton>(view, i)
                            if (cta != null) {
                                i = R.id.cta1
                                val cta1 = ViewBindings.findChildViewById<AppCompatButton>(view, i)
                                if (cta1 != null) {
                                    i = R.id.img001
                                    val img001 = ViewBindings.findChildViewById<ImageView>(view, i)
                                    if (img001 != null) {
                                        i = R.id.img0011
                                        val img0011 = ViewBindings.findChildViewById<ImageView>(view, i)
                                        if (img0011 != null) {
                                            i = R.id.largetemplate
                                            val largeTemplate = ViewBindings.findChildViewById<TemplateViewCustomized>(view, i)
                                            if (largeTemplate != null) {
                                                i = R.id.nativeContainer
                                                val nativeContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, i)
                                                if (nativeContainer != null) {
                                                    i = R.id.nativeContainer_large
                                                    val nativeContainerLarge = ViewBindings.findChildViewById<ConstraintLayout>(view, i)
                                                    if (nativeContainerLarge != null) {
                                                        i = R.id.nativeContainersmall
                                                        val nativeContainerSmall = ViewBindings.findChildViewById<ConstraintLayout>(view, i)
                                                        if (nativeContainerSmall != null) {
                                                            i = R.id.nativelayout
                                                            val nativeLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, i)
                                                            if (nativeLayout != null) {
                                                                i = R.id.recyclerView
                                                                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, i)
                                                                if (recyclerView != null) {
                                                                    i = R.id.skeletonLayoutlarge
                                                                    val skeletonLayoutLarge = ViewBindings.findChildViewById<SkeletonRelativeLayout>(view, i)
                                                                    if (skeletonLayoutLarge != null) {
                                                                        i = R.id.skeletonLayoutsmall
                                                                        val skeletonLayoutSmall = ViewBindings.findChildViewById<SkeletonRelativeLayout>(view, i)
                                                                        if (skeletonLayoutSmall != null) {
                                                                            i = R.id.skipBtn
                                                                            val skipBtn =
                                                                                ViewBindings.findChildViewById<MaterialCardView>(view, i)
                                                                            if (skipBtn != null) {
                                                                                i = R.id.skipTxt
                                                                                val skipTxt =
                                                                                    ViewBindings.findChildViewById<TextView>(view, i)
                                                                                if (skipTxt != null) {
                                                                                    i = R.id.templatesmall
                                                                                    val templateSmall =
                                                                                        ViewBindings.findChildViewById<TemplateView>(view, i)
                                                                                    if (templateSmall != null) {
                                                                                        i = R.id.text001
                                                                                        val text001 =
                                                                                            ViewBindings.findChildViewById<TextView>(view, i)
                                                                                        if (text001 != null) {
                                                                                            i = R.id.text0011
                                                                                            val text0011 =
                                                                                                ViewBindings.findChildViewById<TextView>(view, i)
                                                                                            if (text0011 != null) {
                                                                                                // The root of activity_language must be a
                                                                                                // ConstraintLayout, otherwise this cast throws
                                                                                                // ClassCastException.
                                                                                                val root = view as ConstraintLayout
                                                                                                // Only the twelve views the activity touches are
                                                                                                // copied into the holder.
                                                                                                val holder = ShapeAppearanceBuilder(0)
                                                                                                holder.applyBtn = applyBtn
                                                                                                holder.backpressBtn = backpressBtn
                                                                                                holder.largeTemplate = largeTemplate
                                                                                                holder.nativeContainer = nativeContainer
                                                                                                holder.nativeContainerLarge = nativeContainerLarge
                                                                                                holder.nativeContainerSmall = nativeContainerSmall
                                                                                                holder.recyclerView = recyclerView
                                                                                                holder.skeletonLayoutLarge = skeletonLayoutLarge
                                                                                                holder.skeletonLayoutSmall = skeletonLayoutSmall
                                                                                                holder.skipBtn = skipBtn
                                                                                                holder.skipTxt = skipTxt
                                                                                                holder.templateSmall = templateSmall
                                                                                                return InflatedLayout(
                                                                                                    root,
                                                                                                    holder,
                                                                                            )
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; i then holds that view's ID, which
                // is turned into its resource name for the error message.
                val missingId = view.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        }
    }

}
