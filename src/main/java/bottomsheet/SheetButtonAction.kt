/*
 * Click action for the Wi-Fi bottom sheet buttons. Kind 0 only dismisses the sheet. Any other kind
 * dismisses it and then opens the system Wi-Fi settings, printing the stack trace if the launch
 * throws. Every kind returns Unit.
 */
package bottomsheet

import android.content.Intent
import android.provider.Settings
import java.lang.Exception

class SheetButtonAction(
    val fragment: WifiBottomSheetFragment,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> fragment.dismiss()
            else -> {
                fragment.dismiss()

                // requireContext throws IllegalStateException if the fragment is no longer
                // attached at this point.
                val context = fragment.requireContext()
                try {
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        val getCallback = Unit
        return getCallback
    }
}
