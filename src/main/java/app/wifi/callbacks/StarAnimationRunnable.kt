/*
 * Plays a Lottie star animation in the given view, choosing one of five raw resources from a
 * zero-based rating index.
 */
package app.wifi.callbacks

import com.airbnb.lottie.LottieAnimationView
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.MainFragment

class StarAnimationRunnable(
    private val animationView: LottieAnimationView,
    private val fragment: MainFragment,
    private val rating: Int
) : Runnable {

    override fun run() {
        // Indexes 0 to 3 map to one to four stars, so rating 2 plays three_star. Any other value,
        // including negatives and anything above 3, plays five_star.
        when (rating) {
            0 -> AppUtils.playAnimation(animationView, fragment.requireContext(), R.raw.one_star)
            1 -> AppUtils.playAnimation(animationView, fragment.requireContext(), R.raw.two_star)
            2 -> AppUtils.playAnimation(animationView, fragment.requireContext(), R.raw.three_star)
            3 -> AppUtils.playAnimation(animationView, fragment.requireContext(), R.raw.four_star)
            else -> AppUtils.playAnimation(animationView, fragment.requireContext(), R.raw.five_star)
        }
    }
}
