/*
 * Runnable that carries one of five background jobs in three untyped slots, and run() casts the
 * slots back according to kind. Kind 0 registers a speed-test listener for a tools screen and
 * starts the test. Kind 1 forwards a postback request and its listener to a network helper. Kind 2
 * loads emoji font metadata on a given executor. Kind 3 handles an intent and then completes a
 * task. Any other kind logs a personalization assignment once for each key and choice. The first
 * constructor takes the kind as its last argument; the second fixes kind 4 and fills the
 * personalization slots.
 */
package app.wifi.callbacks;

import android.content.Intent;
import android.os.Bundle;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ToolsFragment;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.tasks.TaskCompletionSource;

import configstore.RemoteConfigDefaults;
import emojimetadata.EmojiFontLoader;
import emojimetadata.MetadataLoader;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    // selects which task run() performs
    public final int kind;
    /**
     * What each slot holds depends on kind; the casts in each case of run() show the expected
     * types.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                String str = (String) this.third;
                ToolsFragment toolsFragment = (ToolsFragment) this.second;
                // The listener is added before start(), so it is already attached when the test
                // begins.
                ToolsSpeedTestListener toolsSpeedTestListener = new ToolsSpeedTestListener(toolsFragment, str, 1);
                speedtest.SpeedTestConfig speedTestConfig = (speedtest.SpeedTestConfig) this.first;
                speedTestConfig.listeners.add(toolsSpeedTestListener);
                speedTestConfig.start(toolsFragment.maxTimeout, toolsFragment.baseUrl);
                return;
            case 1:
                com.applovin.impl.sdk.network.d_2 postbackRequest = (com.applovin.impl.sdk.network.d_2) this.second;
                AppLovinPostbackListener appLovinPostbackListener = (AppLovinPostbackListener) this.third;
                // Delegates to a static helper that takes the first slot, passing the request and
                // listener unchanged.
                com.applovin.impl.sdk.network.b_2.f((com.applovin.impl.sdk.network.b_2) this.first, postbackRequest, appLovinPostbackListener);
                return;
            case 2:
                emojiloader.BackgroundEmojiLoader loader = (emojiloader.BackgroundEmojiLoader) this.first;
                emojicallback.FontRequestCallback fontRequestCallback = (emojicallback.FontRequestCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    // A null config means no font provider was found; the exception thrown below
                    // is caught and reported through the callback.
                    androidx.recyclerview.widget.N_2 config = com.google.android.gms.internal.play_billing.E_2.e(loader.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    EmojiFontLoader emojiFontLoader = (EmojiFontLoader) config.b;
                    // The executor is stored under the loader's lock before load() is called, so
                    // the load sees the executor this task supplies.
                    synchronized (emojiFontLoader.lock) {
                        emojiFontLoader.executor = threadPoolExecutor;
                    }
                    ((MetadataLoader) config.b).load(new emojimetadata.LoaderCallbackAdapter(fontRequestCallback, threadPoolExecutor));
                    return;
                } catch (Throwable th) {
                    fontRequestCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 3:
                Intent intent = (Intent) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                intents.IntentHandler intentHandler = (intents.IntentHandler) this.first;
                // The finally block completes the task with a null result even when handle()
                // throws, so anything waiting on the task is released; the exception still
                // propagates out of run().
                try {
                    intentHandler.handle(intent);
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }
            default:
                personalization.PersonalizationLogger personalizationLogger = (personalization.PersonalizationLogger) this.first;
                String key = (String) this.third;
                RemoteConfigDefaults remoteConfigDefaults = (RemoteConfigDefaults) this.second;
                // The event logger comes from the state's provider; when there is none, nothing is
                // logged.
                bo state = personalizationLogger.state;
                analytics.EventLogger eventLogger = (analytics.EventLogger) ((providers.ResultEvent) state.b).get();
                if (eventLogger != null) {
                    JSONObject metadata = remoteConfigDefaults.personalizationMetadata;
                    // Logging needs non-empty metadata and values objects, metadata for this key
                    // and a non-empty choiceId; each missing piece returns silently.
                    if (metadata.length() >= 1) {
                        JSONObject values = remoteConfigDefaults.values;
                        if (values.length() >= 1) {
                            JSONObject armMetadata = metadata.optJSONObject(key);
                            if (armMetadata != null) {
                                String choiceId = armMetadata.optString("choiceId");
                                if (!choiceId.isEmpty()) {
                                    Map map = (Map) state.c;
                                    // a choice already logged for this key is not logged again
                                    synchronized (map) {
                                        // The check and the put share one lock, so two threads
                                        // with the same key and choice cannot both log it; a
                                        // different choice overwrites the stored one and is
                                        // logged.
                                        if (!choiceId.equals(((Map) state.c).get(key))) {
                                            ((Map) state.c).put(key, choiceId);
                                        } else {
                                            return;
                                        }
                                    }
                                    // Two events follow: an assignment event with key, value,
                                    // personalization id, arm index (-1 when absent) and group,
                                    // then a second event that carries only the choice id.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("arm_key", key);
                                    bundle.putString("arm_value", values.optString(key));
                                    bundle.putString("personalization_id", armMetadata.optString("personalizationId"));
                                    bundle.putInt("arm_index", armMetadata.optInt("armIndex", -1));
                                    bundle.putString("group", armMetadata.optString("group"));
                                    analytics.EventLoggerImpl eventLoggerImpl = (analytics.EventLoggerImpl) eventLogger;
                                    eventLoggerImpl.logEvent("fp", "personalization_assignment", bundle);
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("_fpid", choiceId);
                                    eventLoggerImpl.logEvent("fp", "_fpc", bundle2);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Fixes kind 4, which run() handles in its default branch; the string goes to third and the
     * config defaults to second, matching the casts there.
     */
    public BackgroundTask(personalization.PersonalizationLogger personalizationLogger, String str, RemoteConfigDefaults remoteConfigDefaults) {
        this.kind = 4;
        this.first = personalizationLogger;
        this.third = str;
        this.second = remoteConfigDefaults;
    }
}
