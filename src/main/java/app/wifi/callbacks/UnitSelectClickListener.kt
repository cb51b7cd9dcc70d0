/*
 * Click listener for the size-unit picker: unit 0 chooses GB, 1 chooses MB and any other value KB.
 * Each branch stores the lowercase code in unitRef, shows the upper-case label, hides the picker
 * card and recolours the labels through the fragment.
 */
package app.wifi.callbacks

import android.view.View
import android.widget.TextView
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ToolsFragment
import com.google.android.material.card.MaterialCardView
import kotlin.jvm.internal.Ref

class UnitSelectClickListener(
    val unitRef: Ref.ObjectRef<String>,
    val unitText: TextView?,
    val unitCard: MaterialCardView?,
    val firstText: TextView?,
    val secondText: TextView?,
    val fragment: ToolsFragment,
    val thirdText: TextView,
    val unit: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Example: a listener built with unit 5 falls to the else branch and selects "kb".
        when (unit) {
            0 -> {
                unitRef.element = "gb"
                unitText?.setText("GB")
                unitCard?.visibility = View.GONE
                // Recolouring needs both optional texts, with thirdText always passed first, while
                // a missing unitText or unitCard only skips its own step.
                if (firstText != null && secondText != null) {
                    fragment.setTextColors(thirdText, firstText, secondText)
                }
            }
            1 -> {
                unitRef.element = "mb"
                unitText?.setText("MB")
                unitCard?.visibility = View.GONE
                if (firstText != null && secondText != null) {
                    fragment.setTextColors(thirdText, firstText, secondText)
                }
            }
            else -> {
                unitRef.element = "kb"
                unitText?.setText("KB")
                unitCard?.visibility = View.GONE
                if (firstText != null && secondText != null) {
                    fragment.setTextColors(thirdText, firstText, secondText)
                }
            }
        }
    }
}
