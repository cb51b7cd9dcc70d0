/*
 * Keeps the history row binding and its card, which the adapter strokes and wires for clicks.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.app.wifispotsmater.wifimaps.masterwifi.databinding.ItemSpeedTestHistoryBinding

class SpeedTestViewHolder(val binding: ItemSpeedTestHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
    val card = binding.card
}
