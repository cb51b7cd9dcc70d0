/*
 * Holds a shared, one-element int array of attribute ids.
 */
package app.resources;

public abstract class StyleIds {
    public static final int[] attrIds = {2130969180 /* 0x7f04025c */};
}
