package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.db.schema.SpeedTest
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.databinding.ItemSpeedTestHistoryBinding
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedTestHistoryFragment

class SpeedTestHistoryAdapter(val kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Any?> = emptyList()
    var selectedItems: ArrayList<Any?> = ArrayList()
    var fragment: Any? = null
    lateinit var context: Context
    val allItems get() = items
    val displayedItems get() = selectedItems
    val speedtestHistoryItem get() = fragment as SpeedTestHistoryFragment

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SpeedTestViewHolder(ItemSpeedTestHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as SpeedTest
        val row = (holder as SpeedTestViewHolder).binding
        row.dateText.text = item.getDateAndTime()
        row.wifiNameText.text = item.getWifiName()
        row.downloadText.text = item.getDownloadSpeed()
        row.uploadText.text = item.getUploadSpeed()
        holder.card.strokeColor = context.getColor(if (selectedItems.contains(item)) R.color.mainthemecolor else R.color.backgroundcolor)
        holder.card.setOnClickListener(ItemClickListener(this, position, holder, 1))
    }
}
