// Stand-in for the merged internal record Vj: two held values (c, d); kind 5 drops a finished review task from its connection.
package com.google.android.gms.internal.ads;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import review.ReviewConnection;

public final class Vj implements OnCompleteListener<Object> {
    public final int a;
    public final Object c;
    public final Object d;

    public Vj(int kind, Object c, Object d) {
        this.a = kind;
        this.c = c;
        this.d = d;
    }

    public Vj(int kind, Object c, Object d, boolean flag) {
        this(kind, c, d);
    }

    public Vj(View root, Object first, Object second) {
        this(0, root, second);
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (a == 5) {
            ReviewConnection connection = (ReviewConnection) c;
            synchronized (connection.lock) {
                connection.pendingTasks.remove(d);
            }
        }
    }
}
