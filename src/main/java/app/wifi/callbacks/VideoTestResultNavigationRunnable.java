package app.wifi.callbacks;

import com.app.wifispotsmater.wifimaps.masterwifi.R;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoTestResultFragment;

/**
 * Deferred step for a VideoTestResultFragment. Codes 0 to 5 close the loading dialog and show an
 * interstitial while the fragment is attached, and any other code acts on pendingAction.
 */
public final class VideoTestResultNavigationRunnable implements Runnable {
    public final VideoTestResultFragment fragment;
    public final int action;

    public VideoTestResultNavigationRunnable(VideoTestResultFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Even codes 0, 2 and 4 use showFirstClickInterstitial, and odd codes 1, 3 and 5 use
        // showCounterInterstitial.
        if (action < 6 && !fragment.isAdded()) return;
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
            default:
                if (fragment.isAdded()) { // Check if the fragment is still attached to the activity
                    // pendingAction must not be null, because a switch on a null String throws
                    // NullPointerException. Values other than the three below do nothing.
                    switch (fragment.pendingAction) {
                        case "video":
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.selectVideoFragment);
                            break;
                        case "back":
                            // "back" calls j with no destination id, unlike the other cases.
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                            break;
                        // Here k and h both receive pingTestFragment, and k runs first.
                        case "pingtest":
                            // Navigate to the Ping Test screen.
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack(R.id.pingTestFragment, false);
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.pingTestFragment);
                            break;
                    }
                }
                break;
        }
    }
}
