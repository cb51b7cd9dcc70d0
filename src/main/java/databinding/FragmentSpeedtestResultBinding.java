/*
 * View binding for the speed test result layout. inflate builds the view tree from the layout
 * resource. The private constructor finds each child by id and hands the views, in a fixed order,
 * to the WifiScanBindingBase constructor. The data-binding hooks do nothing, so the binding never
 * reports pending work.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.WifiScanBindingBase;

import com.app.wifispotsmater.wifimaps.masterwifi.R;

public final class FragmentSpeedtestResultBinding extends WifiScanBindingBase {
    private FragmentSpeedtestResultBinding(final View root) {
        // Arguments are matched to the base constructor's parameters by position only, so
        // reordering the ids here changes which view each base field receives. An id absent from
        // the layout passes null.
        super(root, root.findViewById(R.id.unlockLayout), root.findViewById(R.id.pingtestBtn), root.findViewById(R.id.pingLock), root.findViewById(R.id.downloadValue), root.findViewById(R.id.jitterLock), root.findViewById(R.id.jitterValue), root.findViewById(R.id.lossLock), root.findViewById(R.id.lossValue), root.findViewById(R.id.extraLock), root.findViewById(R.id.pingValue), root.findViewById(R.id.splittunnelBtn), root.findViewById(R.id.videoBtn), root.findViewById(R.id.extraFirst), root.findViewById(R.id.extraSecond), root.findViewById(R.id.extraThird), root.findViewById(R.id.resultNote), root.findViewById(R.id.moreLock), root.findViewById(R.id.uploadValue), root.findViewById(R.id.boostBtn), root.findViewById(R.id.dividerFirst), root.findViewById(R.id.dividerSecond));
    }

    public static FragmentSpeedtestResultBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the layout's own root
        // rather than the parent. Attaching, when requested, is done on the next line.
        final View root = inflater.inflate(R.layout.fragment_speedtest_result, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return new FragmentSpeedtestResultBinding(root);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No variables are bound here, so there is never work for executeBindings to do.
        return false;
    }
}
