package app.wifi.callbacks;

import android.util.Log;

import com.app.wifispotsmater.wifimaps.masterwifi.R;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.HomeFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoQualityTestFragment;

/**
 * Runs a deferred step for a HomeFragment. The action code picks the step. Codes 0 to 11 close the
 * loading dialog and show an interstitial. Any other value, for example 12 or -1, reads statusText
 * and calls into a.a_2.
 */
public final class DelayedNavigation implements Runnable {
    public final HomeFragment fragment;
    public final int action;

    public DelayedNavigation(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Even codes 0, 2, 4, 6, 8 and 10 end in showFirstClickInterstitial, and odd codes 1 to 11
        // end in showCounterInterstitial, so code 7 behaves exactly like code 1. In every case the
        // dialog is closed before the ad call.
        switch (action) {
            case 0:
                // Dismiss the loading dialog if it exists
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                // Show the first click interstitial ad
                fragment.showFirstClickInterstitial();
                break;
            case 1:
                // Dismiss the loading dialog if it exists
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                // Show the counter interstitial ad
                fragment.showCounterInterstitial();
                break;

            case 2:
                // Dismiss the loading dialog if it exists
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                // Show the first click interstitial ad
                fragment.showFirstClickInterstitial();
                break;
            case 3:
                // Dismiss the loading dialog if it exists
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                // Show the counter interstitial ad
                fragment.showCounterInterstitial();
                break;

            case 4:
                // Dismiss the loading dialog if it exists
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                // Show the first click interstitial ad
                fragment.showFirstClickInterstitial();
                break;
            case 5:
                // Dismiss the loading dialog if it exists
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                // Show the counter interstitial ad
                fragment.showCounterInterstitial();
                break;

            case 6:
                // Dismiss the loading dialog if it exists
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                // Show the first click interstitial ad
                fragment.showFirstClickInterstitial();
                break;
            case 7:
                // Dismiss the loading dialog if it exists
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                // Show the counter interstitial ad
                fragment.showCounterInterstitial();
                break;

            case 8:
                // Dismiss the loading dialog if it exists
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                // Show the first click interstitial ad
                fragment.showFirstClickInterstitial();
                break;
            case 9:
                // Dismiss the loading dialog if it exists
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                // Show the counter interstitial ad
                fragment.showCounterInterstitial();
                break;

            case 10:
                // Dismiss the loading dialog if it exists
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                // Show the first click interstitial ad
                fragment.showFirstClickInterstitial();
                break;
            case 11:
                // Dismiss the loading dialog if it exists
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                // Show the counter interstitial ad
                fragment.showCounterInterstitial();
                break;
            default:
                // If the fragment is no longer added when this runs, nothing happens here and no
                // a.a_2.c(fragment) call is made.
                if (fragment.isAdded()) {
                    // String.valueOf lets the log print null, but the switch below throws
                    // NullPointerException on a null statusText, so statusText must be set before
                    // this runs.
                    Log.d("navigationtype", String.valueOf(fragment.statusText));

                    // Matching is exact and case-sensitive, and a value not listed below does
                    // nothing.
                    switch (fragment.statusText) {
                        case "wifisecurity":
                            // Only wifisecurity, viewwifidetails and passwordmanager call k with
                            // homeFragment2 and false, and they call it before h.
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack(R.id.homeFragment2, false);
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.wifiSecurityFragment);
                            break;
                        case "whoisconnected":
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.whoisConnectedFragment);
                            break;
                        case "viewwifidetails":
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack(R.id.homeFragment2, false);
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.viewWifiDetailFragment);
                            break;
                        case "video":
                            // sourceType is static, so it keeps its value across fragment
                            // instances. It is reset to the empty string before h so that an
                            // earlier value does not reach this call.
                            VideoQualityTestFragment.sourceType = "";
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.videoQualityTestFragment);
                            break;
                        case "hotspot":
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.wifihotspotFragment);
                            break;
                        case "mpas":
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.wifiPasswordsFragment);
                            break;
                        case "passwordmanager":
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack(R.id.homeFragment2, false);
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.passwordManagerFragment);
                            break;
                    }
                }
                break;
        }
    }
}
