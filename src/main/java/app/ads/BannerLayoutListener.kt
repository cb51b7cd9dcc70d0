/*
 * Once per banner, after the first layout pass, this listener sizes the Google banner view from
 * computeAdSize and loads an ad into it. A layoutType of "simple" sends a plain request and
 * attaches listener mode 1; any other value, null included, asks for a bottom-anchored collapsible
 * banner and attaches mode 0.
 */
package app.ads

import adrequest.AdRequestBuilderFactory
import com.google.android.gms.ads.AdRequest
import android.os.Bundle
import android.view.ViewTreeObserver

class BannerLayoutListener(
    private val banner: AdCallback,
    private val layoutType: String?,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        banner.apply {
            // The flag is checked and set before any work, because global layout fires on every
            // layout pass; without it each pass would load another ad.
            if (layoutDone) return
            layoutDone = true
            if (layoutType == "simple")
            {
                val adSize = computeAdSize()
                // The banner view needs an ad size before loadAd is called, so the size is set
                // first in both branches.
                googleBannerAdView.setAdSize(adSize)
                // The bundle is built here but not attached to the request.
                val arguments2 = Bundle()
                arguments2.putString("collapsible", "bottom")
                val adRequest = AdRequest(AdRequestBuilderFactory(21))
                googleBannerAdView.loadAd(adRequest)
                googleBannerAdView.setAdListener(BannerAdListener(this, 1))
            } else
            {

                val adSize = computeAdSize()
                googleBannerAdView.setAdSize(adSize)

                val arguments2 = Bundle()
                arguments2.putString("collapsible", "bottom")
                val requestBuilder = AdRequestBuilderFactory(21)
                // The "collapsible" extra only reaches the request in this branch.
                requestBuilder.addExtras(arguments2)
                val adRequest = AdRequest(requestBuilder)
                googleBannerAdView.loadAd(adRequest)

                googleBannerAdView.setAdListener(BannerAdListener(this, 0))
            }
        }
    }

}
