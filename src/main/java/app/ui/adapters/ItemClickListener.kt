/*
 * Handles a tap on a row of either the password list or the speed-test history list, with the type
 * given at construction choosing which. Type 0 treats the owner as a PasswordAdapter. In selection
 * mode it toggles the row in the adapter's shared selectedPasswords list, recolours the card and
 * reports the list to the fragment. Otherwise it stores the entry in PasswordReviewFragment.entry
 * and navigates to the review screen. Any other type treats the owner as a
 * SpeedTestHistoryAdapter, toggling the row in selectedItems and changing the card stroke.
 */
package app.ui.adapters

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import androidx.core.content.ContextCompat
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordManagerFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordReviewFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedTestHistoryFragment

class ItemClickListener(
    private val ownerAdapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val holder: RecyclerView.ViewHolder,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val adapter = ownerAdapter as PasswordAdapter
                if (adapter.selectionMode) {
                    val selectedList = adapter.selectedPasswords
                    val item = adapter.passwords[position]

                    // Membership is decided by the list's contains, so PasswordManager equality
                    // chooses what is removed, and remove drops only the first equal entry.
                    val isSelected = selectedList.contains(item)

                    val h = holder as PasswordViewHolder
                    if (isSelected) {
                        selectedList.remove(item)
                        h.mainCard.setCardBackgroundColor(Color.parseColor("#00ffffff"))
                    } else {
                        h.mainCard.setCardBackgroundColor(
                            adapter.context.getColor(R.color.homecardbackground)
                        )
                        selectedList.add(item)
                    }
                    (adapter.selectionListener as PasswordManagerFragment).updateSelection(
                        selectedList
                    )
                } else {
                    val frag = adapter.singleClickListener as PasswordManagerFragment
                    PasswordReviewFragment.entry = adapter.passwords[position]
                    // popBackStack with inclusive false pops entries above an existing review
                    // destination and leaves that destination in place; if none is on the stack
                    // nothing is popped. The following navigate then pushes the review screen.
                    NavHostFragment.findNavController(frag).popBackStack(
                        R.id.passwordReviewFragment,
                        false
                    )
                    NavHostFragment.findNavController(frag).navigate(R.id.passwordReviewFragment)
                }
            }

            else -> {
                val adapter = ownerAdapter as SpeedTestHistoryAdapter
                val isSelected = adapter.selectedItems.contains(adapter.items[position])
                val list = adapter.selectedItems

                val h = holder as SpeedTestViewHolder
                if (isSelected) {
                    list.remove(adapter.items[position])
                    (adapter.fragment as SpeedTestHistoryFragment).updateList(list)
                    h.card.strokeColor = ContextCompat.getColor(adapter.context, R.color.backgroundcolor)
                } else {
                    list.add(adapter.items[position])
                    (adapter.fragment as SpeedTestHistoryFragment).updateList(list)
                    h.card.strokeColor = ContextCompat.getColor(adapter.context, R.color.mainthemecolor)
                }
            }
        }
    }
}
