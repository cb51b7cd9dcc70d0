/*
 * Holds a LocaleList cast from an arbitrary object and forwards equality, hashing and string form
 * to that list, so two holders compare by the list's contents.
 */
package app.compat;

import android.os.LocaleList;

public final class LocaleListHolder {
    public final LocaleList list;

    public LocaleListHolder(Object obj) {
        this.list = (LocaleList) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        LocaleList list = ((LocaleListHolder)obj).list;
        return this.list.equals(list);
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        return this.list.toString();
    }
}
