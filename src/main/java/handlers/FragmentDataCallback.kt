/*
 * Function object that takes a loaded list of saved passwords and stores it on the password
 * manager fragment. It then refreshes the fragment's adapter with that list, the fragment's
 * context, the fragment as both listeners and a copy of the current selection.
 */
package handlers

import app.db.schema.PasswordManager
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordManagerFragment

@Suppress("UNCHECKED_CAST")
class FragmentDataCallback(val fragment: PasswordManagerFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        // The cast is unchecked, so element types are not verified here and a wrong list fails
        // only when an item is used.
        val list = data as List<PasswordManager>
        fragment.passwordList = list
        // When the fragment has no adapter yet, only its passwordList is updated.
        fragment.adapter?.let {
            it.passwords = list
            it.context = fragment.requireContext()
            it.selectionListener = fragment
            it.singleClickListener = fragment
            // The adapter gets its own copy, so later changes to the fragment's selection do not
            // reach the adapter's list.
            it.selectedPasswords = ArrayList(fragment.selectedPasswords)
            it.notifyDataSetChanged()
        }
        // Unit is returned because the (Any?) -> Any? signature requires a result.
        return Unit
    }
}
