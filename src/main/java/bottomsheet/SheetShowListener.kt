/*
 * When the sheet's dialog is shown, finds the Material bottom-sheet container and clears its
 * background to transparent. The cast throws if the dialog is not a BottomSheetDialog.
 */
package bottomsheet

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.app.wifispotsmater.wifimaps.masterwifi.R

class SheetShowListener(val sheet: WifiBottomSheetFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val d = dialog as BottomSheetDialog
        val bottomSheet: View? = d.findViewById(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
    }
}
