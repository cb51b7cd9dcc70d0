/*
 * Handles a banner's load failure by logging the error with its kind and hiding the container.
 */
package app.ads

import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(private val banner: AdCallback, private val kind: Int) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("Ad-123", "Banner ad ($kind) failed to load: ${error.message}")
        // GONE rather than INVISIBLE, so the empty slot takes up no space.
        banner.container.visibility = View.GONE
    }
}
