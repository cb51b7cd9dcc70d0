/*
 * Dispatches a two-argument callback on caseIndex: indexes 0 to 2 ignore both arguments and return
 * a DAO from the owner's database, and any other index treats the owner as an AddPasswordFragment
 * and the second argument as a color string. The owner is cast on each call, so a wrong owner type
 * fails only when invoked.
 */
package app.wifi.functions

import android.content.ComponentCallbacks
import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageView
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.AddPasswordFragment

/**
 * Two-argument callbacks bound to a component: DAO providers of [WifiController] and the
 * color picker result of [AddPasswordFragment].
 */
class ComponentLambda(val owner: ComponentCallbacks, val caseIndex: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> (owner as WifiController).database.passwordmanagerdao()
        1 -> (owner as WifiController).database.speedtestdao()
        2 -> (owner as WifiController).database.connecteddevicedao()
        else -> {
            val colorHex = p2 as String
            val fragment = owner as AddPasswordFragment
            fragment.selectedColor = colorHex
            // Color.parseColor throws IllegalArgumentException on an unparseable string, after
            // selectedColor has already been set.
            val parseColor = Color.parseColor(colorHex)
            (fragment.binding?.colorPreview as ImageView?)?.setColorFilter(parseColor, PorterDuff.Mode.SRC_ATOP)
            Unit
        }
    }
}
