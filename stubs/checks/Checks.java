// Stands in for a library's null-check helper (Preconditions-style) used by PreferenceStore and the measurement upload callback.
package checks;

public final class Checks {
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value) {
        return notNull(value);
    }
}
