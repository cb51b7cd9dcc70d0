/*
 * One callback object handles native-ad loads and earned rewards for several fragments, and mode
 * picks which fragment type any is cast to and which fields are set. When a native ad loads, it
 * stores the ad on the fragment, calls c() on the skeleton view, makes the template visible and
 * hands it the ad. For mode 15 and the default branch, the binding and flags live on the fragment
 * class's companion. When a reward is earned, it raises one flag on the matching fragment.
 */
package app.dispatch

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.view.View
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordGeneratorFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SelectVideoFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedTestFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedtestResultFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ToolsFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoTestResultFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiPasswordsFragment
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * any must be the fragment type that mode selects, otherwise the casts below throw
 * ClassCastException.
 */
class AdLoadedListener(private val any: Any, private val mode: Int) :
    NativeAd.OnNativeAdLoadedListener, OnUserEarnedRewardListener, OnCompleteListener<Any?> {

    override fun onNativeAdLoaded(ad: NativeAd) {
        when (mode) {
            // Modes 11 and 14 reach their views through the instance binding, so a null binding
            // skips the view updates but still keeps the ad.
            11 -> {
                val f = any as PasswordGeneratorFragment
                f.nativeAd = ad
                (f.binding?.skeletonView as SkeletonRelativeLayout?)?.c()
                (f.binding?.templateView as TemplateView?)?.visibility = View.VISIBLE
                (f.binding?.templateView as TemplateView?)?.setNativeAd(ad)
            }
            14 -> {
                val f = any as SelectVideoFragment
                f.nativeAd = ad
                (f.binding?.skeletonView as SkeletonRelativeLayout?)?.c()
                (f.binding?.templateView as TemplateView?)?.visibility = View.VISIBLE
                (f.binding?.templateView as TemplateView?)?.setNativeAd(ad)
            }
            15 -> {
                (any as SpeedTestFragment).nativeAd = ad
                SpeedTestFragment.adLoaded = true
                SpeedTestFragment.binding?.skeletonLayout?.c()
                SpeedTestFragment.binding?.nativeTemplate?.visibility = View.VISIBLE
                SpeedTestFragment.binding?.nativeTemplate?.setNativeAd(ad)
            }
            else -> {
                (any as ToolsFragment).nativeAd = ad
                // Every mode other than 11, 14 and 15 lands here, so a reward-mode listener that
                // receives an ad is cast to ToolsFragment.
                ToolsFragment.adsEnabled = true
                ToolsFragment.binding?.skeletonLayout?.c()
                ToolsFragment.binding?.adView?.visibility = View.VISIBLE
                ToolsFragment.binding?.adView?.setNativeAd(ad)
            }
        }
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        when (mode) {
            16 -> (any as SpeedtestResultFragment).adPending = true
            19 -> (any as VideoTestResultFragment).adPending = true
            else -> (any as WifiPasswordsFragment).isLoaded = true
        }
    }

    override fun onComplete(task: Task<Any?>) {
    }
}
