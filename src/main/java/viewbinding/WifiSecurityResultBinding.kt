/*
 * Plain holder for a Wi-Fi security result root view and its back and test-again buttons.
 */
package viewbinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

class WifiSecurityResultBinding(val root: ConstraintLayout, val backpressBtn: ImageView, val testagainBtn: MaterialButton, tag: Int)
