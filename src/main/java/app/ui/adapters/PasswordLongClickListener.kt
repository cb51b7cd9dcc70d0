/*
 * Starts multi-select on a long press of a password row: it turns on the adapter's selectionMode,
 * highlights the card, adds the entry to selectedPasswords and reports the list to the fragment.
 * Returning true consumes the press.
 */
package app.ui.adapters

import android.view.View
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordManagerFragment

class PasswordLongClickListener(
    private val adapter: PasswordAdapter,
    private val holder: PasswordViewHolder,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.selectionMode = true
        holder.mainCard.setCardBackgroundColor(
            adapter.context.getColor(R.color.homecardbackground)
        )
        adapter.selectedPasswords.add(adapter.passwords[position])
        (adapter.selectionListener as PasswordManagerFragment).updateSelection(adapter.selectedPasswords)
        return true
    }
}
