/*
 * Gives the theme-selection binding's three buttons switch-style names, each getter returning the
 * bound view.
 */
package app.dialogs

import com.app.wifispotsmater.wifimaps.masterwifi.databinding.ActivityThemeSelectionBinding

val ActivityThemeSelectionBinding.lightSwitch get() = lightBtn
val ActivityThemeSelectionBinding.darkSwitch get() = darkBtn
val ActivityThemeSelectionBinding.systemSwitch get() = systemBtn
