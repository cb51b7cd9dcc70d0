/*
 * Dialog button handler that opens the system location settings from the available-Wi-Fi screen.
 * Variant 0 also sets the fragment's scanOnResume flag before leaving; any other variant only
 * opens the settings.
 */
package app.wifi.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.AvailableWifiFragment;

public final class LocationSettingsClickListener2 implements DialogInterface.OnClickListener {
    // selects which of the merged behaviours this instance runs
    public final int variant;
    public final AvailableWifiFragment fragment;

    public LocationSettingsClickListener2(AvailableWifiFragment availableWifiFragment, int i) {
        this.variant = i;
        this.fragment = availableWifiFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            case 0:
                // Set before startActivity so the flag is already true when the user returns from
                // settings.
                this.fragment.scanOnResume = true;
                this.fragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            default:
                // Same settings screen, but scanOnResume is left unchanged.
                this.fragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
        }
    }
}
