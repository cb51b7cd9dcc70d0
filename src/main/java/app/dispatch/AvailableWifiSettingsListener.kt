/*
 * Native-ad callback that stores the loaded ad on a WifiQRShareFragment, calls c() on its skeleton
 * layout, then shows the template and binds the ad to it.
 */
package app.dispatch

import android.view.View
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiQRShareFragment
import com.google.android.gms.ads.nativead.NativeAd

class AvailableWifiSettingsListener(private val target: Any, private val kind: Int) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        val f = target as WifiQRShareFragment
        f.nativeAd = ad
        f.binding?.skeletonLayout?.c()
        f.binding?.downMyTemplate?.visibility = View.VISIBLE
        f.binding?.downMyTemplate?.setNativeAd(ad)
    }
}
