/*
 * Wraps a LocaleListHolder and builds one from a comma-separated string of language tags. Each tag
 * is parsed by LocaleUtils.parseLocale and the results are collected through
 * AppCounters.localeListOf. Null or empty input returns the shared EMPTY instance. Equality and
 * hashing defer to the holder.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper {
    public final LocaleListHolder wrapped;

    static {
        // EMPTY is declared below this block but is still assigned here, because a blank static
        // final may be set in any static initializer.
        LocaleList list = AppCounters.emptyLocaleList();
        EMPTY = new LocaleListWrapper(new LocaleListHolder(list));
    }

    public static final LocaleListWrapper EMPTY;

    public LocaleListWrapper(LocaleListHolder localeListHolder) {
        this.wrapped = localeListHolder;
    }

    public static LocaleListWrapper forTags(String str) {
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }
        // A limit of -1 keeps trailing empty pieces, so "en,fr," yields three tags rather than
        // two.
        String[] tags = str.split(",", -1);
        Locale[] locales = new Locale[tags.length];
        for (int i = 0; i < tags.length; i++) {
            locales[i] = LocaleUtils.parseLocale(tags[i]);
        }
        LocaleList list = AppCounters.localeListOf(locales);
        return new LocaleListWrapper(new LocaleListHolder(list));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LocaleListWrapper) {
            LocaleListHolder localeListHolder = ((LocaleListWrapper) obj).wrapped;
            if (this.wrapped.equals(localeListHolder)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public final String toString() {
        return this.wrapped.toString();
    }
}
