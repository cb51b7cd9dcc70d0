/*
 * Runs a no-argument callback chosen by caseIndex against the captured target, which each branch
 * casts to the type it needs. The cases build the app database, parse a bundled vendor table into
 * a VendorLookup, forward back presses and navigation to screens, toggle a card's visibility, and
 * return simple values such as an iterator or the target itself. Branches with side effects return
 * Unit, except case 9, which returns null.
 */
package app.wifi.functions

import android.content.res.Resources
import android.os.Handler
import android.view.View
import androidx.activity.ComponentActivity
import androidx.drawerlayout.widget.DrawerLayout
import app.wifi.callbacks.DelayedAction
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppFourActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.AddPasswordFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.CheckSpeedTestFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordReviewFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoStreamingFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiPasswordsFragment
import com.google.android.gms.internal.measurement.g1_2
import com.google.android.material.card.MaterialCardView
import extensions.empty
import java.util.TreeMap
import kotlin.jvm.internal.Ref
import kotlin.time.AbstractLongTimeSource
import androidx.navigation.fragment.NavHostFragment
import network.VendorLookup
import app.purchase.AppUtils

/**
 * No-argument callbacks, selected by [caseIndex] and acting on [target].
 */
class NoArgLambda(val target: Any?, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> WifiController.buildDatabase(target as WifiController)
        1 -> {
            val resources = (target as g1_2).c as Resources
            val prefixVendors = TreeMap<String, String>()
            val vendorPrefixes = TreeMap<String, List<String>>()
            // Reads the whole raw resource in a single read; if fewer bytes than available() come
            // back, or opening or reading throws, the text is empty and the lookup ends up with no
            // entries.
            val text = try {
                resources.openRawResource(R.raw.data).use { stream ->
                    val available = stream.available()
                    val bytes = ByteArray(available)
                    if (stream.read(bytes) == available) {
                        // Carriage returns are dropped so that splitting on newlines alone also
                        // handles CRLF line endings.
                        String(bytes, Charsets.UTF_8).replace("\r", "")
                    } else {
                        String.empty()
                        ""
                    }
                }
            } catch (e: Exception) {
                String.empty()
                ""
            }
            // Each line is "vendor|prefixes", the prefixes being concatenated 6-character blocks.
            text.split("\n")
                .map { it.split("|").toTypedArray() }
                .filter { it.size == 2 }
                .forEach { parts ->
                    val vendor = parts[0]
                    // chunked(6) keeps a short final block, so "AABBCCDDE" gives AABBCC and DDE,
                    // and an empty prefix field gives no blocks at all.
                    val prefixes = parts[1].chunked(6)
                    for (prefix in prefixes) {
                        // A prefix listed under several vendors maps to the vendor read last, and
                        // a repeated vendor line replaces that vendor's earlier formatted list.
                        prefixVendors[prefix] = vendor
                    }
                    vendorPrefixes[vendor] = prefixes.map { prefix ->
                        if (prefix.isEmpty()) {
                            String.empty()
                            ""
                        } else if (prefix.length < 6) {
                            "*$prefix*"
                        } else {
                            // Full blocks become colon-separated pairs, so AABBCC becomes
                            // AA:BB:CC, while short blocks are wrapped in asterisks instead.
                            prefix.substring(0, 2) + ":" + prefix.substring(2, 4) + ":" + prefix.substring(4, 6)
                        }
                    }
                }
            VendorLookup(vendorPrefixes, prefixVendors)
        }
        2 -> Unit.also { (target as InAppFourActivity).onBackPressed() }
        3 -> Unit.also {
            val fragment = target as CheckSpeedTestFragment
            // The first press only shows the toast, sets the flag and posts DelayedAction after
            // 1500 ms. A press while the flag is set closes the app.
            if (fragment.backPressedOnce) {
                fragment.closeApp()
            } else {
                AppUtils.showToast(fragment.requireActivity(), fragment.getString(R.string.press_again_to_exit))
                fragment.backPressedOnce = true
                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the main thread.
                Handler().postDelayed(DelayedAction(fragment, 2), 1500L)
            }
        }
        4 -> Unit.also {
            val drawer = (target as Ref.ObjectRef<*>).element as DrawerLayout
            // 8388611 is Gravity.START.
            drawer.openDrawer(8388611)
        }
        5 -> Unit.also {
            // The static entry is copied before navigating so AddPasswordFragment can take it as
            // the entry to edit, and the review screen is popped first so it is not left beneath
            // the new one.
            AddPasswordFragment.editEntry = PasswordReviewFragment.entry
            val fragment = target as PasswordReviewFragment
            NavHostFragment.findNavController(fragment).popBackStack()
            NavHostFragment.findNavController(fragment).navigate(R.id.addPasswordFragment)
        }
        6 -> Unit.also {
            val view = target as MaterialCardView?
            if (view != null && view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
            } else if (view != null) {
                view.visibility = View.GONE
            }
        }
        7 -> Unit.also { (target as VideoStreamingFragment).showAdAndGoBack() }
        8 -> Unit.also { (target as WifiPasswordsFragment).showAdThenNavigate() }
        9 -> {
            (target as ComponentActivity).reportFullyDrawn()
            null
        }
        // Returns a fresh iterator over the target on each call.
        10 -> (target as Iterable<*>).iterator()
        11 -> target
        else -> {
            target as AbstractLongTimeSource
            0L
        }
    }
}
