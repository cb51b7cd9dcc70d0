/*
 * Receives the result of a Dexter multi-permission request and reacts according to mode. In the
 * two fragment modes a full grant first requires both the GPS and network location providers to be
 * on; if either is off it shows a non-cancelable dialog leading to settings and stops, otherwise
 * it refreshes that screen. On denial the first call re-requests the permissions, tracked by a
 * flag on the fragment, and later calls show the settings dialog. Other modes call onGranted on a
 * PermissionCallback or show a settings dialog and a toast through an application-held context,
 * and rationale requests are always continued.
 */
package app.wifi.callbacks

import android.location.LocationManager
import android.net.wifi.WifiManager
import android.view.View
import android.widget.Toast
import app.purchase.AppContextHolder
import app.purchase.AppUtils
import app.purchase.PermissionCallback
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.AvailableWifiFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.HomeFragment
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment

// mode 0: target is an AvailableWifiFragment, 1: a HomeFragment, otherwise a PermissionCallback
class WifiPermissionHandler(val target: Any, val mode: Int) : MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // target is cast without a check, so a target whose type does not match mode throws
        // ClassCastException.
        when (mode) {
            0 -> {
                val fragment = target as AvailableWifiFragment
                if (report.areAllPermissionsGranted()) {
                    // "location", "gps" and "network" are the platform's location service and
                    // provider names.
                    val locationManager = fragment.requireActivity().getSystemService("location") as LocationManager
                    // A RuntimeException from the provider query counts as disabled, so it leads
                    // to the GPS dialog rather than a crash.
                    val isGpsEnabled = try {
                        locationManager.isProviderEnabled("gps")
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                        false
                    }
                    val isNetworkEnabled = try {
                        locationManager.isProviderEnabled("network")
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                        false
                    }
                    // Both providers must be on: with GPS on and network off the dialog still
                    // appears and no scan starts on this call.
                    if (!isGpsEnabled || !isNetworkEnabled) {
                        // requireContext throws IllegalStateException when the fragment is
                        // detached; it is caught and the method returns with nothing shown.
                        try {
                            val builder = AlertDialog.Builder(fragment.requireContext())
                            builder.setMessage("Enable GPS to get Wifi info!")
                            builder.setCancelable(false)
                            // LocationSettingsClickListener2 gets 0 here on the granted path and 1
                            // on the denied path below.
                            builder.setPositiveButton("Open Setting", LocationSettingsClickListener2(fragment, 0))
                            builder.setNegativeButton(fragment.getString(R.string.cancel), SettingsDialogClickListener(0))
                            builder.create().show()
                            return
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                            return
                        }
                    }
                    // The isAdded check guards requireContext below, so a detached fragment gets
                    // no update and no scan.
                    if (fragment.isAdded) {
                        val wifiManager = fragment.requireContext().applicationContext.getSystemService("wifi") as WifiManager
                        // Wi-Fi on hides bottomLeftEdge and topLeftCornerSize and then scans;
                        // Wi-Fi off hides bottomRightCorner, bottomRightEdge and bottomLeftEdge
                        // and shows topLeftCornerSize.
                        if (wifiManager.isWifiEnabled) {
                            // viewBinding is read and null-checked afresh for each view, so a
                            // missing binding or view only skips that one visibility change.
                            val binding = fragment.viewBinding
                            if (binding != null) {
                                val root = binding.bottomLeftEdge
                                if (root != null) {
                                    (root as View).visibility = View.GONE
                                }
                            }
                            val binding2 = fragment.viewBinding
                            val wifiStateMain = binding2?.topLeftCornerSize
                            if (wifiStateMain != null) {
                                (wifiStateMain as View).visibility = View.GONE
                            }
                            // The scan starts only when permissions are granted, both providers
                            // are on, the fragment is attached and Wi-Fi is enabled.
                            fragment.startWifiScan()
                        } else {
                            val binding = fragment.viewBinding
                            if (binding != null) {
                                val segmentedRadioGroup = binding.bottomRightCorner
                                if (segmentedRadioGroup != null) {
                                    (segmentedRadioGroup as View).visibility = View.GONE
                                }
                            }
                            val binding2 = fragment.viewBinding
                            val wifiStateText = binding2?.bottomRightEdge
                            if (wifiStateText != null) {
                                (wifiStateText as View).visibility = View.GONE
                            }
                            val binding3 = fragment.viewBinding
                            if (binding3 != null) {
                                val root = binding3.bottomLeftEdge
                                if (root != null) {
                                    (root as View).visibility = View.GONE
                                }
                            }
                            val binding4 = fragment.viewBinding
                            val wifiStateMain = binding4?.topLeftCornerSize
                            if (wifiStateMain != null) {
                                (wifiStateMain as View).visibility = View.VISIBLE
                            }
                        }
                        return
                    }
                    return
                }
                // A detached fragment is left alone on denial. Example: the first denial gives a
                // toast and a new request and then sets locationGranted, and the second denial
                // gives a toast and the settings dialog.
                if (fragment.isAdded) {
                    if (!fragment.locationGranted) {
                        AppUtils.showToast(fragment.requireActivity(), "Permission is denied.")
                        fragment.requestLocationPermission()
                        fragment.locationGranted = true
                        return
                    }
                    AppUtils.showToast(fragment.requireActivity(), "Permission is denied.")
                    try {
                        // After a repeat denial the same GPS dialog text is shown as in the
                        // granted case, with the listener given 1 instead of 0.
                        val builder2 = AlertDialog.Builder(fragment.requireContext())
                        builder2.setMessage("Enable GPS to get Wifi info!")
                        builder2.setCancelable(false)
                        builder2.setPositiveButton("Open Setting", LocationSettingsClickListener2(fragment, 1))
                        builder2.setNegativeButton(fragment.getString(R.string.cancel), SettingsDialogClickListener(0))
                        builder2.create().show()
                        return
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                        return
                    }
                }
                return
            }
            1 -> {
                val fragment = target as HomeFragment
                // Same provider check as mode 0, with LocationSettingsClickListener taking the
                // codes 0 and 1.
                if (report.areAllPermissionsGranted()) {
                    val locationManager = fragment.requireActivity().getSystemService("location") as LocationManager
                    val isGpsEnabled = try {
                        locationManager.isProviderEnabled("gps")
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                        false
                    }
                    val isNetworkEnabled = try {
                        locationManager.isProviderEnabled("network")
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                        false
                    }
                    if (!isGpsEnabled || !isNetworkEnabled) {
                        try {
                            val builder = AlertDialog.Builder(fragment.requireContext())
                            builder.setMessage("Enable GPS to get Wifi info!")
                            builder.setCancelable(false)
                            builder.setPositiveButton("Open Setting", LocationSettingsClickListener(fragment, 0))
                            builder.setNegativeButton(fragment.getString(R.string.cancel), SettingsDialogClickListener(0))
                            builder.create().show()
                            return
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                            return
                        }
                    }
                    // binding is read from the HomeFragment class, not from this instance, and its
                    // overlay is hidden once location is usable.
                    val binding = HomeFragment.binding
                    if (binding != null) {
                        val overlayView = binding.overlayView
                        if (overlayView != null) {
                            overlayView.visibility = View.GONE
                        }
                    }
                    fragment.updateWifiInfo()
                    // When defaultText is "maps", the back stack is popped to homeFragment2, which
                    // stays because inclusive is false, and the passwords screen is opened on top.
                    if (fragment.defaultText == "maps") {
                        NavHostFragment.findNavController(fragment).popBackStack(R.id.homeFragment2, false)
                        NavHostFragment.findNavController(fragment).navigate(R.id.wifiPasswordsFragment)
                        return
                    }
                    return
                }
                // isPermissionRequested does here what locationGranted does in mode 0: one
                // re-request, then the settings dialog on later denials.
                if (!fragment.isPermissionRequested) {
                    AppUtils.showToast(fragment.requireActivity(), "Permission is denied.")
                    fragment.requestLocationPermissions()
                    fragment.isPermissionRequested = true
                    return
                }
                AppUtils.showToast(fragment.requireActivity(), "Permission is denied.")
                try {
                    val builder3 = AlertDialog.Builder(fragment.requireContext())
                    builder3.setMessage("Enable GPS to get Wifi info!")
                    builder3.setCancelable(false)
                    builder3.setPositiveButton("Open Setting", LocationSettingsClickListener(fragment, 1))
                    builder3.setNegativeButton(fragment.getString(R.string.cancel), SettingsDialogClickListener(0))
                    builder3.create().show()
                    return
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                    return
                }
            }
            else -> {
                // In the fallback mode a grant goes straight to the callback with no provider
                // check.
                if (report.areAllPermissionsGranted()) {
                    (target as PermissionCallback).onGranted()
                    return
                }
                // With no fragment at hand, both the dialog and the toast use
                // AppContextHolder.context1, and the toast duration 0 is Toast.LENGTH_SHORT.
                val context1 = AppContextHolder.context1
                val builder4 = AlertDialog.Builder(context1)
                builder4.setTitle("Need Permissions")
                builder4.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
                // This dialog passes 1 and 2 to SettingsDialogClickListener, while the location
                // dialogs above pass 0 for cancel.
                builder4.setPositiveButton("Settings", SettingsDialogClickListener(1))
                builder4.setNegativeButton("Cancel", SettingsDialogClickListener(2))
                builder4.create().show()
                val context2 = AppContextHolder.context1
                Toast.makeText(context2, "This app needs permission to use this feature. You can grant them in app settings.", 0).show()
                return
            }
        }
    }

    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
        // Both branches do the same, so in every mode the request continues without any rationale
        // being shown here.
        when (mode) {
            2 -> {
                token?.continuePermissionRequest()
            }
            else -> {
                token?.continuePermissionRequest()
            }
        }
    }
}
