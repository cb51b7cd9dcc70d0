// Stand-in for androidx.core's LocaleListCompat.Api24Impl (platform LocaleList factories) under the decompiled name.
package app.compat;

import android.os.LocaleList;
import java.util.Locale;

public final class AppCounters {
    public static LocaleList emptyLocaleList() {
        return LocaleList.getEmptyLocaleList();
    }

    public static LocaleList localeListOf(Locale[] locales) {
        return new LocaleList(locales);
    }
}
