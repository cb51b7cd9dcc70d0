/*
 * Opens the system location settings screen when a dialog button is pressed.
 */
package app.wifi.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.HomeFragment;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final int action;

    public LocationSettingsClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both branches start the same ACTION_LOCATION_SOURCE_SETTINGS intent, so action never
        // changes the result. Neither dialog nor which is read, and the dialog is not dismissed
        // here.
        switch (action) {
            case 0:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                fragment.startActivity(intent);
                break;
            default:
                // Navigate to location settings
                Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                fragment.startActivity(settingsIntent);
                break;
        }
    }
}
