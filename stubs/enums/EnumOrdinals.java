// Stand-in for the compiler's enum switch-map helpers of the merged zxing/WifiUtils code.
package enums;

public final class EnumOrdinals {
    public static int ordinal(int value) {
        return value;
    }

    public static boolean same(int a, int b) {
        return a == b;
    }
}
