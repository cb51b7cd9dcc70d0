/*
 * One-shot cancellation flag with a single listener. The first cancel() marks the signal cancelled
 * and runs the current listener outside the lock. setOnCancelListener waits for any running
 * callback before it swaps listeners, so a replaced listener has finished by the time the setter
 * returns. A listener that is set after cancellation runs at once on the setter's thread.
 */
package app.compat;

public final class CancelSignal {
    public boolean dispatching;
    public CancelListener listener;
    public boolean cancelled;

    public final void cancel() {
        CancelListener out;
        synchronized (this) {
            // Repeated calls return here, so cancel() fires the listener at most once.
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            this.dispatching = true;
            out = this.listener;
        }
        // the listener runs outside the lock; waiting setters are woken afterwards
        try {
            if (out != null) {
                out.onCancel();
            }
        } finally {
            synchronized (this) {
                this.dispatching = false;
                notifyAll();
            }
        }
    }

    public final void setOnCancelListener(CancelListener cancelListener) {
        synchronized (this) {
            // wait until a running cancel callback has finished
            while (this.dispatching) {
                try {
                    wait();
                }
                catch (InterruptedException unused) {
                }
            }
            if (this.listener == cancelListener) {
                return;
            }
            this.listener = cancelListener;
            // Only a new, non-null listener installed after cancellation gets here; passing null
            // just clears the stored listener.
            if (!this.cancelled || cancelListener == null) {
                return;
            }
        }
        // Called outside the lock, like the callback in cancel().
        cancelListener.onCancel();
    }
}
