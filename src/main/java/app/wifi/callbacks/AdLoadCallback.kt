/*
 * Turns the Mobile Ads callbacks for one native ad into updates on whichever screen fragment
 * requested it, with the integer kind choosing the branch and the fragment type that host is cast
 * to. A click only does something for kind 2, which logs an analytics event. An impression logs
 * and, for every kind except 7 and 15, nulls the host's ad reference. A failed load logs, nulls
 * the reference, resets a static flag on five fragments, calls c() on a skeleton layout and sets
 * the ad views to GONE. No order between the callbacks is required, since each one reads only host
 * and kind.
 */
package app.wifi.callbacks

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.AnalyzerFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.CalculateVideoFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ExitFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.HomeFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordGeneratorFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordManagerFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordsFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PingTestFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SelectVideoFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SignalStrengthResultFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedTestFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ToolsFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoQualityTestFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoUploadResultFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ViewWifiDetailFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WhoisConnectedFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiQRShareFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifihotspotFragment
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * One instance serves one fragment: kind must match the class of host, because every branch casts
 * host directly and a mismatch throws ClassCastException. For example,
 * AdLoadCallback(exitFragment, 2) logs clicks, while passing the same fragment with kind 3 would
 * fail at the HomeFragment cast on the first impression.
 */
class AdLoadCallback(
    val host: Fragment,
    val kind: Int
) : AdListener() {

    /**
     * Kinds 0 through 17 each have an arm, and all of them except 2 are empty. A value outside
     * that range matches no arm, and since when is used as a statement here, nothing happens at
     * all.
     */
    override fun onAdClicked() {
        when (kind) {
            0 -> { /* analyzer fragment did nothing on click */ }
            1 -> { /* no-op in CalculateVideoFragment */ }
            // requireContext throws IllegalStateException if the ExitFragment is no longer
            // attached when the click arrives, so this only works while the fragment is added.
            2 -> AppUtils.logEvent((host as ExitFragment).requireContext(), "ExitNative_AdClick")
            3 -> { /* no-op in HomeFragment */ }
            4 -> { /* no-op in PasswordGeneratorFragment */ }
            5 -> { /* no-op in PasswordManagerFragment */ }
            6 -> { /* no-op in PasswordsFragment */ }
            7 -> { /* no-op in PingTestFragment */ }
            8 -> { /* no-op in SelectVideoFragment */ }
            9 -> { /* no-op in SignalStrengthResultFragment */ }
            10 -> { /* no-op in SpeedTestFragment */ }
            11 -> { /* no-op in ToolsFragment */ }
            12 -> { /* no-op in VideoQualityTestFragment */ }
            13 -> { /* no-op in VideoUploadResultFragment */ }
            14 -> { /* no-op in ViewWifiDetailFragment */ }
            15 -> { /* no-op in WhoisConnectedFragment */ }
            16 -> { /* no-op in WifiQRShareFragment */ }
            17 -> { /* no-op in WifihotspotFragment */ }
        }
    }

    /**
     * Sets the host's ad field to null once the impression is reported, then logs under the tag
     * "Ad-123". The else arm covers kind 17 and also any other value, including negative ones, so
     * kind 42 would be cast to WifihotspotFragment.
     */
    override fun onAdImpression() {
        when (kind) {
            0 -> {
                (host as AnalyzerFragment).nativeAd = null
                Log.d("Ad-123", "Ad impression counted")
            }
            1 -> {
                (host as CalculateVideoFragment).nativeAd = null
                Log.d("Ad-123", "Ad impression counted")
            }
            2 -> {
                (host as ExitFragment).nativeAd = null
                Log.d("Ad-123", "Ad impression counted")
            }
            3 -> {
                (host as HomeFragment).nativeAd = null
                Log.d("Ad-123", "Ad impression counted")
            }
            4 -> {
                (host as PasswordGeneratorFragment).nativeAd = null
                Log.d("Ad-123", "Ad impression counted")
            }
            5 -> {
                (host as PasswordManagerFragment).nativeAd = null
                Log.d("Ad-123", "Ad impression counted")
            }
            6 -> {
                (host as PasswordsFragment).nativeAd = null
                Log.d("Ad-123", "Ad impression counted")
            }
            // For PingTestFragment this arm only logs, so its nativeAd keeps its value; it is
            // nulled only on the load-failure path.
            7 -> {
                Log.d("Ad-123", "Ad impression counted")
            }
            8 -> {
                (host as SelectVideoFragment).nativeAd = null
                Log.d("Ad-123", "Ad impression counted")
            }
            9 -> {
                (host as SignalStrengthResultFragment).nativeAd = null
                Log.d("Ad-123", "Ad impression counted")
            }
            10 -> {
                (host as SpeedTestFragment).nativeAd = null
                Log.d("Ad-123", "Ad impression counted")
            }
            11 -> {
                (host as ToolsFragment).nativeAd = null
                Log.d("Ad-123", "Ad impression counted")
            }
            // VideoQualityTestFragment keeps its reference in adHelper rather than nativeAd, so
            // that field is the one set to null here and on failure.
            12 -> {
                (host as VideoQualityTestFragment).adHelper = null
                Log.d("Ad-123", "Ad impression counted")
            }
            13 -> {
                (host as VideoUploadResultFragment).nativeAd = null
                Log.d("Ad-123", "Ad impression counted")
            }
            14 -> {
                (host as ViewWifiDetailFragment).nativeAd = null
                Log.d("Ad-123", "Ad impression counted")
            }
            // For WhoisConnectedFragment this arm only logs; its helper field is cleared only when
            // loading fails.
            15 -> {
                Log.d("Ad-123", "Ad impression counted")
            }
            16 -> {
                (host as WifiQRShareFragment).nativeAd = null
                Log.d("Ad-123", "Ad impression counted")
            }
            else -> {
                (host as WifihotspotFragment).nativeAd = null
                Log.d("Ad-123", "Ad impression counted")
            }
        }
    }

    /**
     * The error argument is never read, so every failure is handled the same way whatever its
     * cause. Each arm follows one pattern: log, null the host's ad field, optionally reset a
     * static flag, call c() on the skeleton view and set the ad-related views to GONE so they stop
     * taking layout space. Every binding access uses safe calls, so when a binding is null the
     * view steps are skipped but the field is still cleared.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            0 -> {
                Log.d("Ad-123", "Ad load failed")
                // analyzerReady sits on the companion object, so setting it to false affects every
                // AnalyzerFragment, not only host.
                AnalyzerFragment.analyzerReady = false
                (host as AnalyzerFragment).nativeAd = null
                // These views come from the static AnalyzerFragment.binding rather than from the
                // host instance, so they act on whatever binding the companion currently holds.
                AnalyzerFragment.binding?.n?.c()
                AnalyzerFragment.binding?.c?.setVisibility(View.GONE)
                AnalyzerFragment.binding?.h?.setVisibility(View.GONE)
            }
            1 -> {
                Log.d("Ad-123", "Ad load failed")
                val f = host as CalculateVideoFragment
                // The views here are reached through viewHolder and cast to the skeleton, template
                // and constraint types; a null viewHolder or property turns the whole chain into a
                // no-op.
                f.nativeAd = null
                (f.viewHolder?.wifiStateListener as SkeletonRelativeLayout?)?.c()
                (f.viewHolder?.wifiStateReceiver as TemplateView?)?.setVisibility(View.GONE)
                (f.viewHolder?.callback as ConstraintLayout?)?.setVisibility(View.GONE)
            }
            2 -> {
                Log.d("Ad-123", "Ad load failed")
                val f = host as ExitFragment
                f.nativeAd = null
                // ExitFragment both calls c() on the skeleton and hides it, then hides the ad view
                // and the content layout: three views set to GONE in total, one more than most
                // arms.
                f.binding?.skeletonLayout?.c()
                f.binding?.skeletonLayout?.visibility = View.GONE
                f.binding?.adView?.visibility = View.GONE
                f.binding?.contentLayout?.visibility = View.GONE
            }
            3 -> {
                Log.d("Ad-123", "Ad load failed")
                // adReady is static on HomeFragment, and the views below are reached through the
                // static HomeFragment.binding too, just as in the analyzer arm.
                HomeFragment.adReady = false
                (host as HomeFragment).nativeAd = null
                HomeFragment.binding?.skeletonLayout?.c()
                HomeFragment.binding?.skeletonLayout?.visibility = View.GONE
                HomeFragment.binding?.contentView?.visibility = View.GONE
                HomeFragment.binding?.footerView?.visibility = View.GONE
            }
            4 -> {
                Log.d("Ad-123", "Ad load failed")
                val f = host as PasswordGeneratorFragment
                f.nativeAd = null
                (f.binding?.skeletonView as SkeletonRelativeLayout?)?.c()
                (f.binding?.dividerView as TemplateView?)?.setVisibility(View.GONE)
                // actionLayout is used without a cast, unlike the skeleton and divider views just
                // above it.
                f.binding?.actionLayout?.setVisibility(View.GONE)
            }
            5 -> {
                Log.d("Ad-123", "Ad load failed")
                val f = host as PasswordManagerFragment
                f.nativeAd = null
                (f.binding?.networkDispatchers as SkeletonRelativeLayout?)?.c()
                (f.binding?.delivery as TemplateView?)?.setVisibility(View.GONE)
                (f.binding?.cacheQueue as ConstraintLayout?)?.setVisibility(View.GONE)
            }
            6 -> {
                Log.d("Ad-123", "Ad load failed")
                // The native ad failing sets the static interstitialLoaded flag to false for all
                // PasswordsFragment instances.
                PasswordsFragment.interstitialLoaded = false
                (host as PasswordsFragment).nativeAd = null
                (PasswordsFragment.binding?.shimmerLayout as SkeletonRelativeLayout?)?.c()
                (PasswordsFragment.binding?.adView as TemplateView?)?.setVisibility(View.GONE)
                (PasswordsFragment.binding?.contentView as ConstraintLayout?)?.setVisibility(View.GONE)
            }
            7 -> {
                Log.d("Ad-123", "Ad load failed")
                val f = host as PingTestFragment
                f.nativeAd = null
                // PingTestFragment hides its content and footer views; this is the only place
                // where its nativeAd is set to null.
                f.binding?.skeletonLayout?.c()
                f.binding?.contentView?.visibility = View.GONE
                f.binding?.footerView?.visibility = View.GONE
            }
            8 -> {
                Log.d("Ad-123", "Ad load failed")
                val f = host as SelectVideoFragment
                f.nativeAd = null
                (f.binding?.skeletonView as SkeletonRelativeLayout?)?.c()
                (f.binding?.templateView as TemplateView?)?.setVisibility(View.GONE)
                (f.binding?.contentLayout as ConstraintLayout?)?.setVisibility(View.GONE)
            }
            9 -> {
                Log.d("Ad-123", "Ad load failed")
                val f = host as SignalStrengthResultFragment
                f.nativeAd = null
                f.binding?.skeletonLayout?.c()
                f.binding?.previewView?.visibility = View.GONE
                f.binding?.contentLayout?.visibility = View.GONE
            }
            10 -> {
                Log.d("Ad-123", "Ad load failed")
                // adLoaded lives on the SpeedTestFragment companion, and the views below are
                // reached through the static binding as well.
                SpeedTestFragment.adLoaded = false
                (host as SpeedTestFragment).nativeAd = null
                SpeedTestFragment.binding?.skeletonLayout?.c()
                SpeedTestFragment.binding?.previewView?.visibility = View.GONE
                SpeedTestFragment.binding?.thirdLayout?.visibility = View.GONE
            }
            11 -> {
                Log.d("Ad-123", "Ad load failed")
                // adsEnabled is a static flag on ToolsFragment; it is set to false here and
                // nothing in this class sets it back.
                ToolsFragment.adsEnabled = false
                (host as ToolsFragment).nativeAd = null
                ToolsFragment.binding?.skeletonLayout?.c()
                ToolsFragment.binding?.adView?.visibility = View.GONE
                ToolsFragment.binding?.contentLayout?.visibility = View.GONE
            }
            12 -> {
                Log.d("Ad-123", "Ad load failed")
                val f = host as VideoQualityTestFragment
                // Same field as in the impression arm for kind 12: adHelper is nulled instead of
                // nativeAd.
                f.adHelper = null
                f.binding?.skeletonLayout?.c()
                f.binding?.previewView?.visibility = View.GONE
                f.binding?.contentView?.visibility = View.GONE
            }
            13 -> {
                Log.d("Ad-123", "Ad load failed")
                val f = host as VideoUploadResultFragment
                f.nativeAd = null
                // The one- and two-letter binding members are called in the same order as the
                // named skeleton-and-views steps in the other arms.
                f.binding?.j?.c()
                f.binding?.d?.setVisibility(View.GONE)
                f.binding?.h?.setVisibility(View.GONE)
            }
            14 -> {
                Log.d("Ad-123", "Ad load failed")
                val f = host as ViewWifiDetailFragment
                f.nativeAd = null
                f.binding?.skeletonLayout?.c()
                f.binding?.contentView?.visibility = View.GONE
                f.binding?.footerView?.visibility = View.GONE
            }
            15 -> {
                Log.d("Ad-123", "Ad load failed")
                val f = host as WhoisConnectedFragment
                // For WhoisConnectedFragment, helper is set to null here; the impression arm for
                // kind 15 leaves it unchanged.
                f.helper = null
                f.binding?.skeletonLayout?.c()
                f.binding?.previewView?.visibility = View.GONE
                f.binding?.contentView?.visibility = View.GONE
            }
            16 -> {
                Log.d("Ad-123", "Ad load failed")
                val f = host as WifiQRShareFragment
                f.nativeAd = null
                (f.binding?.skeletonLayout as SkeletonRelativeLayout?)?.c()
                (f.binding?.adView as TemplateView?)?.setVisibility(View.GONE)
                (f.binding?.contentView as ConstraintLayout?)?.setVisibility(View.GONE)
            }
            else -> {
                // Catches kind 17 and any value not matched above, so an unexpected kind always
                // ends in a cast to WifihotspotFragment, which throws unless host is one.
                Log.d("Ad-123", "Ad load failed")
                val f = host as WifihotspotFragment
                f.nativeAd = null
                (f.binding?.skeletonLayout as SkeletonRelativeLayout?)?.c()
                (f.binding?.contentView as TemplateView?)?.setVisibility(View.GONE)
                (f.binding?.footerView as ConstraintLayout?)?.setVisibility(View.GONE)
            }
        }
    }
}
