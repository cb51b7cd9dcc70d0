// Stand-in for androidx.core's CancellationSignal.OnCancelListener under the merged name.
package app.compat;

public interface CancelListener {
    void onCancel();
}
