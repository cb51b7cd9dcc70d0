// Stand-in for the Google Mobile Ads internal start-up manager (MobileAds initialisation state).
package ads;

import android.content.Context;

public class AdSettingsManager {
    private static final AdSettingsManager INSTANCE = new AdSettingsManager();

    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public Object manager;

    public static AdSettingsManager getInstance() {
        return INSTANCE;
    }

    public void ensureManager(Context context) {
        if (manager == null) manager = new AdService();
    }

    /**
     * Only flips the flags; the SDK's initialisation also starts its service and adapters.
     */
    public void initialize(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
    }
}
