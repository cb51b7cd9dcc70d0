/*
 * Click listener for the upload and download cards: mode 0 stores "upload" in the shared modeRef
 * and any other mode stores "download", after asking the fragment to restyle the card strokes.
 */
package app.wifi.callbacks

import android.view.View
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ToolsFragment
import com.google.android.material.card.MaterialCardView
import kotlin.jvm.internal.Ref

class ToolsModeClickListener(
    val firstCardRef: Ref.ObjectRef<MaterialCardView?>,
    val fragment: ToolsFragment,
    val secondCardRef: Ref.ObjectRef<MaterialCardView?>,
    val modeRef: Ref.ObjectRef<String>,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                firstCardRef.element?.let {
                    // Restyling runs only when firstCardRef holds a card, and secondCardRef is
                    // then asserted non-null, throwing if it is empty.
                    fragment.setButtonStrokeColors(secondCardRef.element!!, it)
                }
                modeRef.element = "upload"
            }
            else -> {
                firstCardRef.element?.let {
                    fragment.setButtonStrokeColors(secondCardRef.element!!, it)
                }
                modeRef.element = "download"
            }
        }
    }
}
