/*
 * Shows the available-Wi-Fi layout as a bottom sheet. onCreateDialog attaches SheetShowListener,
 * so the container background turns transparent once the dialog appears. onCreateView inflates the
 * layout and checks three required children in order: cancelBtn, connectBtn and
 * materialCardView15. Only when all three are found does it build the binding and wire the
 * buttons. The cancel button gets SheetButtonAction kind 0, which only dismisses the sheet. The
 * button read back from the binding gets kind 1, which dismisses and opens Wi-Fi settings. Any
 * missing child ends in a NullPointerException that names it.
 */
package bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.purchase.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.google.android.gms.internal.ads.Vj
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class WifiBottomSheetFragment: BottomSheetDialogFragment() {
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(bundle) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener(SheetShowListener(this))
        return bottomSheetDialog

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        val view = getLayoutInflater().inflate(R.layout.fragment_available_wifi_bottom, container, false)
        // missingId is moved forward before each lookup, so the exception names the first child
        // that is missing. For example, if cancelBtn exists but connectBtn does not, the message
        // names connectBtn.
        var missingId = R.id.cancelBtn
        val cancelBtn = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.cancelBtn) as TextView?
        if (cancelBtn != null) {
            missingId = R.id.connectBtn
            val connectBtn = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.connectBtn) as MaterialButton?
            if (connectBtn != null) {
                missingId = R.id.materialCardView15
                if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.materialCardView15) as MaterialCardView?) != null) {
                    // The root must be a ConstraintLayout or this cast throws. The binding is
                    // stored before the listeners are set, because the second listener and the
                    // returned view are read from it.
                    binding = Vj(view as ConstraintLayout, cancelBtn, connectBtn)
                    AppUtils.setOnSafeClickListener(cancelBtn, SheetButtonAction(this, 0))
                    (binding?.d as MaterialButton?)?.let { AppUtils.setOnSafeClickListener(it, SheetButtonAction(this, 1)) }
                    return binding?.c as ConstraintLayout?
                }
            }
        }
        // This is reached only when one of the required children was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

    }
    /**
     * Stays null until onCreateView finds every required child.
     */
    var binding: Vj? = null


}
