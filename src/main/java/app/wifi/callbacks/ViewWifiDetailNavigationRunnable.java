package app.wifi.callbacks;

import com.app.wifispotsmater.wifimaps.masterwifi.R;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ViewWifiDetailFragment;

/**
 * Deferred step for ViewWifiDetailFragment. Codes 0 and 2 call loadFirstClickInterstitial, and
 * codes 1 and 3 call loadCounterInterstitial, each after closing the loading dialog. Any other
 * code acts on navigationAction.
 */
public final class ViewWifiDetailNavigationRunnable implements Runnable {
    public final ViewWifiDetailFragment fragment;
    public final int action;

    public ViewWifiDetailNavigationRunnable(ViewWifiDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // Dismiss the loading dialog if it exists
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                // Load the first click interstitial ad
                fragment.loadFirstClickInterstitial();
                break;
            case 1:
                // Dismiss the loading dialog if it exists
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                // Load the counter interstitial ad
                fragment.loadCounterInterstitial();
                break;

            case 2:
                // Dismiss the loading dialog if it exists
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                // Load the first click interstitial ad
                fragment.loadFirstClickInterstitial();
                break;
            case 3:
                // Dismiss the loading dialog if it exists
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                // Load the counter interstitial ad
                fragment.loadCounterInterstitial();
                break;
            default:
                // Skipped when the fragment is not added, so a late run does nothing.
                if (fragment.isAdded()) {
                    // navigationAction must not be null, or the String switch throws
                    // NullPointerException. Unknown values do nothing.
                    switch (fragment.navigationAction) {
                        case "whoisconnected":
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.whoisConnectedFragment);
                            break;
                        case "speed":
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.checkSpeedTestFragment);
                            break;
                        case "back":
                            // "back" calls j with no destination id.
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                            break;
                    }
                }
                break;
        }
    }
}
