/*
 * Reads and writes a Configuration's locale list, unwrapping the LocaleList held inside a
 * LocaleListWrapper before setting it.
 */
package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigLocaleHelper {
    public static LocaleList getLocaleList(Configuration configuration) {
        return configuration.getLocales();
    }

    public static void applyLocales(Configuration configuration, LocaleListWrapper localeListWrapper) {
        configuration.setLocales(localeListWrapper.wrapped.list);
    }
}
