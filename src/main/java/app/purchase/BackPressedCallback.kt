/*
 * Holds six language-only Locale constants, created once when the object is first accessed.
 */
package app.purchase

import java.util.Locale

object BackPressedCallback {
    val extraLocale1: Locale = Locale("ar")
    val extraLocale2: Locale = Locale("es")
    val extraLocale3: Locale = Locale("pt")
    val extraLocale4: Locale = Locale("ru")
    val extraLocale5: Locale = Locale("hi")
    val extraLocale6: Locale = Locale("tr")
}
