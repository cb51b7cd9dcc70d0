/*
 * Turns a click on one of a row's buttons into the action picked by the code WifiListAdapter
 * assigns: 0 asks WifiPasswordsFragment to reveal the row's password, 1 copies that password to
 * the clipboard and shows a toast, and any other code asks the fragment to connect.
 */
package app.ui.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiPasswordsFragment

class PasswordClickListener(private val adapter: WifiListAdapter, private val position: Int, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> (adapter.wifiMapClick as WifiPasswordsFragment).onPasswordClick(position, "pass")
            1 -> {
                val context = adapter.context
                // The position captured when the row was bound indexes adapter.items directly.
                val text = adapter.items[position].password
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Text", text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
            }

            else -> (adapter.wifiMapClick as WifiPasswordsFragment).onPasswordClick(position, "conn")
        }
    }

}
