/*
 * Parses language tags into Locales and decides whether two locales count as a match. Equal
 * locales match, and different languages never do. The two entries in pseudoLocales match only
 * themselves. Otherwise the locales match if they share the same likely script. When no script can
 * be derived for the first locale, they match if its country is empty or equal to the other's.
 */
package app.compat;

import java.util.Locale;

public abstract class LocaleUtils {
    public static final Locale[] pseudoLocales = {new Locale("en", "XA"), new Locale("ar", "XB")};

    public static Locale parseLocale(String str) {
        return Locale.forLanguageTag(str);
    }

    public static boolean localesMatch(Locale locale, Locale locale2) {
        if (locale.equals(locale2)) {
            return true;
        }
        if (!locale.getLanguage().equals(locale2.getLanguage())) {
            return false;
        }
        for (Locale locale3 : pseudoLocales) {
            if (locale3.equals(locale)) {
                return false;
            }
        }
        for (Locale locale4 : pseudoLocales) {
            if (locale4.equals(locale2)) {
                return false;
            }
        }
        String script = icu.IcuLocaleHelper.getScript(icu.IcuLocaleHelper.addLikelySubtags(icu.IcuLocaleHelper.fromLocale(locale)));
        if (script.isEmpty()) {
            String country = locale.getCountry();
            if (country.isEmpty() || country.equals(locale2.getCountry())) {
                return true;
            }
        } else if (script.equals(icu.IcuLocaleHelper.getScript(icu.IcuLocaleHelper.addLikelySubtags(icu.IcuLocaleHelper.fromLocale(locale2))))) {
            return true;
        }
        return false;
    }
}
