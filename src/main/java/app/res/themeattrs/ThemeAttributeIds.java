/*
 * Holds a static array with one int, so only index 0 is valid.
 */
package app.res.themeattrs;

public abstract class ThemeAttributeIds {
    public static final int[] ids = { 2130969827 };
}
