/*
 * Keeps process-wide counters and flags in one singleton, with many extra property names delegated
 * to a few backing fields. Each alias declared with `by ::field` reads and writes the target's
 * storage. Setting firstClickPending therefore also changes firstClickEnabled and every other
 * alias of it. The object also forwards a column-index lookup on a Cursor to Room's helper.
 */
package counters

import android.database.Cursor

object AdCounters {
    var firstClickEnabled = true
    var firstClickCount = 0
    var counter = 0
    var rateCounter = 0
    var rateUsEnabled = true
    var reviewShown = true
    var resultViews = 0

    /**
     * Every property from here through firstclickB delegates to firstClickEnabled, so a write
     * through any one of them is seen by all the others.
     */
    var firstClickAllowed by ::firstClickEnabled
    var firstClickPending by ::firstClickEnabled
    var firstClickActive by ::firstClickEnabled
    var firstClickFlag by ::firstClickEnabled
    /**
     * For an "is"-prefixed property Kotlin would name the setter setFirstClickPending, which
     * clashes with the setter of firstClickPending. JvmName gives it a distinct JVM name.
     */
    @set:JvmName("setIsFirstClickPending")
    var isFirstClickPending by ::firstClickEnabled
    @set:JvmName("setIsFirstClickEnabled")
    var isFirstClickEnabled by ::firstClickEnabled
    var showFirstClick by ::firstClickEnabled
    var showFirstClickAd by ::firstClickEnabled
    var firstClickAd by ::firstClickEnabled
    var firstclickB by ::firstClickEnabled

    /**
     * Both names here share the firstClickCount field.
     */
    var firstClickCounter by ::firstClickCount
    var firstclickA by ::firstClickCount

    /**
     * All eight names below read and write the single counter field.
     */
    var interstitialCount by ::counter
    var counterCount by ::counter
    var interstitialCounter by ::counter
    var counterClickCount by ::counter
    var counterClicks by ::counter
    var adCount by ::counter
    var interCounter by ::counter
    var lastInterstitialCount by ::counter

    /**
     * Returns the index of the named column in the cursor through Room's utility, which throws
     * when the column is absent.
     */
    @JvmStatic
    fun getColumnIndexOrThrow(c: Cursor, name: String) = androidx.room.util.getColumnIndexOrThrow(c, name)
}
