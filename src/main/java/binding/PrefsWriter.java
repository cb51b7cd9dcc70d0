/*
 * Inflates the first paywall layout with no parent and looks up its close, subscribe and two price
 * views once, exposing them as final fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import com.app.wifispotsmater.wifimaps.masterwifi.R;

/**
 * Binding of the first paywall's layout.
 */
public final class PrefsWriter {
    public final View root;
    public final View closeButton;
    public final View firstPriceView;
    public final View secondPriceView;
    public final View subscribeButton;

    private PrefsWriter(View root) {
        this.root = root;
        this.closeButton = root.findViewById(R.id.closeButton);
        this.firstPriceView = root.findViewById(R.id.firstPriceView);
        this.secondPriceView = root.findViewById(R.id.secondPriceView);
        this.subscribeButton = root.findViewById(R.id.subscribeButton);
    }

    public static PrefsWriter inflate(LayoutInflater inflater) {
        // Because the parent is null, the root's XML layout params are not applied until a
        // container such as setContentView adds the view.
        return new PrefsWriter(inflater.inflate(R.layout.activity_in_app_first, null, false));
    }
}
