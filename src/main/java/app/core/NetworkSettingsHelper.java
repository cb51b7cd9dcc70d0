/*
 * Groups several unrelated jobs behind Object fields whose meaning depends on the constructor
 * used. These jobs are enabling Wi-Fi and scanning, reading cached settings, merging request
 * parameters, choosing an adapter for an ad request, reporting CSI URLs, and building an Uploader
 * as a Provider. Each method casts the fields it needs to the types it expects. A method therefore
 * works only on an instance whose fields, set by a constructor or through the public fields, hold
 * those types; otherwise the casts throw, and only loadCachedSettings catches that. The static
 * logging helpers need no instance.
 */
package app.core;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import app.common.TaskDispatcher;
import app.core2.MultiPurposeListener;
import app.core2.WifiScanReceiver;

import adutil.PingSender;
import adservices.AdServices;

import com.google.android.gms.internal.ads.Ao;
import com.google.android.gms.internal.ads.P7;
import com.google.android.gms.internal.ads.Ts;
import com.google.android.gms.internal.ads.Zm;
import com.google.android.gms.internal.ads.Zs;
import com.google.android.gms.internal.ads.ku;
import com.google.android.gms.internal.ads.pw;
import com.google.android.gms.internal.ads.rp;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.vh;
import com.google.android.gms.internal.ads.xy;

import concurrent.ListenableFuture;

import adhelper.AdLoadHelper;

import receiver.ConnectivityReceiver;

import adutil.AdLogger;

import factory.AdRequestBuilderFactory;

import permission.NetworkRequestConfig;
import permissions.PermissionResultCallback;

import listener.ScanResultListener;

import cache.SettingsCache;
import parser.SettingsParser;
import settings.Settings;
import enums.EnumOrdinals;
import shape.EdgeTreatment;

import inject.Provider;

import backend.BackendRegistry;
import store.ClientHealthMetricsStore;
import store.EventStore;
import upload.Uploader;
import upload.WorkScheduler;
import sync.SynchronizationGuard;
import clock.Clock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class NetworkSettingsHelper implements Provider {
    public Object wifiManager;
    public Object context;
    public Object wifiStateReceiver;
    public Object scanner;
    public Object connectivityMonitor;
    public Object secondaryReceiver;
    public Object callback;
    public Object wifiStateListener;
    public Object fallbackHandler;
    public Object backpressBtn, checkspeedBtn, deleteBtn, nofilesfound, nofilestxt, recyclerview, selectedall, selectionlayout;
    public ConstraintLayout root, nativeContainer;
    public ImageView backButton, thumbnailView;
    public TemplateView templateView;
    public TextView durationText;
    public FrameLayout frameLayout;
    public SkeletonRelativeLayout skeletonLayout;
    public MaterialButton testAgainButton;

    /**
     * Stores each argument in the field at the same position; get() later reads them in that order
     * as providers of the Context, BackendRegistry, EventStore, WorkScheduler, Executor,
     * SynchronizationGuard, two Clocks and ClientHealthMetricsStore.
     */
    public NetworkSettingsHelper(Object wifiManager, Object context, Object wifiStateReceiver, Object scanner,
                                 Object connectivityMonitor, Object secondaryReceiver, Object callback,
                                 Object wifiStateListener, Object fallbackHandler) {
        this.wifiManager = wifiManager;
        this.context = context;
        this.wifiStateReceiver = wifiStateReceiver;
        this.scanner = scanner;
        this.connectivityMonitor = connectivityMonitor;
        this.secondaryReceiver = secondaryReceiver;
        this.callback = callback;
        this.wifiStateListener = wifiStateListener;
        this.fallbackHandler = fallbackHandler;
    }

    /**
     * Prepares the map mergeParams reads: wifiStateReceiver starts as an empty HashMap, so every
     * key uses P7.b until entries are put there. The other fields get a queue of capacity 100, an
     * ordered map and a set of four strings.
     */
    public NetworkSettingsHelper() {
        this.wifiManager = new ArrayBlockingQueue(100);
        this.context = new LinkedHashMap();
        this.wifiStateReceiver = new HashMap();
        this.callback = new HashSet(Arrays.asList("noop", "activeViewPingSent", "viewabilityChanged", "visibilityChanged"));
    }

    /**
     * Leaves every field null, so the public fields must be set before any method that casts them.
     */
    public NetworkSettingsHelper(int ignored) {}

    /**
     * Builds the Wi-Fi setup that enableWifi uses; the listener, permission callback and request
     * factory are handed this before any field of it is assigned.
     */
    public NetworkSettingsHelper(Context context) {
        MultiPurposeListener scanListener = new MultiPurposeListener(this, 22);
        this.wifiStateListener = scanListener;
        PermissionResultCallback permissionCallback = new PermissionResultCallback(this, 15);
        AdRequestBuilderFactory requestFactory = new AdRequestBuilderFactory(this, 22);
        this.fallbackHandler = requestFactory;
        this.context = context;
        // Looked up on the application context rather than the given one; without a WifiManager
        // the constructor throws, so no instance from here has a null manager.
        WifiManager doWifiScan = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        wifiManager = doWifiScan;
        if (doWifiScan != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            // The two receivers wrap the scan listener and the permission callback; enableWifi
            // registers wifiStateReceiver for Wi-Fi state changes.
            wifiStateReceiver = new ConnectivityReceiver(3, scanListener, false);
            secondaryReceiver = new ConnectivityReceiver(2, permissionCallback, false);
            NetworkRequestConfig requestConfig = new NetworkRequestConfig(8);
            scanner = new WifiScanReceiver(requestFactory, doWifiScan);
            connectivityMonitor = new sd(doWifiScan, requestConfig, requestFactory);
        } else {
            throw new RuntimeException("WifiManager is not supposed to be null");
        }
    }

    /**
     * Builds the message as url followed by the JSON text and writes it at DEBUG only when that
     * level is loggable; responseData must be non-null and the string is built either way.
     */
    public static void logSettings(String url, JSONObject responseData) {
        String message = AdLoadHelper.newBuilder(url).append(responseData.toString()).toString();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public static void log(String m) { logMessage(m); }

    /**
     * Log.println writes at VERBOSE under tag e without an isLoggable check, unlike the settings
     * logging above.
     */
    public static void logMessage(String message) {
        Log.println(Log.VERBOSE, "e", message);
    }

    /**
     * Returns the cached settings or null. EnumOrdinals.same(2, flags) skips the cache entirely,
     * and EnumOrdinals.same(3, flags) keeps settings even when expired. Any exception from the
     * casts, the read or the parsing is logged and yields null.
     */
    public Settings loadCachedSettings(int flags) {
        Settings settings = null;
        try {
            if (EnumOrdinals.same(2, flags)) {
                return settings;
            }
            // connectivityMonitor and wifiStateReceiver must hold a SettingsCache and a
            // SettingsParser; a wrong type throws ClassCastException, which the outer catch turns
            // into a null result.
            JSONObject responseJson = ((SettingsCache) connectivityMonitor).readCachedSettings();
            if (responseJson == null) {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null);
                }
                return settings;
            }
            Settings parsed = ((SettingsParser) wifiStateReceiver).parseSettings(responseJson);
            logSettings("Loaded cached settings: ", responseJson);
            ((EdgeTreatment) scanner).getClass();
            // Expiry is strict: with expiresAtMillis 1000, a current time of 1000 keeps the
            // settings and 1001 returns null, unless EnumOrdinals.same(3, flags) holds.
            long now = System.currentTimeMillis();
            if (!EnumOrdinals.same(3, flags) && parsed.expiresAtMillis < now) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Cached settings have expired.", null);
                }
                return settings;
            }
            try {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Returning cached settings.", null);
                }
                return parsed;
            } catch (Exception e) {
                settings = parsed;
                Exception exception = e;
                Log.e("FirebaseCrashlytics", "Failed to get cached settings", exception);
            }
        } catch (Exception e) {
            Exception exception = e;
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", exception);
        }
        return settings;
    }

    /**
     * Passes each of the three receivers with the context to d_2.j, then takes one of three paths
     * depending on the Wi-Fi state.
     */
    public void enableWifi() {
        Context context1 = (Context) context;
        ConnectivityReceiver stateReceiver = (ConnectivityReceiver) wifiStateReceiver;
        com.bumptech.glide.d_2.j(context1, stateReceiver);
        com.bumptech.glide.d_2.j(context1, (ConnectivityReceiver) secondaryReceiver);
        com.bumptech.glide.d_2.j(context1, (WifiScanReceiver) scanner);
        WifiManager wifiManager2 = (WifiManager) wifiManager;
        // When Wi-Fi is already on, the scan starts at once through the listener and no receiver
        // is registered here.
        if (wifiManager2.isWifiEnabled()) {
            ((MultiPurposeListener) wifiStateListener).startWifiScan();
        } else if (!wifiManager2.setWifiEnabled(true)) {
            // Apps targeting Android 10 or later always get false from setWifiEnabled. callback is
            // not set by the Context constructor, so the empty result list reaches a listener only
            // if one was assigned to the public field.
            ScanResultListener scanResultListener = (ScanResultListener) callback;
            if (scanResultListener != null) {
                scanResultListener.onResults(new ArrayList());
            }
            ((AdRequestBuilderFactory) fallbackHandler).onWifiUnavailable();
            logMessage("COULDN'T ENABLE WIFI");
        } else {
            // A true result only means the request was accepted, so the state-change broadcast is
            // awaited; a failed registration is printed and ignored.
            IntentFilter filter = new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED");
            if (stateReceiver != null) {
                try {
                    context1.registerReceiver(stateReceiver, filter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns a new LinkedHashMap that starts as a copy of paramsMap in its order, leaving both
     * inputs unchanged. Each extra entry stores mergePolicy.a(old, new), where old is null for a
     * new key. For example, {a=1} merged with {a=2, b=3} gives a=policy(1, 2) and then
     * b=policy(null, 3). Keys and values must be Strings.
     */
    public LinkedHashMap mergeParams(Map paramsMap, LinkedHashMap extractMetadataJson) {
        LinkedHashMap mergedParams = new LinkedHashMap(paramsMap);
        for (Map.Entry newParam : (Set<Map.Entry>) extractMetadataJson.entrySet()) {
            String key = (String) newParam.getKey();
            String newValue = (String) newParam.getValue();
            String oldValue = (String) mergedParams.get(key);
            P7 mergePolicy = (P7) ((HashMap) wifiStateReceiver).get(key);
            if (mergePolicy == null) {
                mergePolicy = P7.b;
            }
            mergedParams.put(key, mergePolicy.a(oldValue, newValue));
        }
        return mergedParams;
    }

    public void scheduleRequest(Ts adRequestData) {
        ListenableFuture renderSignals = null;
        // The lock covers only the adapter lookup and future creation; the calls after the block
        // run unlocked, so concurrent requests may reach them in either order.
        synchronized (this) {
            // The first adapter that accepts the request serves it; without one the future fails.
            Iterator signalNames = adRequestData.a.iterator();
            while (signalNames.hasNext()) {
                String signalName = (String) signalNames.next();
                Ao adRequestInfo = ((vh) wifiStateReceiver).a(adRequestData.b, signalName);
                if (adRequestInfo != null && adRequestInfo.b((Zs) fallbackHandler, adRequestData)) {
                    ListenableFuture responseData = adRequestInfo.a((Zs) fallbackHandler, adRequestData);
                    // adRequestData.R is passed as milliseconds together with the
                    // ScheduledExecutorService held in context, which must be one whenever an
                    // adapter accepts.
                    int j = adRequestData.R;
                    ScheduledExecutorService responseData2 = (ScheduledExecutorService) context;
                    renderSignals = pw.R(responseData, j, TimeUnit.MILLISECONDS, responseData2);
                    break;
                }
            }
            if (renderSignals == null) {
                renderSignals = pw.K(new Zm(3));
            }
        }
        ((rp) scanner).a((Zs) fallbackHandler, adRequestData, renderSignals, (ku) connectivityMonitor);
        ListenableFuture combinedResponseData = renderSignals;
        // The listener gets the future and a TaskDispatcher carrying this and the request, and
        // runs on wifiManager, which must be an Executor.
        TaskDispatcher taskSetupTask = new TaskDispatcher(29, this, adRequestData, false);
        Executor executor = (Executor) wifiManager;
        combinedResponseData.addListener(new xy(0, renderSignals, taskSetupTask), executor);
    }

    /**
     * Builds one CSI URL from the base string in scanner plus every entry of adResultMap and adds
     * two optional tracking values. It then either appends the URL to a file or sends it as a
     * ping.
     */
    public void reportCsiData(LinkedHashMap adResultMap, TaskDispatcher adRevenueData) {
        Uri.Builder baseCsiUrlBuilder = Uri.parse((String) scanner).buildUpon();
        // Uri.Builder encodes each key and value; parameters follow the map's insertion order, and
        // every key and value must be a String.
        for (Map.Entry adResultEntry : (Set<Map.Entry>) adResultMap.entrySet()) {
            baseCsiUrlBuilder.appendQueryParameter((String) adResultEntry.getKey(), (String) adResultEntry.getValue());
        }
        String csiUrl = baseCsiUrlBuilder.build().toString();
        if (adRevenueData != null) {
            // it and blat are added to the finished string without encoding, each only when
            // non-empty: base?x=1 with primary p and secondary q becomes base?x=1&it=p&blat=q.
            StringBuilder sb = new StringBuilder(csiUrl);
            String impressionTrackingUrl = (String) adRevenueData.primary;
            if (!TextUtils.isEmpty(impressionTrackingUrl)) {
                sb.append("&it=").append(impressionTrackingUrl);
            }
            impressionTrackingUrl = (String) adRevenueData.secondary;
            if (!TextUtils.isEmpty(impressionTrackingUrl)) {
                sb.append("&blat=").append(impressionTrackingUrl);
            }
            csiUrl = sb.toString();
        }
        // With file reporting on, the URL is appended to the file; otherwise it is sent as a ping.
        if (((AtomicBoolean) wifiStateListener).get()) {
            File csiFile = (File) fallbackHandler;
            if (csiFile != null) {
                FileOutputStream writer = null;
                try {
                    // Append mode plus a newline byte per URL means one line per report; finally
                    // closes the stream even after a write error, and errors are only logged.
                    writer = new FileOutputStream(csiFile, true);
                    writer.write(csiUrl.getBytes());
                    writer.write(10);
                } catch (IOException e) {
                    AdLogger.logError("CsiReporter: Cannot write to file: sdk_csi_data.txt.", e);
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                            AdLogger.logError("CsiReporter: Cannot close file: sdk_csi_data.txt.", e);
                        }
                    }
                }
                return;
            }
            // With file reporting on but no file, the URL is dropped after a warning and no ping
            // is sent instead.
            AdLogger.logWarning("CsiReporter: File doesn't exist. Cannot write CSI data to file.");
            return;
        } else {
            // The ping uses the static sendPing with the Context held in connectivityMonitor and
            // the string held in secondaryReceiver.
            PingSender pingSender = AdServices.instance.pingSender;
            PingSender.sendPing((Context) connectivityMonitor, (String) secondaryReceiver, csiUrl);
            return;
        }
    }

    /**
     * Each call asks all nine providers for a value and builds a new Uploader, caching nothing;
     * callback supplies the first Clock and wifiStateListener the second.
     */
    @Override
    public Object get() {
        Context context = (Context) ((Provider) this.wifiManager).get();
        BackendRegistry backendRegistry = (BackendRegistry) ((Provider) this.context).get();
        EventStore eventStore = (EventStore) ((Provider) this.wifiStateReceiver).get();
        WorkScheduler workScheduler = (WorkScheduler) ((Provider) this.scanner).get();
        Executor executor2 = (Executor) ((Provider) this.connectivityMonitor).get();
        SynchronizationGuard guard = (SynchronizationGuard) ((Provider) this.secondaryReceiver).get();
        Clock firstClock = (Clock) ((Provider) this.callback).get();
        Clock secondClock = (Clock) ((Provider) this.wifiStateListener).get();
        ClientHealthMetricsStore healthMetricsStore = (ClientHealthMetricsStore) ((Provider) this.fallbackHandler).get();
        return new Uploader(context, backendRegistry, eventStore, workScheduler, executor2, guard, firstClock, secondClock, healthMetricsStore);
    }
}
