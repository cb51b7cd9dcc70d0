/*
 * Acts as a one-argument callback on the select-video screen. In mode 0 the argument is a Boolean.
 * When it is true, the action loads a new native ad or binds the one already held, passes a
 * three-step sequence to the background dispatcher and shows the gauge. When it is false, it swaps
 * the gauge back to the action layout. Any other mode checks the fragment's videoList and posts
 * either the list view or the empty state to the main thread. One of the steps in that sequence is
 * this class in mode 1, which does that list check.
 */
package app.wifi.callbacks

import adloader.NativeAdLoaderBuilder
import adclient.AdConfig
import adrequest.AdRequestBuilder
import adrequest.AdRequestFactory
import adhelper.AdLoadHelper
import adutil.AdExecutor
import adutil.AdLogger
import android.os.RemoteException
import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.view.View
import com.google.android.ads.nativetemplates.TemplateView
import app.dispatch.AdLoadedListener
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SelectVideoFragment
import com.google.android.gms.internal.ads.J8
import com.google.android.gms.internal.ads.L7
import com.google.android.gms.internal.ads.O7
import com.google.android.gms.internal.ads.l8
import concurrency.AppDispatchers
import app.wifi.WifiSeedTask

/**
 * Manages select video ad and video loading lifecycle tasks.
 * @param mode selects which action runs.
 */
class SelectVideoAdAction(private val fragment: SelectVideoFragment, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // The cast throws if p1 is null or not a Boolean, so mode 0 callers must pass one.
                val enable = p1 as Boolean
                if (enable) {
                    // The labelled run lets the background-load path leave the ad setup with
                    // return@nativeAd and still reach the sequence launch and gauge update below.
                    run nativeAd@{
                        // The ad is used only when the config flag's value is true and onboarding
                        // is not done. A null config or flag counts as off and goes to the else
                        // branch.
                        if (WifiController.config?.selectVideoNative?.value == true && !SplashActivity.onboardingDone) {
                            // Runs only with a non-null ad key, and a null key leaves every layout
                            // as it is.
                            WifiController.config?.selectVideoNative?.key?.let {
                                // A new ad is requested only when nativeAd holds none.
                                // Otherwise the held ad is bound directly.
                                if (fragment.nativeAd == null) {
                                    (fragment.binding?.skeletonView as SkeletonRelativeLayout?)?.a()
                                    (fragment.binding?.skeletonView as SkeletonRelativeLayout?)?.b()
                                    // The template stays hidden and the content layout is shown
                                    // while the new ad is requested.
                                    fragment.binding?.templateView?.visibility = View.GONE
                                    fragment.binding?.contentLayout?.visibility = View.VISIBLE
                                    // The builder takes the config's ad key, and both listeners
                                    // are registered before build so that they see the load
                                    // result.
                                    val builder = NativeAdLoaderBuilder(fragment.requireContext(), it)
                                    builder.forNativeAd(AdLoadedListener(fragment, 14))
                                    builder.withAdListener(AdLoadCallback(fragment, 8))
                                    try {
                                        // A RemoteException while setting the options is only
                                        // logged, and loading continues.
                                        builder.delegate.setNativeAdOptions(
                                            J8(4, false, -1, false, 1, null, true, 0, 0, false, 1 - 1)
                                        )
                                    } catch (e: RemoteException) {
                                        AdLogger.warn("Failed to specify native ad options", e)
                                    }
                                    val adLoader = builder.build()
                                    val requestBuilder = AdRequestBuilder()
                                    // The request is built from the builder's test device list and
                                    // the given string.
                                    val adRequest = AdLoadHelper.buildRequest(
                                        requestBuilder.testDevices,
                                        "B3EEABB8EE11C2BE770B684D95219ECB",
                                        requestBuilder
                                    )
                                    val context = adLoader.context
                                    O7.a(context)
                                    // When the flag is on, the request is loaded on the background executor instead
                                    if (l8.c.p() as Boolean) {
                                        val flag: L7 = O7.ma
                                        // Both the l8 check and this flag must be true to take the
                                        // background path. Otherwise the code falls through to the
                                        // direct load.
                                        if (AdConfig.instance.flags.get(flag) as Boolean) {
                                            AdLoadHelper.loadInBackground(adLoader, adRequest, AdExecutor.background)
                                            // Leaving here skips the direct load below, so the
                                            // request is not sent twice.
                                            return@nativeAd
                                        }
                                    }
                                    try {
                                        // Loads on the calling thread. A RemoteException is logged
                                        // and not rethrown, so the sequence launch still runs.
                                        adLoader.delegate.loadAd(AdRequestFactory.create(context, adRequest))
                                    } catch (e: RemoteException) {
                                        AdLogger.error("Failed to load ad.", e)
                                    }
                                } else {
                                    // With an ad already held, no new request is made: the content
                                    // is shown and the held ad is bound to the template.
                                    fragment.binding?.contentLayout?.visibility = View.VISIBLE
                                    (fragment.binding?.templateView as TemplateView?)?.setNativeAd(fragment.nativeAd)
                                }
                            }
                        } else {
                            // When the ad is off or onboarding is done, the content layout is
                            // hidden.
                            fragment.binding?.contentLayout?.visibility = View.GONE
                        }
                    }
                    // The three steps are handed to launchSequence on the background dispatcher.
                    // The query step fills videoList, which the mode 1 step reads.
                    AppUtils.launchSequence(
                        AppDispatchers.background,
                        WifiSeedTask(5),
                        SelectVideoQueryAction(fragment, 3),
                        SelectVideoAdAction(fragment, 1)
                    )
                    // While the work runs, the gauge replaces the action layout.
                    fragment.binding?.gaugeView?.visibility = View.VISIBLE
                    fragment.binding?.actionLayout?.visibility = View.GONE
                } else {
                    // A false argument shows the action layout again and hides the gauge.
                    fragment.binding?.gaugeView?.visibility = View.GONE
                    fragment.binding?.actionLayout?.visibility = View.VISIBLE
                }
            }
            else -> {
                // The isAdded guard keeps requireActivity from throwing once the fragment has
                // detached.
                if (fragment.isAdded) {
                    // A non-empty list posts UI mode 2 (show the list), and an empty list posts
                    // mode 3 (empty state). runOnUiThread is used because this step is launched on
                    // the background dispatcher.
                    if (fragment.videoList.isNotEmpty()) {
                        fragment.requireActivity().runOnUiThread(SelectVideoUiAction(fragment, 2))
                    } else {
                        fragment.requireActivity().runOnUiThread(SelectVideoUiAction(fragment, 3))
                    }
                }
            }
        }
        // Every mode returns Unit.
        return Unit
    }
}
