/*
 * Exit screen that builds a NativeAdViewHolder from the root plus thirteen looked-up views and
 * attaches ExitActions to ten of them. On resume it loads a native ad, but only when the
 * exitNative config flag is true and onboarding is not marked done; otherwise the content layout
 * is hidden. A loaded ad stays in nativeAd, so later resumes skip reloading, and onDestroy
 * releases it.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.core.NativeAdViewHolder
import app.purchase.AppUtils
import app.wifi.callbacks.AdLoadCallback
import app.wifi.callbacks.ExitActions
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class ExitFragment : Fragment() {
    var binding: NativeAdViewHolder? = null
    var nativeAd: NativeAd? = null
    var isSharing: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_exit, container, false) as ConstraintLayout
        // The holder receives the views by position, so reordering these arguments changes which
        // view each holder field refers to.
        binding = NativeAdViewHolder(
            root, root.findViewById<MaterialCardView>(R.id.exitShareCard), root.findViewById<ImageView>(R.id.exitBackBtn),
            root.findViewById<TemplateView>(R.id.exitTemplate), root.findViewById<MaterialButton>(R.id.exitBtn),
            root.findViewById<MaterialCardView>(R.id.exitPasswordManagerCard), root.findViewById<MaterialCardView>(R.id.exitWhoisConnectedCard),
            root.findViewById<ConstraintLayout>(R.id.exitAdLayout), root.findViewById<MaterialCardView>(R.id.exitSpeedCard),
            root.findViewById<MaterialCardView>(R.id.exitGeneratorCard), root.findViewById<SkeletonRelativeLayout>(R.id.exitSkeleton),
            root.findViewById<MaterialCardView>(R.id.exitHotspotCard), root.findViewById<MaterialButton>(R.id.stayBtn),
            root.findViewById<MaterialCardView>(R.id.exitWifiPasswordsCard)
        )
        val b = binding!!
        // forEachIndexed passes each view's list position as the ExitActions kind, so iconView
        // gets 0 and ratingCard gets 9. Inserting a view shifts every later kind.
        listOf(b.iconView, b.secondaryButton, b.callToActionButton, b.headerCard, b.bodyCard, b.imageCard,
            b.badgeCard, b.priceCard, b.footerCard, b.ratingCard).forEachIndexed { type, view ->
            AppUtils.setOnSafeClickListener(view, ExitActions(this, type))
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        val config = WifiController.getConfig()?.exitNative
        // A missing config also hides the layout, because a null value is not equal to true.
        if (config?.value != true || SplashActivity.onboardingDone) {
            binding?.contentLayout?.visibility = View.GONE
        } else if (nativeAd == null) {
            binding?.skeletonLayout?.b()
            AdLoader.Builder(requireContext(), config.key)
                .forNativeAd {
                    // Kept so that onDestroy can release it and later resumes skip loading.
                    nativeAd = it
                    binding?.skeletonLayout?.c()
                    binding?.skeletonLayout?.visibility = View.GONE
                    binding?.adView?.setNativeAd(it)
                    binding?.adView?.visibility = View.VISIBLE
                }
                .withAdListener(AdLoadCallback(this, 2))
                .build().loadAd(AdRequest.Builder().build())
        }
    }

    override fun onDestroy() {
        nativeAd?.destroy()
        // Clearing the field after destroy keeps a released ad from being destroyed twice.
        nativeAd = null
        super.onDestroy()
    }
}
