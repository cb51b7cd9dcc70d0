/*
 * Holder for a video row's thumbnail and duration text, both lateinit and assigned after
 * construction.
 */
package app.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var imageHolder: ImageView
    lateinit var durationText: TextView
}
