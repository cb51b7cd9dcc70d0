/*
 * Asks the UserManager system service whether the calling user is unlocked.
 */
package app.compat;

import android.content.Context;
import android.os.UserManager;

public abstract class UserUnlockHelper {
    public static boolean isCurrentUserUnlocked(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
