/*
 * Adapts ViewPager2 page-change callbacks to three behaviours picked by kind: updating a
 * MainFragment, calling update(false) on a RemoteConfigDefaultsBuilder, or fanning events out to
 * an ArrayList of other callbacks. The target is stored as Any and cast in each branch, so a
 * target whose type does not match its kind fails with ClassCastException at the first event it
 * receives. For the main fragment, a page selection may first run interstitial ad checks that read
 * and bump the shared AdCounters. It then refreshes the bottom tab label, highlight and icon for
 * the new page.
 */
package app.wifi.callbacks

import android.os.Handler
import android.util.Log
import android.view.View
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.MainFragment
import app.ads.InterstitialAdProvider
import app.lifecycle.RemoteConfigDefaultsBuilder
import counters.AdCounters
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import androidx.appcompat.content.res.AppCompatResources
import java.util.ArrayList
import java.util.ConcurrentModificationException

// kind 0: page changes of the main fragment, kind 1: forwards page events to the target,
// kind 2: dispatches page events to a list of callbacks
class ViewPagerListener(val target: Any, val kind: Int) : OnPageChangeCallback() {

    /**
     * Starts a dispatcher with an empty list of initial capacity 3, so no events reach anyone
     * until callbacks are added to target.
     */
    constructor() : this(
        ArrayList<OnPageChangeCallback>(3), kind = 2
    )

    override fun onPageScrollStateChanged(state: Int) {

        // Kind 0 ignores scroll state changes, while kind 1 calls update(false) on every state
        // change.
        when (kind) {


            1 -> {

                (target as RemoteConfigDefaultsBuilder).update(false)

            }

            2 -> {

                @Suppress("UNCHECKED_CAST")
                val listeners = target as ArrayList<OnPageChangeCallback>

                // ArrayList iteration is fail-fast: a callback that adds or removes listeners
                // while being notified raises ConcurrentModificationException, which is rethrown
                // as IllegalStateException with the original kept as cause.
                try {

                    for (listener in listeners) {

                        listener.onPageScrollStateChanged(state)

                    }

                } catch (e: ConcurrentModificationException) {

                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )

                }

            }

        }

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        // Only kinds 0 and 2 react here; kind 0 stores the fractional offset ViewPager2 reports,
        // from 0.0 up to below 1.0, on the fragment.
        when (kind) {

            0 -> {

                (target as MainFragment).pageOffset = positionOffset

            }

            2 -> {

                @Suppress("UNCHECKED_CAST")
                val listeners = target as ArrayList<OnPageChangeCallback>

                // Same fail-fast rethrow as in onPageScrollStateChanged.
                try {

                    for (listener in listeners) {

                        listener.onPageScrolled(position, positionOffset, positionOffsetPixels)

                    }

                } catch (e: ConcurrentModificationException) {

                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )

                }

            }

        }

    }

    override fun onPageSelected(position: Int) {

        // Unlike the other two callbacks, every kind other than 0 and 1 reaches the list dispatch
        // here through else.
        when (kind) {

            0 -> {

                Log.d("ViewPagerPosition", "Page Scrooled : $position")

                val fragment = target as MainFragment

                // The ad checks run only while pendingFirstClick is true; clearing it first means
                // one selection uses it up even when no ad is shown.
                if (fragment.pendingFirstClick) {

                    fragment.pendingFirstClick = false

                    // leaving this block skips the remaining ad checks; the tab update below still runs
                    run adCheck@{

                        // The first-click rule needs a loaded ad, the remote firstClickInter flag
                        // and AdCounters.firstClickEnabled; if any of these is missing, control
                        // falls through to the counter rule below.
                        val internetAd = InterstitialAdProvider(fragment.requireActivity())

                        if (internetAd.getAd() != null) {

                            val config = WifiController.getConfig()

                            if (config?.firstClickInter?.value == true && AdCounters.firstClickEnabled) {

                                // Fires only on exact equality with the first-click threshold.
                                // Example: with a threshold of 2, a count of 1 increments to 2 and
                                // returns, so the next qualifying selection shows the ad and sets
                                // firstClickEnabled to false.
                                if (AdCounters.firstClickCount == WifiController.getFirstClickCounter() && !fragment.adShown) {

                                    fragment.adShown = true

                                    AdCounters.firstClickEnabled = false

                                    fragment.showAd()

                                    val mHandler5 = Handler()

                                    // Handler() binds to the calling thread's Looper, so
                                    // changeFragment runs one second after showAd has returned.
                                    mHandler5.postDelayed(Runnable { fragment.changeFragment() }, 1000)

                                    return@adCheck


                                } else {

                                    AdCounters.firstClickCount++

                                    return@adCheck

                                }

                            }

                        }





                        // Counter rule, reached only when the first-click rule did not apply. With
                        // getInterstitialCount() returning 3, counts 0 to 2 each increment and
                        // request fresh ads, and at 3 or more the ad shows. If adShown is already
                        // true, the else branch still increments and refreshes.
                        val internetAd2 = InterstitialAdProvider(fragment.requireActivity())

                        if (internetAd2.getAd() != null) {

                            val config = WifiController.getConfig()

                            if (config?.counterInter?.value == true) {

                                if (AdCounters.interstitialCount >= WifiController.getInterstitialCount() && !fragment.adShown) {

                                    fragment.adShown = true

                                    fragment.showAd()

                                    val mHandler6 = Handler()

                                    mHandler6.postDelayed(Runnable { fragment.changeFragment() }, 1000)


                                } else {

                                    AdCounters.interstitialCount++

                                    InterstitialAdProvider(fragment.requireContext()).refreshAds(false)

                                }

                            }

                        }

                    }

                }

                // The tab bar updates on every selection whatever the ad checks did; with a null
                // binding each safe call is skipped, and positions outside 0 to 4 change nothing.
                when (position) {

                    0 -> {

                        fragment.binding?.detailText?.visibility = View.GONE

                        fragment.binding?.labelText?.text = "Home"

                        fragment.binding?.badgeCount?.let { fragment.highlightTab(it) }

                        fragment.binding?.iconRes?.setImageDrawable(

                            AppCompatResources.getDrawable(

                                fragment.requireContext(), R.drawable.ic_homefilled

                            )

                        )

                    }

                    1 -> {

                        // Only the speed test page shows detailText; every other page hides it.
                        fragment.binding?.detailText?.visibility = View.VISIBLE

                        fragment.binding?.labelText?.text = "Speed test"

                        fragment.binding?.captionText?.let { fragment.highlightTab(it) }

                        fragment.binding?.frequency?.setImageDrawable(

                            AppCompatResources.getDrawable(

                                fragment.requireContext(), R.drawable.ic_speedtestfilled

                            )

                        )

                    }

                    2 -> {

                        fragment.binding?.detailText?.visibility = View.GONE

                        fragment.binding?.labelText?.text = "Tools"


                        // The Tools page clears the highlight and sets no filled icon.
                        fragment.highlightTab(null)

                    }

                    3 -> {

                        fragment.binding?.detailText?.visibility = View.GONE

                        fragment.binding?.labelText?.text = "WiFi Analyzer"

                        fragment.binding?.colorRes?.let { fragment.highlightTab(it) }

                        fragment.binding?.primaryText?.setImageDrawable(

                            AppCompatResources.getDrawable(

                                fragment.requireContext(), R.drawable.ic_wifianalyzerfilled

                            )

                        )

                    }

                    4 -> {

                        fragment.binding?.detailText?.visibility = View.GONE

                        fragment.binding?.labelText?.text = "Passwords"

                        fragment.binding?.passwordsLabel?.let { fragment.highlightTab(it) }

                        fragment.binding?.passwordsIcon?.setImageDrawable(

                            AppCompatResources.getDrawable(

                                fragment.requireContext(), R.drawable.ic_passwordsfilled

                            )

                        )

                    }

                }

            }


            1 -> {

                (target as RemoteConfigDefaultsBuilder).update(false)

            }

            else -> {

                @Suppress("UNCHECKED_CAST")
                val listeners = target as ArrayList<OnPageChangeCallback>

                // Same fail-fast rethrow as in onPageScrollStateChanged.
                try {

                    for (listener in listeners) {

                        listener.onPageSelected(position)

                    }

                } catch (e: ConcurrentModificationException) {

                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )

                }

            }

        }

    }

}
