// Stand-in for Crashlytics' data-collection token (its task source).
package crashreport;

import com.google.android.gms.tasks.TaskCompletionSource;

public class DataCollectionToken {
    public final Object tokenSource = new TaskCompletionSource();
}
