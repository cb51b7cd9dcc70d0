/*
 * Updates the theme dialog's highlight when one of its two theme cards is tapped. The constructor
 * receives the same Ref.ObjectRef boxes that MainFragmentAction's theme branch created, so writing
 * variant here changes the value held by the apply button's listener through the shared box. The
 * four view boxes are unwrapped and cast on each click. Index 0 records variant 1, and any other
 * index records variant 2; each then passes the views to MainFragment.updateThemeSelection in
 * opposite order.
 */
package app.wifi.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.MainFragment
import kotlin.jvm.internal.Ref

class ThemeClickListener(
    private val variant: Ref.ObjectRef<Int?>,
    private val themeRef: Ref.ObjectRef<Any?>,
    private val themeText: Ref.ObjectRef<Any?>,
    private val notSelectedText: Ref.ObjectRef<Any?>,
    private val notSelectedRadio: Ref.ObjectRef<Any?>,
    private val fragment: MainFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                // variant is written before the views are checked, so it changes even when a view
                // is missing and the highlight is not updated.
                variant.element = 1

                // Passes the themeText and themeRef views first. All four boxes must be non-null
                // for the call to run, and a cast throws ClassCastException if a box holds a
                // different view type.
                themeText.element?.let { thistext ->
                    notSelectedText.element?.let { notthistext ->
                        notSelectedRadio.element?.let { notthisradio ->
                            themeRef.element?.let { thistheme ->
                                fragment.updateThemeSelection(
                                    thistext as TextView,
                                    notthistext as TextView,
                                    thistheme as ImageView,
                                    notthisradio as ImageView
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Any index other than 0 takes this branch, passing the notSelected views first,
                // the reverse of the order used for index 0.
                variant.element = 2

                notSelectedText.element?.let { notthistext ->
                    themeText.element?.let { thistext ->
                        notSelectedRadio.element?.let { notthisradio ->
                            themeRef.element?.let { thistheme ->
                                fragment.updateThemeSelection(
                                    notthistext as TextView,
                                    thistext as TextView,
                                    notthisradio as ImageView,
                                    thistheme as ImageView
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
