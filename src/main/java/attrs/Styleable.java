/*
 * Holds five public int arrays of attribute identifiers, each listed in ascending order; the value
 * 16843173 opens both attrsPrimary and attrsQuinary. The arrays are not copied when read, so a
 * write through any reference changes them for every user.
 */
package attrs;

public abstract class Styleable {
    public static final int[] attrsPrimary = {16843173, 16843551, 16844359, 2130968670, 2130969271};

    public static final int[] attrsSecondary = {2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
            2130969169, 2130969170};

    public static final int[] attrsTertiary = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969162,
            2130969171, 2130969172, 2130969173, 2130970006};

    public static final int[] attrsQuaternary = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] attrsQuinary = {16843173, 16844052};

}
