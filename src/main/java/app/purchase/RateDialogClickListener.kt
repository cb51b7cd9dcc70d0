/*
 * Handles clicks by kind, with the untyped fields cast per kind: for kinds 0 and 1 source is the
 * activity, target the flag store and owner the dialog, and both behave the same; for any other
 * kind source and target are shared references to the current and selected theme and owner is the
 * MainFragment.
 */
package app.purchase

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.core2.MultiPurposeListener
import androidx.appcompat.app.AppCompatDelegate
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.MainFragment
import kotlin.jvm.internal.Ref

// kinds 0 and 1: star buttons of the rate dialog; other kinds: theme selection in MainFragment
class RateDialogClickListener(
    val source: Any?,
    val target: Any?,
    val owner: View.OnCreateContextMenuListener,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (source as Activity as FragmentActivity).requestReview(target as MultiPurposeListener)
                (owner as Dialog).dismiss()
            }
            1 -> {
                (source as Activity as FragmentActivity).requestReview(target as MultiPurposeListener)
                (owner as Dialog).dismiss()
            }
            else -> {
                val current = (source as Ref.ObjectRef<*>).element
                val selected = target as Ref.ObjectRef<*>
                // Picking the theme already in use does nothing and leaves the dialog open.
                if (current != selected.element) {
                    val theme = selected.element as Int?
                    val fragment = owner as MainFragment
                    if (theme != null) {
                        fragment.tinyDB?.saveInt(theme, "theme")
                    }
                    // Only a selection of 1 gives MODE_NIGHT_NO (1); any other value, null
                    // included, gives MODE_NIGHT_YES (2). Example: selecting 0 saves 0 under
                    // "theme" and switches to dark mode.
                    val chosen = selected.element as Int?
                    if (chosen == null || chosen != 1) {
                        fragment.requireContext()
                        AppCompatDelegate.setDefaultNightMode(2)
                    } else {
                        fragment.requireContext()
                        AppCompatDelegate.setDefaultNightMode(1)
                    }
                    // The dialog flag is reset and the dialog closed before the fragment refreshes
                    // its theme views.
                    fragment.isDialogShowing = false
                    fragment.themeDialog?.dismiss()
                    fragment.updateThemeViews()
                }
            }
        }
    }
}
