/*
 * Callable whose call only reads SplashActivity.splashDialog into a local and then returns null.
 */
package app.dialogs;

import android.app.Dialog;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity;

import java.util.concurrent.Callable;

public final class SplashDialogCallable implements Callable {
    @Override
    public final Object call() {
        Dialog dialog = SplashActivity.splashDialog;
        return null;
    }
}
