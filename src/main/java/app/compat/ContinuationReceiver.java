/*
 * Adapts an OutcomeReceiver callback to a suspended coroutine continuation. Whichever of onResult
 * or onError arrives first resumes it, and an error is wrapped as a failure result. The inherited
 * boolean flips from false to true through compareAndSet, so later callbacks are ignored and the
 * continuation resumes at most once; toString reports that flag.
 */
package app.compat;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ContinuationReceiver<R, E extends Throwable> extends AtomicBoolean implements OutcomeReceiver<R, E> {
    public final Continuation continuation;

    public ContinuationReceiver(kotlin.coroutines.Continuation suspendedContinuation) {
        super(false);
        this.continuation = suspendedContinuation;
    }

    public final void onError(Throwable th) {
        if (compareAndSet(false, true)) {
            Continuation continuation = this.continuation;
            continuation.resumeWith(ResultKt.createFailure(th));
        }
    }

    public final void onResult(Object obj) {
        if (compareAndSet(false, true)) {
            Continuation continuation = this.continuation;
            continuation.resumeWith(obj);
        }
    }

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ')';
    }
}
