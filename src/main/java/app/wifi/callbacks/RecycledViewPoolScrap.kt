/*
 * Each read of a clears the pool's recycled holders and returns a new, empty SparseArray.
 */
package app.wifi.callbacks

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView

class ScrapData {
    val a = ArrayList<RecyclerView.ViewHolder>()
}

val RecyclerView.RecycledViewPool.a: SparseArray<ScrapData>
    get() {
        clear()
        return SparseArray()
    }
