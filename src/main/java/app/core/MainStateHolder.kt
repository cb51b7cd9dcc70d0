/*
 * Holds mutable, nullable references to views of a main screen, among them drawer layouts, a
 * ViewPager2 and a NavigationView. Every field starts null and is set by other code. The four
 * read-only properties at the end store nothing. Each returns the current value of another field,
 * so it reads null until that field is set.
 */
package app.core

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView

class MainStateHolder {
    var hintText: DrawerLayout? = null
    var titleText: DrawerLayout? = null
    var appBarLayout: ConstraintLayout? = null
    var payload: ConstraintLayout? = null
    var dataType: LinearLayout? = null
    var primaryText: ImageView? = null
    var colorRes: TextView? = null
    var detailText: ImageView? = null
    var rawData: LinearLayout? = null
    var badgeCount: TextView? = null
    var iconRes: ImageView? = null
    var subtitle: ConstraintLayout? = null
    var statusCode: ImageView? = null
    var ipText: NavigationView? = null
    var overlayLayout: FrameLayout? = null
    var bssidText: ViewPager2? = null
    var signalLevel: ImageView? = null
    var summaryText: TextView? = null
    var flags: LinearLayout? = null
    var linkSpeed: ImageView? = null
    var timeoutSec: LinearLayout? = null
    var frequency: ImageView? = null
    var captionText: TextView? = null
    var toolbarTitle: TextView? = null
    /**
     * labelText, macText, passwordsLabel and passwordsIcon return toolbarTitle, overlayLayout,
     * summaryText and signalLevel.
     */
    val labelText get() = toolbarTitle
    val macText get() = overlayLayout
    val passwordsLabel get() = summaryText
    val passwordsIcon get() = signalLevel
}
