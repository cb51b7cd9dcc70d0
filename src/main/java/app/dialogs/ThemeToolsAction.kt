/*
 * Runs one of two UI actions chosen by kind, and returns Unit in both cases. With kind 0 it ends
 * theme selection. It reads the stored regularuser flag and WifiController.onBoardingFlow, then
 * either starts HomeActivity and finishes, or calls navigateOnward. With any other kind it closes
 * the tools fragment's progress dialog and fills resultDialog with the file-size layout. It then
 * wires the unit dropdown, the continue button and the cancel button, and these share one unit
 * selection through a Ref.ObjectRef.
 */
package app.dialogs

import android.content.Intent
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import app.purchase.AppUtils
import app.wifi.callbacks.DialogDismissListener
import app.wifi.callbacks.ToolsCalculateAction
import app.wifi.callbacks.UnitSelectClickListener
import app.wifi.functions.NoArgLambda
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.LanguageActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.ThemeSelectionActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ToolsFragment
import com.google.android.material.card.MaterialCardView
import kotlin.jvm.internal.Ref

/**
 * target must be a ThemeSelectionActivity when kind is 0 and a ToolsFragment otherwise, or the
 * cast in invoke throws ClassCastException. For kind 0, ref.element is only logged. Otherwise it
 * is read as a nullable String and handed to the continue action.
 */
class ThemeToolsAction(
    val target: Any,
    val ref: Ref.ObjectRef<*>,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val ThemeSelectionActivity = target as ThemeSelectionActivity
                // True when prefs is null or the stored value is not false. It is read before
                // saveFlag runs, so the decision uses the value stored before this call.
                val regularUser = ThemeSelectionActivity.prefs?.getBooleanPref("regularuser") != false
                ThemeSelectionActivity.prefs?.saveFlag("regularuser")
                Log.d("themes", ref.element.toString())
                if (regularUser) {
                    ThemeSelectionActivity.startActivity(Intent(ThemeSelectionActivity, HomeActivity::class.java))
                    ThemeSelectionActivity.finish()
                } else {
                    // Flows 3 and 8 always go home. Flow 6 and any unlisted flow call
                    // navigateOnward until SplashActivity.onboardingDone is set, then go home.
                    // Flow 7 logs Theme_to_Language but still starts HomeActivity.
                    when (WifiController.onBoardingFlow) {
                        3 -> {
                            AppUtils.logEvent(ThemeSelectionActivity, "Theme_to_Home")
                            ThemeSelectionActivity.startActivity(Intent(ThemeSelectionActivity, HomeActivity::class.java))
                            ThemeSelectionActivity.finish()
                        }

                        6 -> if (!SplashActivity.onboardingDone) {
                            ThemeSelectionActivity.navigateOnward()
                        } else {
                            AppUtils.logEvent(ThemeSelectionActivity, "Theme_to_Home")
                            ThemeSelectionActivity.startActivity(Intent(ThemeSelectionActivity, HomeActivity::class.java))
                            ThemeSelectionActivity.finish()
                        }

                        7 -> {
                            AppUtils.logEvent(ThemeSelectionActivity, "Theme_to_Language")
                            // Set before the next activity starts, so the value is already in
                            // place when that screen runs.
                            LanguageActivity.selectedLang = "splash"
                            ThemeSelectionActivity.startActivity(Intent(ThemeSelectionActivity, HomeActivity::class.java))
                            ThemeSelectionActivity.finish()
                        }

                        8 -> {
                            AppUtils.logEvent(ThemeSelectionActivity, "Theme_to_Home")
                            ThemeSelectionActivity.startActivity(Intent(ThemeSelectionActivity, HomeActivity::class.java))
                            ThemeSelectionActivity.finish()
                        }

                        else -> if (!SplashActivity.onboardingDone) {
                            ThemeSelectionActivity.navigateOnward()
                        } else {
                            AppUtils.logEvent(ThemeSelectionActivity, "Theme_to_Home")
                            ThemeSelectionActivity.startActivity(Intent(ThemeSelectionActivity, HomeActivity::class.java))
                            ThemeSelectionActivity.finish()
                        }
                    }
                }
            }

            else -> {
                val ToolsFragment = target as ToolsFragment
                ToolsFragment.progressDialog?.dismiss()
                // Throws ClassCastException if the element holds anything other than a String or
                // null.
                val state = ref.element as String?
                val selectedData = Ref.ObjectRef<String>()
                // The unit starts as "gb". The ObjectRef itself is given to all three unit
                // listeners and to the continue action, so they share one selection.
                selectedData.element = "gb"
                // The !! applies to the whole safe-call chain. It throws NullPointerException if
                // resultDialog or its window is null.
                ToolsFragment.resultDialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                // The content view must be set before the findViewById lookups below, or they find
                // nothing.
                ToolsFragment.resultDialog?.setContentView(R.layout.dialog_filesize)
                ToolsFragment.resultDialog?.apply {
                    setCancelable(false)
                    show()
                }
                val cancelBtn = ToolsFragment.resultDialog?.findViewById<TextView>(R.id.cancelBtn)
                val ContinueBtn = ToolsFragment.resultDialog?.findViewById<TextView>(R.id.continue_btn)
                val SelectedDataType = ToolsFragment.resultDialog?.findViewById<TextView>(R.id.selecteddatatype)
                val GbTxt = ToolsFragment.resultDialog?.findViewById<TextView>(R.id.gbTxt)
                val MbTxt = ToolsFragment.resultDialog?.findViewById<TextView>(R.id.mbTxt)
                val KbTxt = ToolsFragment.resultDialog?.findViewById<TextView>(R.id.kbTxt)
                val DropdownMenu = ToolsFragment.resultDialog?.findViewById<MaterialCardView>(R.id.dropdown_menu)
                val DataBtn = ToolsFragment.resultDialog?.findViewById<MaterialCardView>(R.id.dataBtn)
                val textQR = ToolsFragment.resultDialog?.findViewById<EditText>(R.id.textQR)
                DataBtn?.let { AppUtils.setOnSafeClickListener(it, NoArgLambda(DropdownMenu, 6)) }
                // Each unit row gets its own listener with the shared selection, label and
                // dropdown, the other two rows, and then its own row and index: 0 for gb, 1 for
                // mb, 2 for kb.
                GbTxt?.setOnClickListener(UnitSelectClickListener(selectedData, SelectedDataType, DropdownMenu, KbTxt, MbTxt, ToolsFragment, GbTxt, 0))
                MbTxt?.setOnClickListener(UnitSelectClickListener(selectedData, SelectedDataType, DropdownMenu, KbTxt, GbTxt, ToolsFragment, MbTxt, 1))
                KbTxt?.setOnClickListener(UnitSelectClickListener(selectedData, SelectedDataType, DropdownMenu, GbTxt, MbTxt, ToolsFragment, KbTxt, 2))
                // The ObjectRef itself is passed, not its current string, so a unit picked after
                // this point is visible to the action.
                ContinueBtn?.let { AppUtils.setOnSafeClickListener(it, ToolsCalculateAction(textQR, state, ToolsFragment, selectedData)) }
                cancelBtn?.setOnClickListener(DialogDismissListener(ToolsFragment, 0))
            }
        }
        // Every kind ends here, so the caller always gets Unit.
        val getCallback = Unit
        return getCallback
    }
}
