/*
 * Serves two row kinds, chosen once by the constructor's type: 0 shows video thumbnails with a
 * duration, and any other value shows connected devices. Both kinds read the one items list. For
 * type 0 each item is a Pair whose first element is a string loaded by Glide and whose second is
 * the duration text; otherwise each item is a ConnectedDevice. updateItems sets items, context and
 * status together and refreshes, while setData replaces only the items. Taps on type 0 rows go
 * through PingMenuAction with type 2, which reads status as a PingEditListener.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.schema.ConnectedDevice
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

@Suppress("UNCHECKED_CAST")
class ViewTypeAdapter(val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds either the "offline" marker checked by device rows or, for video rows, the listener
     * that PingMenuAction uses.
     */
    var status: Any? = null
    var context: Context? = null
    lateinit var items: List<Any>

    fun updateItems(itemList: ArrayList<Any>, ctx: Context?, status: String?) {
        this.items = itemList
        this.context = ctx
        this.status = status
        // notifyDataSetChanged rebinds every row, so a new status reaches rows already on screen.
        notifyDataSetChanged()
    }

    fun setData(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return when (type) {
            0 -> items.size
            else -> items.size
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.rv_videoitem, parent, false)
                VideoViewHolder(view).apply {
                    imageHolder = itemView.findViewById(R.id.imageholder)
                    durationText = itemView.findViewById(R.id.durationtext)
                }
            }

            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.rv_whoisconnected, parent, false)
                DeviceViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val h = holder as VideoViewHolder
                context?.let {
                    // Disk caching is turned off, so each bind fetches the image again unless
                    // Glide's memory cache holds it. With no context the image is not loaded.
                    Glide.with(it).asDrawable().load((items[position] as Pair<*, *>).first as String)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(h.imageHolder)
                }
                h.durationText.text = (items[position] as Pair<*, *>).second as CharSequence
                holder.itemView?.let { AppUtils.setOnSafeClickListener(it, PingMenuAction(this, position, 2)) }
            }
            else -> {
                val holder = holder as DeviceViewHolder
                // Only an out-of-range index is caught. It is printed, and the row keeps whatever
                // the recycled view held, because the index is read before any view is set.
                try {
                    val item = items[position] as ConnectedDevice
                    holder.itemView.findViewById<TextView>(R.id.ipaddressTxt).text =
                        item.getDeviceIpAddress()
                    // A device name that is only an address is shown as unknown
                    if (item.getDeviceName().startsWith("192", false)) {
                        holder.itemView.findViewById<TextView>(R.id.devicenameTxt).text = "Unknown"
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.devicenameTxt).text =
                            item.getDeviceName()
                    }
                    // An "offline" status marks every device red, whatever its own flag. Otherwise
                    // getStatus true gives the plain circle and false the red one.
                    if (status == "offline") {
                        holder.itemView.findViewById<ImageView>(R.id.connectionstatusSym)
                            .setImageDrawable(context!!.getDrawable(R.drawable.solidroundcirclered))
                    } else if ((items[position] as ConnectedDevice).getStatus()) {
                        holder.itemView.findViewById<ImageView>(R.id.connectionstatusSym)
                            .setImageDrawable(context!!.getDrawable(R.drawable.solidroundcircle))
                    } else {
                        holder.itemView.findViewById<ImageView>(R.id.connectionstatusSym)
                            .setImageDrawable(context!!.getDrawable(R.drawable.solidroundcirclered))

                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
