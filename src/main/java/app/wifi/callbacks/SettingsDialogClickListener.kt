/*
 * Handles a button press on a permission-related dialog, choosing behaviour only from the which
 * value fixed at construction; the index passed to onClick is not consulted.
 */
package app.wifi.callbacks

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.purchase.AppContextHolder

class SettingsDialogClickListener(val which: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, index: Int) {
        when (which) {
            0 -> Unit
            1 -> {
                // opens this app's page in the system settings
                dialog.cancel()
                // Builds a package URI for the app behind AppContextHolder.context1, so that
                // holder must already be set; ToolsActions sets it right before requesting
                // permissions.
                val packageUri = Uri.fromParts("package", AppContextHolder.context1.packageName, null)
                val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                settingsIntent.data = packageUri
                AppContextHolder.context1.startActivity(settingsIntent)
            }
            else -> dialog.cancel()
        }
    }
}
