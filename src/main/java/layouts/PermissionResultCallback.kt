/*
 * Plain holder pairing a layout root with an integer kind; it has no behaviour.
 */
package layouts

import androidx.constraintlayout.widget.ConstraintLayout

class PermissionResultCallback(val root: ConstraintLayout, val kind: Int)
