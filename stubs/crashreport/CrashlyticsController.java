// Stand-in for Crashlytics' CrashlyticsController (report paths, store, send gate, user id).
package crashreport;

import com.google.android.gms.tasks.TaskCompletionSource;
import filestore.FileStore;

public class CrashlyticsController {
    public static final FileNameFilter cachedReportFilter = new FileNameFilter();
    public final Paths paths = new Paths();
    public final ReportStore reportStore = new ReportStore();
    public final TaskCompletionSource completionSource = new TaskCompletionSource();
    public final DataCollectionToken token = new DataCollectionToken();
    public final ReportsExecutor reportsExecutor = new ReportsExecutor();
    public String userId;

    public static void setUserId(CrashlyticsController controller, String userId) {
        controller.userId = userId;
    }

    public static class Paths {
        public Object root;
    }

    public static class ReportStore {
        public final Persistence persistence = new Persistence();
    }

    public static class Persistence {
        public FileStore store = new FileStore();
    }

    public static class ReportsExecutor {
        public Object executor;
    }
}
