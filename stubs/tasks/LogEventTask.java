// Stand-in for the Google Mobile Ads internal task that logs an SDK event (writes it to the Android log).
package tasks;

import android.util.Log;

public class LogEventTask implements Runnable {
    private final String eventName;

    public LogEventTask(Object context, String eventName, Object params, int kind) {
        this.eventName = eventName;
    }

    @Override
    public void run() {
        Log.d("Ads", eventName);
    }
}
