// Stand-in for Play services' Preconditions.checkNotEmpty under the merged name: hands on to the served one.
package settings;

import com.google.android.gms.common.internal.Preconditions;

public class HomeSettingsListener {
    public static String checkNotEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }
}
