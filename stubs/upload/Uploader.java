// Stand-in for datatransport's Uploader (holds its collaborators).
package upload;

import android.content.Context;
import backend.BackendRegistry;
import clock.Clock;
import java.util.concurrent.Executor;
import store.ClientHealthMetricsStore;
import store.EventStore;
import sync.SynchronizationGuard;

public class Uploader {
    public final Object[] parts;

    public Uploader(Context context, BackendRegistry backendRegistry, EventStore eventStore, WorkScheduler workScheduler,
                    Executor executor, SynchronizationGuard guard, Clock clock, Clock uptimeClock,
                    ClientHealthMetricsStore healthMetricsStore) {
        // Only keeps the collaborators; datatransport's Uploader also uploads stored events to
        // backends.
        this.parts = new Object[] {context, backendRegistry, eventStore, workScheduler, executor, guard, clock, uptimeClock, healthMetricsStore};
    }
}
