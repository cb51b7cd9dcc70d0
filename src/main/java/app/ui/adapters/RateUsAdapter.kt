/*
 * Shows review cards, each with a picture, a name and the review text taken from the reviews list.
 * That list starts empty, so getItemCount is 0 until it is set. Assigning reviews does not refresh
 * the list by itself; a notify call is needed. Views are looked up once in onCreateViewHolder and
 * reused on each bind.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.wifispotsmater.wifimaps.masterwifi.R

class RateUsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    var reviews: List<RateUsModel> = emptyList()

    override fun getItemCount(): Int = reviews.size

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val holder = h as RateUsViewHolder
        // A null icon clears the image view.
        if(reviews[position].icon!=null) {
            holder.profilePic.setImageDrawable(reviews[position].icon)
        } else {
            holder.profilePic.setImageDrawable(null)
        }
        holder.userName.text = reviews[position].name
        holder.reviewText.text = reviews[position].reviewtext
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_rateus, parent, false)
        return RateUsViewHolder(view).apply {
            profilePic = itemView.findViewById(R.id.profilePic)
            userName = itemView.findViewById(R.id.userName)
            reviewText = itemView.findViewById(R.id.reviewTxt)
        }
    }
}
