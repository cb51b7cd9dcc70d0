/*
 * Closes the speed test result screen's dialog and then leaves the screen, for use as a posted
 * task. The variant only decides where to go after the dialog is dismissed: 0, 2 and 4 call
 * goBack, while 1, 3 and any other value call goHome. A missing dialog is skipped and navigation
 * still happens.
 */
package app.wifi.callbacks;

import android.app.Dialog;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedtestResultFragment;

public final class SpeedtestResultDismissTask implements Runnable {
    // selects which of the merged behaviours this instance runs
    public final int variant;
    public final SpeedtestResultFragment fragment;

    public SpeedtestResultDismissTask(SpeedtestResultFragment speedtestResultFragment, int i) {
        this.variant = i;
        this.fragment = speedtestResultFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                SpeedtestResultFragment speedtestResultFragment = this.fragment;
                Dialog dialog = speedtestResultFragment.dialog;
                // The dialog is dismissed before navigating, so it is not left showing over the
                // next screen.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Reached even when the dialog is null; navigation never depends on the dialog.
                speedtestResultFragment.goBack();
                return;
            case 1:
                SpeedtestResultFragment speedtestResultFragment2 = this.fragment;
                Dialog dialog2 = speedtestResultFragment2.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                speedtestResultFragment2.goHome();
                return;
            case 2:
                SpeedtestResultFragment speedtestResultFragment3 = this.fragment;
                Dialog dialog3 = speedtestResultFragment3.dialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                speedtestResultFragment3.goBack();
                return;
            case 3:
                SpeedtestResultFragment speedtestResultFragment4 = this.fragment;
                Dialog dialog4 = speedtestResultFragment4.dialog;
                if (dialog4 != null) {
                    dialog4.dismiss();
                }
                speedtestResultFragment4.goHome();
                return;
            case 4:
                SpeedtestResultFragment speedtestResultFragment5 = this.fragment;
                Dialog dialog5 = speedtestResultFragment5.dialog;
                if (dialog5 != null) {
                    dialog5.dismiss();
                }
                speedtestResultFragment5.goBack();
                return;
            default:
                // Default branch: for example a variant of 7 lands here and goes home.
                SpeedtestResultFragment speedtestResultFragment6 = this.fragment;
                Dialog dialog6 = speedtestResultFragment6.dialog;
                if (dialog6 != null) {
                    dialog6.dismiss();
                }
                speedtestResultFragment6.goHome();
                return;
        }
    }
}
