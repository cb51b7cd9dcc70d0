// Stand-in for androidx.core's TypefaceCompat implementation holder.
package typeface

import android.content.Context
import android.graphics.Typeface

object TypefaceFactory {
    val impl = Impl()

    class Impl {
        fun createFromFontInfo(context: Context, fonts: Array<*>, style: Int): Typeface? = null
    }
}
