/*
 * Holder for a ping row's game name and latency; the edit and delete buttons may be absent, so
 * they stay nullable.
 */
package app.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var gameName: TextView
    lateinit var latency: TextView
    var editBtn: View? = null
    var deleteBtn: View? = null
}
