// Stands in for Material's internal weak map of view tags read by util2's icon helper.
package views;

import java.util.WeakHashMap;

public final class ViewTags {
    public static final WeakHashMap<Object, Object> weakMap = new WeakHashMap<>();
}
