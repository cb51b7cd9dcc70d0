/*
 * Handles clicks on the password manager screen, and the integer mode chooses the action: toggling
 * select-all, asking to confirm a delete, opening the add-password screen, or acting as one of the
 * confirmation dialog's two buttons. The confirmation path fills the fragment's shared dialog and
 * gives its cancel and delete buttons new instances with modes 3 and 4. Those two modes therefore
 * work on the dialog that mode 1 opened.
 */
package app.wifi.callbacks

import android.view.View
import android.widget.TextView
import app.wifi.tasks.DeviceViewModel
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordManagerFragment
import androidx.navigation.fragment.NavHostFragment

class PasswordManagerClick(val fragment: PasswordManagerFragment, val mode: Int) :
    View.OnClickListener {
    override fun onClick(it: View?) {
        when (mode)
        {
            // toggles selecting all passwords
            0 -> {
                if (!fragment.allSelected)
                {
                    fragment.allSelected = true
                    fragment.adapter?.let { it ->
                        it.selectedPasswords.clear()
                        for (item in it.passwords) {
                            it.selectedPasswords.add(item)
                        }
                        it.selectionListener.updateSelection(it.selectedPasswords)
                        it.notifyDataSetChanged()
                    }
                }
                else
                {
                    fragment.allSelected = false
                    fragment.adapter?.let { it ->
                        it.selectedPasswords.clear()
                        // Deselecting all also leaves selection mode, and the listener then gets
                        // the emptied list.
                        it.selectionMode = false
                        it.selectionListener.updateSelection(it.selectedPasswords)
                        it.notifyDataSetChanged()
                    }
                }
            }
            // asks for confirmation before deleting the selected passwords
            1 -> {
                if (fragment.selectedPasswords.size > 0)
                {
                    fragment.dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    fragment.dialog?.setContentView(R.layout.dialog_deletepassword)
                    // The dialog is not cancelable, so only the cancel or delete button closes it.
                    fragment.dialog?.setCancelable(false)
                    fragment.dialog?.show()
                    val cancelBtn = fragment.dialog?.findViewById<TextView>(R.id.cancelBtn)
                    val deleteBtn = fragment.dialog?.findViewById<TextView>(R.id.deleteBtn)
                    cancelBtn?.setOnClickListener(PasswordManagerClick(fragment, 3))
                    deleteBtn?.setOnClickListener(PasswordManagerClick(fragment, 4))
                }
            }
            2 -> {
                NavHostFragment.findNavController(fragment).navigate(R.id.addPasswordFragment)
            }
            3 -> fragment.dialog?.dismiss()
            else -> {
                val repo = fragment.viewModel as DeviceViewModel
                // toList() gives the view model a copy, so later changes to the fragment's
                // selection don't alter the list being deleted. The cast above throws if viewModel
                // is not a DeviceViewModel.
                repo.deletePassword(fragment.selectedPasswords.toList())
                fragment.dialog?.dismiss()
            }
        }
    }
}
