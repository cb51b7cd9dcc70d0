/*
 * One RecyclerView adapter renders three row kinds, chosen once by kind: 2 shows available Wi-Fi
 * names with signal levels, 3 shows access-point SSIDs, and any other value shows saved SpeedTest
 * records. For kinds 2 and 3, anonymous holders are used and the row binding is rebuilt from
 * itemView on each bind. History rows keep their binding in SpeedTestViewHolder. Data arrives
 * through the secondary constructor, through setData, or through direct writes to items, context
 * and fragment. History rows whose item is in selectedItems get the theme-colour stroke.
 */
package app.ui.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.db.schema.SpeedTest
import bottomsheet.WifiBottomSheetFragment
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.databinding.ItemSpeedTestHistoryBinding
import com.app.wifispotsmater.wifimaps.masterwifi.databinding.RvAccesspointBinding
import com.app.wifispotsmater.wifimaps.masterwifi.databinding.RvAvailablewifiBinding
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.AnalyzerFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.AvailableWifiFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedTestHistoryFragment

class SpeedTestHistoryAdapter(val kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Any?> = emptyList()
    var selectedItems: ArrayList<Any?> = ArrayList()
    var fragment: Any? = null
    /**
     * Read only when binding history rows, and the no-arg constructor leaves it unset, so callers
     * must assign it before the first history bind or that bind throws.
     */
    lateinit var context: Context
    val allItems get() = items
    val displayedItems get() = selectedItems
    val speedtestHistoryItem get() = fragment as SpeedTestHistoryFragment
    /**
     * For kind 2 this list must be at least as long as items, because each row reads the same
     * index from both lists.
     */
    var levels: List<String?> = emptyList()

    constructor() : this(2)

    constructor(activity: Activity, ssids: ArrayList<String>, fragment: AnalyzerFragment) : this(3) {
        context = activity
        items = ssids
        this.fragment = fragment
    }

    /**
     * Replaces the data without notifying observers, so the caller must trigger a refresh.
     */
    fun setData(context: Context, ssids: ArrayList<String?>, levels: ArrayList<String?>, fragment: AvailableWifiFragment) {
        this.context = context
        items = ssids
        this.levels = levels
        this.fragment = fragment
    }

    /**
     * viewType is not consulted, so every row of one adapter gets the holder for that adapter's
     * kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (kind) {
        2 -> object : RecyclerView.ViewHolder(RvAvailablewifiBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}
        3 -> object : RecyclerView.ViewHolder(RvAccesspointBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}
        else -> SpeedTestViewHolder(ItemSpeedTestHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (kind == 2) {
            val row = RvAvailablewifiBinding.bind(holder.itemView)
            row.wifiName.text = items[position] as String?
            row.wifiLevel.text = levels[position]
            // Each click builds a new bottom sheet on the AvailableWifiFragment's child fragment
            // manager.
            row.root.setOnClickListener { WifiBottomSheetFragment().show((fragment as AvailableWifiFragment).childFragmentManager, null) }
            return
        }
        if (kind == 3) {
            RvAccesspointBinding.bind(holder.itemView).ssidTxt.text = items[position] as String?
            return
        }
        val item = items[position] as SpeedTest
        val row = (holder as SpeedTestViewHolder).binding
        row.dateText.text = item.getDateAndTime()
        row.wifiNameText.text = item.getWifiName()
        row.downloadText.text = item.getDownloadSpeed()
        row.uploadText.text = item.getUploadSpeed()
        // Selection is tested with contains, so the result depends on how SpeedTest defines
        // equality.
        holder.card.strokeColor = context.getColor(if (selectedItems.contains(item)) R.color.mainthemecolor else R.color.backgroundcolor)
        holder.card.setOnClickListener(ItemClickListener(this, position, holder, 1))
    }
}
