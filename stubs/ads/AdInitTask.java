// Stand-in for the Google Mobile Ads internal task that initialises the SDK off the calling thread.
package ads;

import android.content.Context;

public class AdInitTask implements Runnable {
    private final AdSettingsManager manager;
    private final Context context;

    public AdInitTask(AdSettingsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
