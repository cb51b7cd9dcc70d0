/*
 * Holds an empty static id array, so any index into it is out of bounds.
 */
package app.res.styleables;

public abstract class StyleableIds {
    public static final int[] ids = { };
}
