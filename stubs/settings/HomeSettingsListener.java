// Stand-in for Play services' Preconditions.checkNotEmpty under the merged name.
package settings;

public class HomeSettingsListener {
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }
}
