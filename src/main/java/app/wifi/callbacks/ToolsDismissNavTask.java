/*
 * Posted task for the tools screen that takes one of three paths based on the constructor's int.
 * Values 0 to 11 dismiss the fragment's ad loading dialog and then show an interstitial: even
 * values call showFirstClickInterstitial and odd values call showCounterInterstitial. Any other
 * value navigates to the destination named by the fragment's adSource string, but only while the
 * fragment is still added. The dialog is dismissed before either interstitial call, and unknown
 * adSource values do nothing.
 */
package app.wifi.callbacks;

import android.app.Dialog;

import androidx.navigation.fragment.NavHostFragment;

import com.app.wifispotsmater.wifimaps.masterwifi.R;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ToolsFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoQualityTestFragment;

public final class ToolsDismissNavTask implements Runnable {
    // selects which of the merged behaviours this instance runs
    public final int variant;
    /**
     * The fragment supplies the dialog, both interstitial methods and the adSource string.
     */
    public final ToolsFragment fragment;

    public ToolsDismissNavTask(ToolsFragment toolsFragment, int i) {
        this.variant = i;
        this.fragment = toolsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                ToolsFragment toolsFragment = this.fragment;
                Dialog dialog = toolsFragment.adLoadingDialog;
                // A null dialog is skipped; the interstitial is still requested.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Even variant, so the first-click interstitial is used; for example 4 and 10 take
                // this same path.
                toolsFragment.showFirstClickInterstitial();
                return;
            case 1:
                ToolsFragment toolsFragment2 = this.fragment;
                Dialog dialog2 = toolsFragment2.adLoadingDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                // Odd variant, so the counter interstitial is used; for example 7 and 11 take this
                // same path.
                toolsFragment2.showCounterInterstitial();
                return;
            case 2:
                ToolsFragment toolsFragment3 = this.fragment;
                Dialog dialog3 = toolsFragment3.adLoadingDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                toolsFragment3.showFirstClickInterstitial();
                return;
            case 3:
                ToolsFragment toolsFragment4 = this.fragment;
                Dialog dialog4 = toolsFragment4.adLoadingDialog;
                if (dialog4 != null) {
                    dialog4.dismiss();
                }
                toolsFragment4.showCounterInterstitial();
                return;
            case 4:
                ToolsFragment toolsFragment5 = this.fragment;
                Dialog dialog5 = toolsFragment5.adLoadingDialog;
                if (dialog5 != null) {
                    dialog5.dismiss();
                }
                toolsFragment5.showFirstClickInterstitial();
                return;
            case 5:
                ToolsFragment toolsFragment6 = this.fragment;
                Dialog dialog6 = toolsFragment6.adLoadingDialog;
                if (dialog6 != null) {
                    dialog6.dismiss();
                }
                toolsFragment6.showCounterInterstitial();
                return;
            case 6:
                ToolsFragment toolsFragment7 = this.fragment;
                Dialog dialog7 = toolsFragment7.adLoadingDialog;
                if (dialog7 != null) {
                    dialog7.dismiss();
                }
                toolsFragment7.showFirstClickInterstitial();
                return;
            case 7:
                ToolsFragment toolsFragment8 = this.fragment;
                Dialog dialog8 = toolsFragment8.adLoadingDialog;
                if (dialog8 != null) {
                    dialog8.dismiss();
                }
                toolsFragment8.showCounterInterstitial();
                return;
            case 8:
                ToolsFragment toolsFragment9 = this.fragment;
                Dialog dialog9 = toolsFragment9.adLoadingDialog;
                if (dialog9 != null) {
                    dialog9.dismiss();
                }
                toolsFragment9.showFirstClickInterstitial();
                return;
            case 9:
                ToolsFragment toolsFragment10 = this.fragment;
                Dialog dialog10 = toolsFragment10.adLoadingDialog;
                if (dialog10 != null) {
                    dialog10.dismiss();
                }
                toolsFragment10.showCounterInterstitial();
                return;
            case 10:
                ToolsFragment toolsFragment11 = this.fragment;
                Dialog dialog11 = toolsFragment11.adLoadingDialog;
                if (dialog11 != null) {
                    dialog11.dismiss();
                }
                toolsFragment11.showFirstClickInterstitial();
                return;
            case 11:
                ToolsFragment toolsFragment12 = this.fragment;
                Dialog dialog12 = toolsFragment12.adLoadingDialog;
                if (dialog12 != null) {
                    dialog12.dismiss();
                }
                toolsFragment12.showCounterInterstitial();
                return;
            default:
                ToolsFragment toolsFragment13 = this.fragment;
                // Navigation is skipped when the fragment is no longer added, since
                // findNavController cannot be used from a detached fragment.
                if (toolsFragment13.isAdded()) {
                    // adSource must not be null here, because a switch on a null String throws
                    // NullPointerException.
                    switch (toolsFragment13.adSource) {
                        case "signal":
                            NavHostFragment.findNavController(toolsFragment13).navigate(R.id.signalStrengthFragment);
                            break;
                        case "pingtest":
                            NavHostFragment.findNavController(toolsFragment13).navigate(R.id.pingTestFragment);
                            break;
                        case "av":
                            NavHostFragment.findNavController(toolsFragment13).navigate(R.id.availableWifiFragment);
                            break;
                        case "se":
                            NavHostFragment.findNavController(toolsFragment13).navigate(R.id.selectVideoFragment);
                            break;
                        case "videoqua":
                            // The static sourceType is set before navigating, so the video quality
                            // screen can read "tools" when it opens.
                            VideoQualityTestFragment.sourceType = "tools";
                            NavHostFragment.findNavController(toolsFragment13).navigate(R.id.videoQualityTestFragment);
                            break;
                        case "location":
                            // "location" leads to the Wi-Fi passwords screen, not to a location
                            // screen.
                            NavHostFragment.findNavController(toolsFragment13).navigate(R.id.wifiPasswordsFragment);
                            break;
                        // Any other source leaves the tools screen where it is.
                        default:
                            break;
                    }
                }
                return;
        }
    }
}
