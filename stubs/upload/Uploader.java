// Stand-in for datatransport's Uploader, built by NetworkSettingsHelper's unreached provider facet.
package upload;

import android.content.Context;

import backend.BackendRegistry;
import clock.Clock;
import store.ClientHealthMetricsStore;
import store.EventStore;
import sync.SynchronizationGuard;

import java.util.concurrent.Executor;

public class Uploader {
    public Uploader(Context context, BackendRegistry backendRegistry, EventStore eventStore, WorkScheduler workScheduler,
                    Executor executor, SynchronizationGuard guard, Clock eventClock, Clock uptimeClock,
                    ClientHealthMetricsStore healthMetricsStore) {
    }
}
