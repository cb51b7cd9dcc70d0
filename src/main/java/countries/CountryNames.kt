/*
 * Turns a country code into its display name in the given locale by building a country-only
 * Locale.
 */
package countries

import java.util.Locale

object CountryNames {
    fun displayName(code: String, locale: Locale): String = Locale("", code).getDisplayCountry(locale)
}
