// Stand-in for androidx.core's ICUCompat.Api24Impl (ULocale script lookup).
package icu;

import android.icu.util.ULocale;
import java.util.Locale;

public final class IcuLocaleHelper {
    public static Object fromLocale(Locale locale) {
        return ULocale.forLocale(locale);
    }

    public static Object addLikelySubtags(Object locale) {
        return ULocale.addLikelySubtags((ULocale) locale);
    }

    public static String getScript(Object locale) {
        return ((ULocale) locale).getScript();
    }
}
