/*
 * Handles results delivered to a WhoisConnectedFragment, with kind choosing what the value is.
 * With kind 0 the value is a Boolean. On true it may start a native ad load and prepares the
 * screen: it shows a non-cancelable dialog, empties the recycler's view pool and the three static
 * item lists, then builds a fresh LanScanner that reports to onScanResult and runs it on a new
 * thread. On false it shows the error view instead. Any other kind receives a List and appends it
 * to the static cachedItems, which the next successful kind 0 call clears again.
 */
package app.wifi.callbacks

import android.os.RemoteException
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LanScanner
import adclient.AdConfig
import adutil.AdExecutor
import adhelper.AdLoadHelper
import adutil.AdLogger
import adrequest.AdRequestBuilder
import adrequest.AdRequestFactory
import listeners.NativeAdLoadedCallback
import adloader.NativeAdLoaderBuilder
import app.purchase.AppUtils
import app.tasks.BackgroundTask
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WhoisConnectedFragment
import com.google.android.gms.internal.ads.J8
import com.google.android.gms.internal.ads.O7
import com.google.android.gms.internal.ads.l8
import kotlin.jvm.internal.Ref

class WhoisConnectedCallback(val fragment: WhoisConnectedFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                val success = value as Boolean
                if (success) {
                    // A native ad is requested only when the config flag is true, onboarding is
                    // not done and a key is present; when the flag is off or onboarding is done,
                    // the loading view is hidden instead.
                    if (WifiController.config?.whoisconnectedNative?.value == true && !SplashActivity.onboardingDone) {
                        WifiController.config?.whoisconnectedNative?.key?.let {
                            // With no stored helper, the skeleton and loading views are shown and
                            // a new load starts; otherwise the existing helper is handed straight
                            // to nativeAdView.
                            if (fragment.helper == null) {
                                fragment.binding?.skeletonLayout?.a()
                                fragment.binding?.skeletonLayout?.b()
                                fragment.binding?.nativeAdView?.visibility = View.GONE
                                fragment.binding?.loadingView?.visibility = View.VISIBLE

                                // adRef starts empty and is shared with the native ad callback,
                                // which also receives the fragment.
                                val adRef = Ref.ObjectRef<Any?>()
                                val builder = NativeAdLoaderBuilder(fragment.requireActivity(), it)
                                builder.setNativeAdListener(NativeAdLoadedCallback(7, fragment, adRef))
                                builder.setAdListener(AdLoadCallback(fragment, 15))
                                try {
                                    // If setting the options throws RemoteException, it is only
                                    // logged and the loader is still built and used.
                                    builder.delegate.setNativeAdOptions(J8(4, false, -1, false, 1, null, true, 0, 0, false, 0))
                                } catch (e: RemoteException) {
                                    AdLogger.warn("Failed to specify native ad options", e)
                                }
                                val loader = builder.build()
                                val requestBuilder = AdRequestBuilder()
                                val request = AdLoadHelper.buildRequest(requestBuilder.testDevices, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder)
                                val context = loader.context
                                O7.a(context)
                                // When enabled, the request is handed to a background executor instead of loading directly
                                if (l8.c.p() as Boolean && AdConfig.instance.flags.read(O7.ma) as Boolean) {
                                    AdLoadHelper.loadInBackground(loader, request, AdExecutor.background)
                                } else {
                                    try {
                                        // A RemoteException here is logged and the method carries
                                        // on, so the dialog and scan below still start.
                                        loader.service.loadAd(AdRequestFactory.create(context, request))
                                    } catch (e: RemoteException) {
                                        AdLogger.error("Failed to load ad.", e)
                                    }
                                }
                            } else {
                                fragment.binding?.nativeAdView?.setNativeAd(fragment.helper)
                            }
                        }
                    } else {
                        fragment.binding?.loadingView?.visibility = View.GONE
                    }

                    fragment.binding?.contentView?.visibility = View.VISIBLE
                    fragment.binding?.errorView?.visibility = View.GONE

                    // adDialog must already exist or this throws. The dialog cannot be cancelled
                    // by back press or outside touch, so the cancelBtn listener wired through
                    // WhoisConnectedAction kind 1 is its way out.
                    fragment.adDialog!!.apply {
                        window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        setContentView(R.layout.dialog_fetchingdata)
                        setCancelable(false)
                        show()

                        findViewById<TextView>(R.id.cancelBtn)?.let { button ->
                            AppUtils.setOnSafeClickListener(button, WhoisConnectedAction(fragment, 1))
                        }
                    }

                    // The list is hidden and the empty and footer views are shown until scan
                    // results arrive.
                    fragment.binding?.recyclerView?.visibility = View.INVISIBLE
                    fragment.binding?.emptyView?.visibility = View.VISIBLE
                    fragment.binding?.footerView?.visibility = View.VISIBLE
                    // Each value in pool.a has its a list cleared, so views held in the pool from
                    // the last scan are not reused.
                    fragment.binding?.recyclerView?.recycledViewPool?.let { pool ->
                        for (i in 0 until pool.a.size()) {
                            pool.a.valueAt(i).a.clear()
                        }
                    }

                    // The shared static lists are emptied before the scanner exists, so results
                    // from a previous scan cannot mix with the new one.
                    WhoisConnectedFragment.cachedItems.clear()
                    WhoisConnectedFragment.pendingItems.clear()
                    WhoisConnectedFragment.deviceList.clear()

                    // A new lanScanner is built on each success, and the contents of its devices list
                    // are cleared before the thread starts.
                    fragment.lanScanner = LanScanner(fragment.requireContext(), fragment::onScanResult)
                    fragment.lanScanner?.timeout = 2000
                    fragment.lanScanner?.devices?.clear()

                    // The scan runs on a plain new Thread rather than the calling thread, using
                    // the scanner just stored in the fragment.
                    Thread(BackgroundTask(fragment.lanScanner!!, 0, 0.toByte())).start()
                } else {
                    fragment.binding?.contentView?.visibility = View.GONE
                    fragment.binding?.errorView?.visibility = View.VISIBLE
                }
            }

            else -> {
                // The cast is unchecked, so the elements go into cachedItems without a type check.
                // A value that is not a List throws ClassCastException.
                val result = value as List<*>
                WhoisConnectedFragment.cachedItems.addAll(result as Collection<Nothing>)
            }
        }
    }
}
