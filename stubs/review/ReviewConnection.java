// Stand-in for the Play Core service connection of the in-app review client; exists only when the Play Store app is installed.
package review;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReviewConnection {
    public final Object lock = new Object();
    public final List<Object> pendingTasks = new ArrayList<>();
    public final AtomicInteger bindCount = new AtomicInteger();
    public final ReviewService.Logger logger = new ReviewService.Logger("ReviewConnection");
    private final Handler handler = new Handler(Looper.getMainLooper());

    static ReviewConnection forPlayStore(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return new ReviewConnection();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public Handler handler() {
        return handler;
    }
}
