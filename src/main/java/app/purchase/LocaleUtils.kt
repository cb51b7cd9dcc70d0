/*
 * Builds locale lists once, when the object is first touched. The default locale is captured at
 * that point and is not refreshed, and supportedLocales keeps only available locales whose country
 * is an ISO country code.
 */
package app.purchase

import countries.CountryNames
import java.util.Locale
import java.util.TreeMap

object LocaleUtils {
    val defaultLocale: Locale = Locale.getDefault()
    val locale get() = defaultLocale

    val isoCountries: Set<String> = Locale.getISOCountries().toSet()

    val supportedLocales: ArrayList<Locale> = ArrayList(
        Locale.getAvailableLocales().filter { it.country in isoCountries }
    )
    val locales get() = supportedLocales

    init {
        // The map sorted by country name is built but not kept.
        TreeMap(supportedLocales.associateBy { CountryNames.displayName(it.country, Locale.getDefault()) })
    }

    /**
     * setOf drops repeats while keeping insertion order, so defaultLocale appears last only if no
     * earlier entry equals it.
     */
    val languageLocales: List<Locale> = setOf(
        BackPressedCallback.extraLocale1,
        Locale.SIMPLIFIED_CHINESE,
        Locale.TRADITIONAL_CHINESE,
        Locale.ENGLISH,
        Locale.FRENCH,
        Locale.GERMAN,
        Locale.ITALIAN,
        Locale.JAPANESE,
        BackPressedCallback.extraLocale2,
        BackPressedCallback.extraLocale3,
        BackPressedCallback.extraLocale4,
        BackPressedCallback.extraLocale5,
        BackPressedCallback.extraLocale6,
        defaultLocale
    ).toList()
}
