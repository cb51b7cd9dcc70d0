package bottomsheet

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import c4.h_2
import com.app.wifispotsmater.wifimaps.masterwifi.R

class SheetShowListener(val sheet: WifiBottomSheetFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val d = dialog as h_2
        // The container is looked up once shown, and transparency leaves only the inflated
        // layout's background visible.
        val bottomSheet: View? = d.findViewById(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
    }
}
