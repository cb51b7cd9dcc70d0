/*
 * Short-name extension members over Material, customview and View types, each forwarding to one
 * platform member or returning a fixed value.
 */
package app.dispatch

import android.view.View
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout

/**
 * Throws NullPointerException when the layout has no edit text.
 */
val TextInputLayout.f: View get() = editText!!
fun CarouselLayoutManager.n0() {}
val SideSheetBehavior<*>.k: ViewDragHelper? get() = null
val SideSheetBehavior<*>.j get() = state
fun SideSheetBehavior<*>.w(state: Int) { this.state = state }
fun ViewDragHelper.continueSettling() = continueSettling(true)
/**
 * The receiver must be a View, otherwise the cast throws ClassCastException.
 */
var Any.visibility: Int get() = (this as View).visibility; set(value) { (this as View).visibility = value }
