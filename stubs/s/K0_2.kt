// Stand-in for appcompat's ResourceManagerInternal (obfuscated; c() = get(), e() = getDrawable()).
package s

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

class K0_2 {
    fun e(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    companion object {
        fun c() = K0_2()
    }
}
