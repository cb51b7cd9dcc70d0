// Stand-in for Material's ShapeAppearanceModel builder as the calendar item style reads it, plus a clock type.
package shapes

import android.content.Context

interface ClockSource

class FixedCornerSize(val size: Int)

class ShapeModel {
    class Builder {
        fun build() = ShapeModel()
    }

    companion object {
        fun builder(context: Context, shapeAppearanceResId: Int, overlayResId: Int, cornerSize: FixedCornerSize) = Builder()
    }
}
