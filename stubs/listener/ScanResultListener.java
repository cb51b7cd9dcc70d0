// Stand-in for WifiUtils' ScanResultsListener.
package listener;

import java.util.List;

public interface ScanResultListener {
    /**
     * Empty default here, whereas WifiUtils' onScanResults is abstract.
     */
    default void onScanResults(List<Object> results) {}

    default void onResults(List<Object> results) {}
}
