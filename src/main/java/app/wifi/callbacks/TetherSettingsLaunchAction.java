/*
 * Action for the hotspot screen. Variant 0 delegates to the fragment's showAdThenNavigate; any
 * other variant opens the system settings' TetherSettings activity through an explicit launcher
 * intent in a new task. Before launching, the package manager is asked for that activity's info,
 * and a NameNotFoundException there skips the launch and logs an error.
 */
package app.wifi.callbacks;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifihotspotFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TetherSettingsLaunchAction implements Function0 {
    // selects which of the merged behaviours this instance runs
    public final int variant;
    public final WifihotspotFragment fragment;

    public TetherSettingsLaunchAction(WifihotspotFragment wifihotspotFragment, int i) {
        this.variant = i;
        this.fragment = wifihotspotFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            // 0 runs the fragment's ad flow; every other value opens tethering settings.
            case 0:
                this.fragment.showAdThenNavigate();
                return Unit.INSTANCE;
            default:
                Intent intent = new Intent("android.intent.action.MAIN", null);
                intent.addCategory("android.intent.category.LAUNCHER");
                // Explicit component, so only that exact activity in the settings package can be
                // started.
                ComponentName componentName = new ComponentName("com.android.settings", "com.android.settings.TetherSettings");
                intent.setComponent(componentName);
                // NEW_TASK starts the settings activity in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    Context context = this.fragment.getContext();
                    // With no context or no package manager the check is skipped and startActivity
                    // is tried directly.
                    if (context != null) {
                        PackageManager packageManager = context.getPackageManager();
                        if (packageManager != null) {
                            // The returned info is discarded; the call serves only to throw when
                            // the activity is absent.
                            packageManager.getActivityInfo(componentName, 0);
                        }
                    }
                    this.fragment.startActivity(intent);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("TetherSettings", "TetherSettings activity not found");
                } catch (ActivityNotFoundException e2) {
                    e2.printStackTrace();
                }
                return Unit.INSTANCE;
        }
    }
}
