/*
 * Two-valued theme setting, light or dark.
 */
package core

enum class ThemeMode { LIGHT, DARK }
