/*
 * Builds a banner ad view for one ad unit, adds it to the container and registers a layout
 * listener on the container, all in the constructor. computeAdSize turns the container's width
 * into an anchored adaptive banner size.
 */
package app.ads

import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class AdCallback(
    private val activity: Activity,
    val container: ViewGroup,
    adUnitId: String,
    layoutType: String?,
) {
    var layoutDone = false
    val googleBannerAdView = AdView(activity)

    init {
        googleBannerAdView.setAdUnitId(adUnitId)
        container.addView(googleBannerAdView)
        container.viewTreeObserver.addOnGlobalLayoutListener(BannerLayoutListener(this, layoutType))
    }

    fun computeAdSize(): AdSize {
        val metrics = activity.resources.displayMetrics
        // Uses the screen width while the container has not been laid out yet. Example: 1080 px at
        // density 2.75 gives a 392 dp banner.
        val width = if (container.width > 0) container.width else metrics.widthPixels
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (width / metrics.density).toInt())
    }
}
