/*
 * Holder for a review row's profile picture, user name and review text, all lateinit and assigned
 * after construction.
 */
package app.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class RateUsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var profilePic: ImageView
    lateinit var userName: TextView
    lateinit var reviewText: TextView
}
