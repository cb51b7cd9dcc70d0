/*
 * Runs one of five ping-test screen actions picked by mode: mode 0 inflates the add-games dialog
 * layout and checks that its required children exist, mode 1 opens Wi-Fi settings, mode 2 hands
 * back handling to the fragment, mode 3 logs an event and opens the add-game dialog, and any other
 * mode closes that dialog. The fragment is the only shared state, and the action reads and changes
 * its views, ad and dialog.
 */
package app.wifi.callbacks

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.purchase.AppUtils
import bindings.BindingHolder
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PingTestFragment
import com.google.android.material.card.MaterialCardView

/**
 * Mode values 0 to 3 each pick one branch, and any other value falls to the dialog-closing branch.
 */
class PingTestAction2(private val fragment: PingTestFragment, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // Inflated with a null parent and attachToRoot false, so the view is built but not
                // added to any hierarchy.
                val addGameView = fragment.layoutInflater.inflate(R.layout.dialog_addgames, null, false)
                // Every required child view must exist, otherwise the missing id is reported
                var missingId = R.id.addBtn
                // missingId is set to the next id before each check, so when a lookup returns null
                // the throw below names that id. For example, if emailedit is absent, missingId is
                // R.id.emailedit when the throw runs.
                if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(addGameView, R.id.addBtn) != null) {
                    missingId = R.id.cancelBtn
                    if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(addGameView, R.id.cancelBtn) != null) {
                        missingId = R.id.emailedit
                        if (androidx.viewbinding.ViewBindings.findChildViewById<EditText>(addGameView, R.id.emailedit) != null) {
                            missingId = R.id.materialCardView23
                            if (androidx.viewbinding.ViewBindings.findChildViewById<MaterialCardView>(addGameView, R.id.materialCardView23) != null) {
                                missingId = R.id.materialCardView28
                                if (androidx.viewbinding.ViewBindings.findChildViewById<MaterialCardView>(addGameView, R.id.materialCardView28) != null) {
                                    missingId = R.id.nameedit
                                    if (androidx.viewbinding.ViewBindings.findChildViewById<EditText>(addGameView, R.id.nameedit) != null) {
                                        missingId = R.id.textView49
                                        if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(addGameView, R.id.textView49) != null) {
                                            missingId = R.id.textView50
                                            if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(addGameView, R.id.textView50) != null) {
                                                missingId = R.id.textView51
                                                if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(addGameView, R.id.textView51) != null) {
                                                    // This cast throws ClassCastException if the layout
                                                    // root is not a MaterialCardView.
                                                    addGameView as MaterialCardView
                                                    return BindingHolder(8)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the nine lookups returned null. getResourceName gives
                // the full resource name of the missing id for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + addGameView.resources.getResourceName(missingId)
                )
            }
            1 -> {
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                val activity = fragment.requireActivity()
                AppUtils.openWifiSettings(activity)
            }
            2 -> {
                fragment.handleBackPress()
            }
            3 -> {
                AppUtils.logEvent(fragment.requireContext(), "PingResult_TestAgain_Btn")
                // The event is logged before the dialog opens, so a failure while opening still
                // leaves the click recorded.
                fragment.showAddGameDialog(0, "")
            }
            else -> {
                // The native ad layout is made visible again only when the fragment holds an ad,
                // and a null binding makes this a no-op.
                if (fragment.nativeAd != null) {
                    fragment.binding?.nativeAdLayout?.visibility = View.VISIBLE
                }
                fragment.addGameDialog?.dismiss()
            }
        }
        // Modes 1 and above return Unit here, while mode 0 either returns earlier or throws.
        return Unit
    }
}
