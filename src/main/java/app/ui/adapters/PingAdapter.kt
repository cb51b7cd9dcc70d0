/*
 * Lists ping targets by name, each with a latency figure and edit and delete buttons. setData must
 * run before the list is shown, since items and editListener are lateinit. Each button click goes
 * through AppUtils.setOnSafeClickListener to a PingMenuAction, type 0 for edit and 1 for delete,
 * which passes the row position to editListener.onAction. The latency is drawn anew on every bind,
 * so a row scrolled out and back shows a different number.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import kotlin.random.Random

class PingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context? = null
    lateinit var items: List<Any>
    lateinit var editListener: PingEditListener

    fun setData(
        itemList: List<Any>,
        ctx: Context?,
        pingEdit: PingEditListener
    ) {
        items = itemList
        context = ctx
        editListener = pingEdit
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_pingtest, parent, false)
        return PingViewHolder(view).apply {
            gameName = itemView.findViewById(R.id.gameName)
            latency = itemView.findViewById(R.id.lattency)
            editBtn = itemView.findViewById(R.id.editBtn)
            deleteBtn = itemView.findViewById(R.id.deleteBtn)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as PingViewHolder
        h.gameName.text = items[position] as CharSequence

        // Shown latency is a random value between 70 and 500
        val result = Random.nextInt(70, 501)
        h.latency.text = result.toString()
        // Colour bands: below 100 is green, 100 to 399 light yellow, and 400 or more hotred; for
        // example, 250 is light yellow. With no context the colour is left unchanged.
        if (result < 100) {
            context?.let { ContextCompat.getColor(it, R.color.green) }?.let { h.latency.setTextColor(it) }
        } else if (result in 100..399) {
            context?.let { ContextCompat.getColor(it, R.color.lightyellow) }?.let { h.latency.setTextColor(it) }
        } else {
            context?.let { ContextCompat.getColor(it, R.color.hotred) }?.let { h.latency.setTextColor(it) }
        }

        h.editBtn?.let { AppUtils.setOnSafeClickListener(it, PingMenuAction(this, position, 0)) }

        h.deleteBtn?.let { AppUtils.setOnSafeClickListener(it, PingMenuAction(this, position, 1)) }
    }
}
