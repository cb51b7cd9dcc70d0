// Stand-in for a Crashlytics success continuation (kind, owner, executor, flag); passes the result on.
package continuation;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

public class SuccessStep implements SuccessContinuation {
    public final int kind;
    public final Object owner;
    public final Executor executor;
    public final boolean flag;

    public SuccessStep(int kind, Object owner, Executor executor, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.executor = executor;
        this.flag = flag;
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(result);
    }
}
