// Stand-in for the Play Core review request steps (0 = ask the bound service, 1 = connect then ask).
package review;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import reviewerrors.ReviewException;

public final class ReviewRequestRunnable implements Runnable {
    private final Object owner;
    private final TaskCompletionSource<Object> source;
    private final Object next;
    private final int kind;

    public ReviewRequestRunnable(Object owner, TaskCompletionSource<Object> source, Object next, int kind) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((Runnable) next).run();
        } else {
            source.trySetException(new ReviewException(new Status(-2, "Review Error(-2): Play Store service not bound")));
        }
    }
}
