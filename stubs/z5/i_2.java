// Stand-in for Remote Config's metadata client (R8-renamed): a is its SharedPreferences, b its lock.
package z5;

import android.content.SharedPreferences;

public final class i_2 {
    public SharedPreferences a;
    public final Object b = new Object();
}
