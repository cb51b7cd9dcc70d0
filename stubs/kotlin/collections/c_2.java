// Stand-in for an R8-renamed Kotlin stdlib helper that only an unreached lambda kind calls before it throws.
package kotlin.collections;

public final class c_2 {
    public static void z(Object first, Object second) {
    }
}
