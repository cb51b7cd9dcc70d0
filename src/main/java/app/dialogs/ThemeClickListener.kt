/*
 * Handles clicks for three theme switches (dark, system, light) and for a gated click wrapper,
 * choosing the behavior by kind. Turning a switch on clears the other two and writes the choice
 * into the shared Ref.ObjectRef passed as payload. It then either saves and applies a fixed night
 * mode or calls useSystemTheme. Turning a switch off while its counterpart is also off falls back
 * to the system switch. The gated kind runs a wrapped listener and then updates the gate.
 */
package app.dialogs

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.ThemeSelectionActivity
import kotlin.jvm.internal.Ref
import androidx.appcompat.app.AppCompatDelegate
import y4.SafeClickGate

// kind 0: dark switch, 1: system switch, 2: light switch, otherwise a gated click
class ThemeClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    /**
     * The casts of payload to Ref.ObjectRef<Int> cannot be checked at runtime because of type
     * erasure, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as ThemeSelectionActivity
                // Ref.ObjectRef is the box Kotlin creates for a captured var, so assigning element
                // here is seen by the code that created it; the !! below requires it to be
                // non-null.
                val selectedTheme = payload as Ref.ObjectRef<Int>?
                val binding = activity.themeBinding
                if (binding != null && (binding.darkSwitch as SwitchCompat?)?.isChecked == true) {
                    (binding.lightSwitch as SwitchCompat?)?.isChecked = false
                    (binding.systemSwitch as SwitchCompat?)?.isChecked = false
                    // 2 is AppCompatDelegate.MODE_NIGHT_YES; it is saved under "theme" and then
                    // applied.
                    selectedTheme!!.element = 2
                    activity.prefs?.saveInt(2, "theme")
                    AppCompatDelegate.setDefaultNightMode(2)
                } else {
                    val binding1 = activity.themeBinding
                    if (binding1 != null) {
                        // Unchecking dark switches to system only when light is also off; with
                        // light on, nothing else changes.
                        if ((binding1.lightSwitch as SwitchCompat?)?.isChecked == false) {
                            (binding1.systemSwitch as SwitchCompat?)?.isChecked = true
                            selectedTheme!!.element = 0
                            activity.useSystemTheme()
                        }
                    }
                }
            }

            1 -> {
                val activity = target as ThemeSelectionActivity
                val selectedTheme = payload as Ref.ObjectRef<Int>?
                val binding2 = activity.themeBinding
                if (binding2 != null && (binding2.systemSwitch as SwitchCompat?)?.isChecked == true) {
                    (binding2.lightSwitch as SwitchCompat?)?.isChecked = false
                    (binding2.darkSwitch as SwitchCompat?)?.isChecked = false
                    selectedTheme!!.element = 0
                    activity.useSystemTheme()
                } else {
                    // Unchecking system is undone: the switch is checked again and the system
                    // theme reapplied, so system is left only by turning dark or light on.
                    val binding3 = activity.themeBinding
                    (binding3?.systemSwitch as SwitchCompat?)?.isChecked = true
                    selectedTheme!!.element = 0
                    activity.useSystemTheme()
                }
            }

            2 -> {
                val activity = target as ThemeSelectionActivity
                val selectedTheme = payload as Ref.ObjectRef<Int>?
                val binding4 = activity.themeBinding
                if (binding4 != null && (binding4.lightSwitch as SwitchCompat?)?.isChecked == true) {
                    (binding4.darkSwitch as SwitchCompat?)?.isChecked = false
                    (binding4.systemSwitch as SwitchCompat?)?.isChecked = false
                    // 1 is AppCompatDelegate.MODE_NIGHT_NO, saved and applied the same way as the
                    // dark choice.
                    selectedTheme!!.element = 1
                    activity.prefs?.saveInt(1, "theme")
                    AppCompatDelegate.setDefaultNightMode(1)
                } else {
                    val binding5 = activity.themeBinding
                    if (binding5 != null) {
                        // This mirrors the dark case: only with dark also off does the tap fall
                        // back to system.
                        if ((binding5.darkSwitch as SwitchCompat?)?.isChecked == false) {
                            (binding5.systemSwitch as SwitchCompat?)?.isChecked = true
                            selectedTheme!!.element = 0
                            activity.useSystemTheme()
                        }
                    }
                }
            }

            else -> {
                // The wrapped listener runs before the gate's state is set to 1, so that listener
                // sees the gate's state as it was before this click.
                val gate = target as SafeClickGate
                (payload as View.OnClickListener).onClick(view)
                gate.setState(1)
            }
        }
    }
}
