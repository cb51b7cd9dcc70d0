/*
 * Runs a row action as a no-argument function. Types 0 and 1 report "edit" or "delete" for the
 * position through a PingAdapter's editListener. Any other type expects a ViewTypeAdapter whose
 * status is a PingEditListener and whose items are pairs, and reports the pair's first element.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView

class PingMenuAction(
    private val ownerAdapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> (ownerAdapter as PingAdapter).editListener.onAction(
                position,
                "edit"
            )

            1 -> (ownerAdapter as PingAdapter).editListener.onAction(
                position,
                "delete"
            )

            else -> {
                val adapter = ownerAdapter as ViewTypeAdapter
                val listener = adapter.status as PingEditListener
                val item = adapter.items[position] as Pair<*, *>
                listener.onAction(position, item.first as String)
            }
        }
    }
}
