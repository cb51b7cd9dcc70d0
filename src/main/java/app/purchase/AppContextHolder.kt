/*
 * Holds one shared lateinit Context, reachable as context1 or as activity.
 */
package app.purchase

import android.content.Context

object AppContextHolder {
    lateinit var context1: Context
    var activity: Context
        get() = context1
        set(value) { context1 = value }
}
