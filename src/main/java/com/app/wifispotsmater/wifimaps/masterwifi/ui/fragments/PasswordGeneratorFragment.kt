/*
 * Runs a password generator screen: it inflates its layout, wraps the looked-up views in a
 * WifiItemBinding, and hands this fragment to the PasswordGenerateTask and LengthStepperListener
 * objects that handle its clicks. When remote config enables it and onboarding is not done, it
 * loads a native ad behind a skeleton placeholder, or shows an ad it already holds.
 * handleAdAndNavigate reads the global AdCounters and config thresholds to decide between showing
 * a loading dialog and posting an InterstitialAdTask, or just popping the back stack. binding
 * lives from onCreateView to onDestroyView, while nativeAd is only released in onDestroy.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import app.dispatch.AdLoadedListener
import app.ui.adapters.RateUsAdapter
import app.ads.InterstitialAdProvider
import app.core.WifiItemBinding
import app.wifi.callbacks.PasswordGenerateTask
import app.wifi.callbacks.LengthStepperListener
import app.wifi.callbacks.InterstitialAdTask
import app.wifi.callbacks.AdLoadCallback
import app.wifi.callbacks.BackPressedCallback
import app.purchase.AppUtils
import app.core2.MultiPurposeListener
import androidx.navigation.fragment.NavHostFragment
import counters.AdCounters
import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.jtv7.rippleswitchlib.RippleSwitch

class PasswordGeneratorFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! uses of it only hold while the
     * view exists.
     */
    @JvmField var binding: WifiItemBinding? = null
    var pendingAction = 0
    /**
     * Cleared only in onDestroy, so it outlives a view rebuild, and onCreateView shows it again
     * instead of sending a new request.
     */
    var nativeAd: NativeAd? = null
    /**
     * Created in onCreateView; showLoadingDialog applies !! to its window, so calling that method
     * before then throws.
     */
    var loadingDialog: Dialog? = null
    lateinit var handler: Handler
    lateinit var loaderHelper: RateUsAdapter


    lateinit var adRequestHelper: MultiPurposeListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this,BackPressedCallback(this,3))
    }



    /**
     * The first-click check comes first, and while its flag and config value are true it always
     * returns. Example: with a config count of 2 and a stored counter of 0, the first two calls
     * raise the counter to 1 and 2 and pop back. The third call finds them equal, clears the flag,
     * shows the dialog and posts task 0, and later calls fall through to the counter check.
     */
    fun handleAdAndNavigate() {
        // First click interstitial ad
        InterstitialAdProvider(requireActivity())
        if (InterstitialAdProvider.getAd() != null) {
            WifiController.getConfig()?.firstClickInter?.let { firstClickInter ->
                if (firstClickInter.value && AdCounters.firstClickFlag) {
                    if (AdCounters.firstClickCounter == WifiController.getFirstClickCounter()) {
                        AdCounters.firstClickFlag = false
                        showLoadingDialog()
                        // The no-argument Handler uses the calling thread's looper, and the task
                        // runs one second after the dialog is shown.
                        Handler().postDelayed(InterstitialAdTask(this, 0), 1000)
                        return
                    } else {
                        AdCounters.firstClickCounter++
                    }
                    NavHostFragment.findNavController(this).popBackStack()
                    return
                }
            }
        }

        // Counter interstitial ad
        InterstitialAdProvider(requireActivity())
        if (InterstitialAdProvider.getAd() != null) {
            WifiController.getConfig()?.counterInter?.let { counterInter ->
                if (counterInter.value) {
                    // The stored count is not reset here. Example: with a threshold of 3, calls at
                    // counts 0, 1 and 2 increment and pop, and the call at count 3 shows the
                    // dialog and posts task 1.
                    if (AdCounters.interstitialCount >= WifiController.getInterstitialCount()) {
                        showLoadingDialog()
                        Handler().postDelayed(InterstitialAdTask(this, 1), 1000)
                        return
                    } else {
                        AdCounters.interstitialCount++
                        InterstitialAdProvider(requireContext()).refreshAds(false)
                        NavHostFragment.findNavController(this).popBackStack()
                        return
                    }
                }
            }
        }

        // Reached when no ad is loaded, when both config entries are missing or off, or when the
        // counter value is off.
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Static, so these ads are shared by every instance of this fragment and survive view and
     * fragment recreation.
     */
    companion object {
        @JvmField var firstInterstitialAd:InterstitialAd? = null
        @JvmField var secondInterstitialAd:InterstitialAd? = null
    }


    fun scheduleDelayedAction() {
        val delayMillis = 50L
        // Uses the main looper, so task 2 runs on the main thread whatever thread calls this.
        Handler(Looper.getMainLooper()).postDelayed(InterstitialAdTask(this,2),delayMillis)
    }

 /**
  * Starts at 8 and is a plain JVM field that other classes can read and write.
  */
 @JvmField var passwordLength:Int = 8

    fun showLoadingDialog() {
        // The transparent background lets the dialog layout's own shape show. Because it is not
        // cancelable, back presses and outside taps cannot dismiss it, and nothing in this class
        // dismisses it.
        loadingDialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loadingDialog?.setContentView(R.layout.ad_loading_dialog)
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned before the layout is inflated, and null when the config or its native entry is
        // absent.
        TemplateView.k = WifiController.getConfig()?.passwordGeneratorNative?.cta_color

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = layoutInflater.inflate(R.layout.fragment_password_generator, container, false)

        // Every view of the layout must be present; the first missing one is reported by name
        fun <T : View> findRequiredView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The constraint layouts, cta, img001 and the text views are looked up only so that a
        // missing one fails fast; they are not passed into the binding.
        val additionBtn = findRequiredView<View>(R.id.additionBtn)
        val backpressBtn = findRequiredView<ImageView>(R.id.backpressBtn)
        val constraintLayout25 = findRequiredView<ConstraintLayout>(R.id.constraintLayout25)
        val constraintLayout26 = findRequiredView<ConstraintLayout>(R.id.constraintLayout26)
        val constraintLayout27 = findRequiredView<ConstraintLayout>(R.id.constraintLayout27)
        val constraintLayout28 = findRequiredView<ConstraintLayout>(R.id.constraintLayout28)
        val constraintLayout29 = findRequiredView<ConstraintLayout>(R.id.constraintLayout29)
        val constraintLayout30 = findRequiredView<ConstraintLayout>(R.id.constraintLayout30)
        val constraintLayout7 = findRequiredView<ConstraintLayout>(R.id.constraintLayout7)
        val copyBtn = findRequiredView<ConstraintLayout>(R.id.copyBtn)
        val copyimg = findRequiredView<ImageView>(R.id.copyimg)
        val counterText = findRequiredView<TextView>(R.id.counterText)
        val cta = findRequiredView<AppCompatButton>(R.id.cta)
        val downMyTemplate = findRequiredView<TemplateView>(R.id.down_my_template)
        val img001 = findRequiredView<ImageView>(R.id.img001)
        val lowercaseSwitch = findRequiredView<RippleSwitch>(R.id.lowercaseSwitch)
        val materialCardView4 = findRequiredView<MaterialCardView>(R.id.materialCardView4)
        val nativeContainer = findRequiredView<ConstraintLayout>(R.id.nativeContainer)
        val nativelayout = findRequiredView<ConstraintLayout>(R.id.nativelayout)
        val numberSwitch = findRequiredView<RippleSwitch>(R.id.numberSwitch)
        val passwordGenerated = findRequiredView<TextView>(R.id.passwordGenerated)
        val passwordGnrtBtn = findRequiredView<MaterialButton>(R.id.passwordGnrtBtn)
        val skeletonLayout = findRequiredView<SkeletonRelativeLayout>(R.id.skeletonLayout)
        val substractionBtn = findRequiredView<View>(R.id.substractionBtn)
        val symbolsSwitch = findRequiredView<RippleSwitch>(R.id.symbolsSwitch)
        val text001 = findRequiredView<TextView>(R.id.text001)
        val textView12 = findRequiredView<TextView>(R.id.textView12)
        val textView28 = findRequiredView<TextView>(R.id.textView28)
        val uppercaseSwitch = findRequiredView<RippleSwitch>(R.id.uppercaseSwitch)
        val view7 = findRequiredView<View>(R.id.view7)
        val view8 = findRequiredView<View>(R.id.view8)
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        binding = WifiItemBinding(
                view as ConstraintLayout,
                additionBtn,
                backpressBtn,
                copyBtn,
                copyimg,
                counterText,
                downMyTemplate,
                lowercaseSwitch,
                nativeContainer,
                numberSwitch,
                passwordGenerated,
                passwordGnrtBtn,
                skeletonLayout,
                substractionBtn,
                symbolsSwitch,
                uppercaseSwitch,
                view7,
                view8
            )

        // The dialog, handler and helpers are rebuilt on each view creation, replacing the
        // previous ones.
        loadingDialog = Dialog(requireContext())
        handler = Handler()
        loaderHelper = RateUsAdapter()
        adRequestHelper = MultiPurposeListener(requireContext())


        // setOnSafeClickListener attaches the click handler to the view, and the integer passed to
        // each PasswordGenerateTask picks which task it performs.
        binding?.iconView?.let {
            AppUtils.setOnSafeClickListener(
                it, PasswordGenerateTask(this,0))
        }


        // A missing config or native entry counts as off, and then the ad area is hidden.
        if (!SplashActivity.onboardingDone && WifiController.getConfig()
                ?.passwordGeneratorNative?.value == true
        ) {

            // With a null key nothing runs here, and the action layout keeps its visibility from
            // the layout file.
            WifiController.getConfig()?.passwordGeneratorNative?.key?.let { key ->
            if (nativeAd == null) {

                (binding!!.skeletonView as SkeletonRelativeLayout).startLoading()
                (binding!!.skeletonView as SkeletonRelativeLayout).showSkeleton()
                // During loading the skeleton stands in for the ad, with the real ad container
                // hidden.
                binding!!.nativeContainer.visibility = View.GONE
                binding!!.actionLayout.visibility = View.VISIBLE
                var ads =
                    AdLoader.Builder(
                        requireContext(),
                        key
                    )
                 // The loaded NativeAd goes to AdLoadedListener code 11, and load events go to
                 // AdLoadCallback code 4.
                 ads.forNativeAd(AdLoadedListener(this,11))
                ads.withAdListener( AdLoadCallback(this,4))
                ads.withNativeAdOptions(NativeAdOptions.Builder().build())

                ads.build().loadAd(AdRequest.Builder().build())
            } else {
                // Reuses the held ad without a new request.
                binding?.actionLayout?.visibility = View.VISIBLE
                binding?.nativeContainer?.setNativeAd(nativeAd)
            }
            }
        } else {
            binding!!.actionLayout.visibility = View.GONE
        }
        // Both stepper buttons share one listener class and differ only by the code 0 or 1.
        binding?.headerView?.setOnClickListener(LengthStepperListener(this,0))

        binding?.spacerView?.setOnClickListener(LengthStepperListener(this,1))


        binding?.contentLayout?.let {
            AppUtils.setOnSafeClickListener(
                it,PasswordGenerateTask(this,1))
        }

        binding?.buttonView?.let {
            AppUtils.setOnSafeClickListener(
                it, PasswordGenerateTask(this,2)
            )
        }
        // binding was assigned above, so this is the inflated root.
        return binding?.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not retained.
        binding = null
    }

    override fun onDestroy() {
        // Destroying the native ad releases its resources before the fragment goes away, and
        // nulling it stops any later reuse.
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
}
