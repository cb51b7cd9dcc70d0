/*
 * Bundles many unrelated background jobs behind one Callable: the kind fixed at construction picks
 * a branch of call, which casts target and argument to the types that branch needs, so a
 * mismatched pairing fails with ClassCastException. Kinds 0 to 7 run Room work for connected
 * devices, password entries and speed tests, wrapping writes in a transaction and mapping query
 * cursors to entity lists; finalize releases the query object for the three read kinds. Later
 * kinds handle consent-checked instance ids, cached crash reports, ad user agent and WebView
 * setup, socket writes and the joining of futures, several of which block on get.
 */
package app.db.schema;

import measurement.ConsentSettings;
import measurement.ConsentType;
import measurement.InstanceIdRequest;
import measurement.MeasurementManager;
import measurement.ServiceClient;
import measurement.ServiceHolder;

import crashreport.CrashlyticsController;
import crashreport.CrashlyticsSession;
import crashreport.DataCollectionToken;
import crashreport.FileNameFilter;

import filestore.FileDeleter;
import filestore.FileStore;

import adutil.AdConfig;
import adutil.AdConfigEntry;
import adutil.AdLogger;

import adclient.AdClientConfig;
import adclient.PrefsWriter;

import continuation.SuccessStep;

import stream.StreamHolder;

import counters.AdCounters;

import billing.BillingHolder;

import signals.ClickSignalsProvider;

import futures.ListenableFuture;

import requests.RequestHolder;

import settings.HomeSettingsListener;

import app.core.NetworkSettingsHelper;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.Ac;
import com.google.android.gms.internal.ads.Ak;
import com.google.android.gms.internal.ads.Cc;
import com.google.android.gms.internal.ads.DD;
import com.google.android.gms.internal.ads.Dc;
import com.google.android.gms.internal.ads.Ec;
import com.google.android.gms.internal.ads.Fm;
import com.google.android.gms.internal.ads.Jq;
import com.google.android.gms.internal.ads.Np;
import com.google.android.gms.internal.ads.O7;
import com.google.android.gms.internal.ads.Pt;
import com.google.android.gms.internal.ads.QC;
import com.google.android.gms.internal.ads.Qn;
import com.google.android.gms.internal.ads.Rn;
import com.google.android.gms.internal.ads.Vd;
import com.google.android.gms.internal.ads.Vj;
import com.google.android.gms.internal.ads.Vn;
import com.google.android.gms.internal.ads.Wd;
import com.google.android.gms.internal.ads.X4_2;
import com.google.android.gms.internal.ads.d8;
import com.google.android.gms.internal.ads.iD;
import com.google.android.gms.internal.ads.k5_2;
import com.google.android.gms.internal.ads.kn;
import com.google.android.gms.internal.ads.l4_2;
import com.google.android.gms.internal.ads.mn;
import com.google.android.gms.internal.ads.vd;
import com.google.android.gms.internal.ads.yn;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * call is raw and returns Object, so each caller must cast the result to what its kind produces,
 * such as Unit, a List of entities, a String or a Task.
 */
public final class TaskCallable implements Callable {
     /**
      * Selects the branch in both call and finalize; values outside 0 to 24 reach the default
      * branch of call.
      */
     public final int kind;
     public final Object target;
     public final Object argument;

    public TaskCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same as the three-argument constructor but takes argument before target; the boolean only
     * separates the two signatures and is ignored.
     */
    public TaskCallable(int kind, Object argument, Object target, boolean unused) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public void finalize() throws Throwable {
        switch (kind) {
            // query kinds release their Room query instead of the default finalization
            case 1:
            case 4:
            case 7:
                ((RoomSQLiteQuery) argument).release();
                return;
            default:
                // Every other kind keeps Object's finalization.
                super.finalize();
        }
    }

    @Override
    public Object call() throws InterruptedException, ExecutionException, TimeoutException {
        switch (kind) {
            case 0:{
                ConnectedDevicesDaoImpl dao = (ConnectedDevicesDaoImpl) target;
                List<? extends ConnectedDevice> connectedDevices = (List<? extends ConnectedDevice>) argument;
                RoomDatabase room = dao.database;
                // Writes follow the Room transaction pattern: endTransaction in finally commits
                // only when setTransactionSuccessful ran, so an exception from the adapter rolls
                // back the whole batch and propagates out of call.
                room.beginTransaction();
                try {
                    dao.insertAdapter.insert(connectedDevices);
                    room.setTransactionSuccessful();
                    // Write kinds return Kotlin's Unit rather than null.
                    return Unit.INSTANCE;
                } finally {
                    room.endTransaction();
                }
            }

            case 1:{
                ConnectedDevicesDaoImpl dao = (ConnectedDevicesDaoImpl) target;
                RoomSQLiteQuery roomQuery = (RoomSQLiteQuery) argument;
                // The cursor is closed in finally even if mapping a row throws; the query object
                // itself is released later by finalize.
                Cursor query = BillingHolder.query(dao.database, roomQuery, false);
                try {
                    // Column indexes are resolved once by name, before the loop, rather than per
                    // row.
                    int indexOfColumn = AdCounters.getColumnIndexOrThrow(query, "devicename");
                    int indexOfColumn2 = AdCounters.getColumnIndexOrThrow(query, "deivceipaddress");
                    int indexOfColumn3 = AdCounters.getColumnIndexOrThrow(query, "status");
                    int indexOfColumn4 = AdCounters.getColumnIndexOrThrow(query, "id");
                    // Presized to the row count; an empty result returns an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Any non-zero status reads back as true, matching the 1 or 0 written by
                        // the insert binder.
                        ConnectedDevice device = new ConnectedDevice(query.getString(indexOfColumn), query.getString(indexOfColumn2), query.getInt(indexOfColumn3) != 0);
                        // The id is set after construction because the constructor takes only the
                        // data columns.
                        device.setId(query.getInt(indexOfColumn4));
                        arrayList.add(device);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            case 2:{
                PasswordManagerDaoImpl dao = (PasswordManagerDaoImpl) target;
                PasswordManager passwordEntry = (PasswordManager) argument;
                RoomDatabase room = dao.database;
                room.beginTransaction();
                try {
                    dao.insertAdapter.insert(passwordEntry);
                    room.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    room.endTransaction();
                }
            }

            case 3: {
                PasswordManagerDaoImpl dao = (PasswordManagerDaoImpl) target;
                List<? extends PasswordManager> passwordEntries = (List<? extends PasswordManager>) argument;
                RoomDatabase room = dao.database;
                room.beginTransaction();
                try {
                    // The listed entries are deleted inside one transaction, so a failure part way
                    // leaves none of them deleted.
                    dao.deleteAdapter.delete(passwordEntries);
                    room.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    room.endTransaction();
                }
            }

            case 4: {
                PasswordManagerDaoImpl dao = (PasswordManagerDaoImpl) target;
                RoomSQLiteQuery roomQuery = (RoomSQLiteQuery) argument;
                Cursor query = BillingHolder.query(dao.database, roomQuery, false);
                try {
                    int indexOfColumn5 = AdCounters.getColumnIndexOrThrow(query, "time");
                    int indexOfColumn6 = AdCounters.getColumnIndexOrThrow(query, "color");
                    int indexOfColumn7 = AdCounters.getColumnIndexOrThrow(query, "title");
                    int indexOfColumn8 = AdCounters.getColumnIndexOrThrow(query, "account");
                    int indexOfColumn9 = AdCounters.getColumnIndexOrThrow(query, "username");
                    int indexOfColumn10 = AdCounters.getColumnIndexOrThrow(query, "password");
                    int indexOfColumn11 = AdCounters.getColumnIndexOrThrow(query, "website");
                    int indexOfColumn12 = AdCounters.getColumnIndexOrThrow(query, "notes");
                    int indexOfColumn13 = AdCounters.getColumnIndexOrThrow(query, "id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        PasswordManager entry = new PasswordManager(query.getString(indexOfColumn5), query.getString(indexOfColumn6), query.getString(indexOfColumn7), query.getString(indexOfColumn8), query.getString(indexOfColumn9), query.getString(indexOfColumn10), query.getString(indexOfColumn11), query.getString(indexOfColumn12));
                        entry.setId(query.getInt(indexOfColumn13));
                        arrayList.add(entry);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            case 5: {
                SpeedTestDaoImpl dao = (SpeedTestDaoImpl) target;
                SpeedTest speedTestResult = (SpeedTest) argument;
                RoomDatabase room = dao.database;
                room.beginTransaction();
                try {
                    dao.insertAdapter.insert(speedTestResult);
                    room.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    room.endTransaction();
                }
            }

            case 6: {
                SpeedTestDaoImpl dao = (SpeedTestDaoImpl) target;
                List<? extends SpeedTest> speedTestResults = (List<? extends SpeedTest>) argument;
                RoomDatabase room = dao.database;
                room.beginTransaction();
                try {
                    dao.deleteAdapter.delete(speedTestResults);
                    room.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    room.endTransaction();
                }
            }

            case 7: {
                SpeedTestDaoImpl dao = (SpeedTestDaoImpl) target;
                RoomSQLiteQuery roomQuery = (RoomSQLiteQuery) argument;
                Cursor query = BillingHolder.query(dao.database, roomQuery, false);
                try {
                    int indexOfColumn14 = AdCounters.getColumnIndexOrThrow(query, "dateandtime");
                    int indexOfColumn15 = AdCounters.getColumnIndexOrThrow(query, "wifiname");
                    int indexOfColumn16 = AdCounters.getColumnIndexOrThrow(query, "downloadspeed");
                    int indexOfColumn17 = AdCounters.getColumnIndexOrThrow(query, "uploadspeed");
                    int indexOfColumn18 = AdCounters.getColumnIndexOrThrow(query, "id");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        SpeedTest result = new SpeedTest(query.getString(indexOfColumn14), query.getString(indexOfColumn15), query.getString(indexOfColumn16), query.getString(indexOfColumn17));
                        result.setId(query.getInt(indexOfColumn18));
                        arrayList.add(result);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            case 8: {
                ServiceHolder holder = (ServiceHolder) target;
                String str = (String) argument;
                // The owner is initialized before its client is read, and the client goes through
                // checkNotNull before fetch is called with the string argument.
                holder.owner.initialize();
                ServiceClient client = holder.owner.client;
                MeasurementManager.checkNotNull(client);
                return client.fetch(str);
            }

            case 9: {
                InstanceIdRequest instanceIdRequest = (InstanceIdRequest) argument;
                String appId = instanceIdRequest.appId;
                // appId is checked for emptiness before it is used to look up consent.
                HomeSettingsListener.checkNotEmpty(appId);
                MeasurementManager manager = (MeasurementManager) target;
                // Both the stored consent for appId and the policy carried by the request must
                // grant analytics storage; either refusal logs a warning and yields null instead
                // of an id.
                if (!manager.getConsentSettings(appId).isGranted(ConsentType.ANALYTICS_STORAGE) || !ConsentSettings.fromPolicy(instanceIdRequest.consentPolicy).isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    manager.getLogger().analytics.warn("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
                return manager.fetchInstanceId(instanceIdRequest).getInstanceId();
            }

            case 10: {
                Vj client = (Vj) target;
                Boolean bool = (Boolean) argument;
                boolean sendReports = bool.booleanValue();
                // A false flag discards cached reports: files under the root that pass the
                // cached-report filter, then every file in the open, prepared and native
                // directories, after which completionSource is completed and an already finished
                // Task is returned.
                if (!sendReports) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    CrashlyticsController ctrl = (CrashlyticsController) client.d;
                    FileNameFilter filter = CrashlyticsController.cachedReportFilter;
                    for (File file : (List<File>) FileStore.asList(((File) ctrl.paths.root).listFiles(filter))) {
                        file.delete();
                    }
                    CrashlyticsController ctrl1 = (CrashlyticsController) client.d;
                    FileStore fs = ctrl1.reportStore.persistence.store;
                    FileDeleter.deleteAll(FileStore.asList(((File) fs.openDir).listFiles()));
                    FileDeleter.deleteAll(FileStore.asList(((File) fs.preparedDir).listFiles()));
                    FileDeleter.deleteAll(FileStore.asList(((File) fs.nativeDir).listFiles()));
                    ctrl1.completionSource.trySetResult(null);
                    return Tasks.forResult(null);
                }
                // Level 3 is Log.DEBUG and level 2 above is Log.VERBOSE; each message is emitted
                // only when the tag allows that level.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                }
                boolean dataCollectionEnabled = bool.booleanValue();
                DataCollectionToken token = ((CrashlyticsController) client.d).token;
                if (!dataCollectionEnabled) {
                    token.getClass();
                    throw new IllegalStateException("An invalid data collection token was used.");
                }
                ((TaskCompletionSource) token.tokenSource).trySetResult(null);
                // After the token's task is completed, a SuccessStep of kind 11 is chained onto
                // client.c on the reports executor, so the send continues once that task succeeds.
                Executor exec = (Executor) ((CrashlyticsController) client.d).reportsExecutor.executor;
                SuccessStep step = new SuccessStep(11, this, exec, false);
                return ((Task) client.c).onSuccessTask(exec, step);
            }

            case 11: {
                CrashlyticsController controller = (CrashlyticsController) target;
                String value = (String) argument;
                CrashlyticsController.setUserId(controller, value);
                return null;
            }

            case 12: {
                CrashlyticsSession session = (CrashlyticsSession) target;
                NetworkSettingsHelper helper = (NetworkSettingsHelper) argument;
                return CrashlyticsSession.createSession(session, helper);
            }

            case 13: {
                Context appContext = (Context) target;
                Context activityContext = (Context) argument;
                boolean fromCache = true;
                SharedPreferences prefs;
                // A non-null activityContext supplies the preferences and disables write-back.
                // When it is null, the app context's preferences are both read and updated.
                if (activityContext != null) {
                    AdLogger.log("Attempting to read user agent from Google Play Services.");
                    prefs = activityContext.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
                    fromCache = false;
                } else {
                    AdLogger.log("Attempting to read user agent from local cache.");
                    prefs = appContext.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
                }
                // A missing key defaults to the empty string, which TextUtils.isEmpty treats like
                // a stored empty value, forcing the WebSettings fallback.
                String ua = prefs.getString("user_agent", "");
                if (TextUtils.isEmpty(ua)) {
                    AdLogger.log("Reading user agent from WebSettings");
                    // The default user agent is always read with the application context, even
                    // when the preferences came from activityContext.
                    ua = WebSettings.getDefaultUserAgent(appContext);
                    if (fromCache) {
                        // apply writes asynchronously, so ua is returned without waiting for the
                        // disk write.
                        prefs.edit().putString("user_agent", ua).apply();
                        AdLogger.log("Persisting user agent.");
                    }
                }
                return ua;
            }

            case 14: {
                Context context = (Context) target;
                WebSettings settings = (WebSettings) argument;
                AdConfigEntry configEntry = AdConfig.entry;
                // WebView storage is pointed at the app's ads database path and enabled along with
                // DOM storage; zoom is allowed through gestures while the on-screen controls stay
                // hidden.
                String dbPath = context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
                settings.setDatabasePath(dbPath);
                settings.setDatabaseEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setDisplayZoomControls(false);
                settings.setBuiltInZoomControls(true);
                settings.setSupportZoom(true);
                // Text zoom is pinned at 100 percent only when the O7.C0 flag reads true;
                // otherwise the WebView default stays.
                if (((Boolean) AdClientConfig.instance.flagReader.read(O7.C0)).booleanValue()) {
                    settings.setTextZoom(100);
                }
                settings.setAllowContentAccess(false);
                return Boolean.TRUE;
            }

            case 15: {
                StreamHolder sessionClient = (StreamHolder) target;
                byte[] data = (byte[]) argument;
                try {
                    // Writes the whole byte array and flushes; success returns 0 and an
                    // IOException from either step returns -1, so the caller never sees the
                    // exception.
                    sessionClient.socket.getOutputStream().write(data);
                    sessionClient.socket.getOutputStream().flush();
                    return 0;
                } catch (IOException e) {
                    return -1;
                }
            }

            case 16: {
                k5_2 bundle = (k5_2) argument;
                l4_2 component = (l4_2) target;
                // Blocks until bundle.k completes when it is set; an exception from that future
                // leaves call as ExecutionException before info is touched.
                Future future = bundle.k;
                if (future != null) {
                    future.get();
                }
                QC info = bundle.j;
                if (info != null) {
                    try {
                        if (false) {
                            throw (DD) null;
                        }
                        // component.a runs under the component's lock, so it does not interleave
                        // with other code synchronized on the same object; a DD or
                        // NullPointerException from it is dropped and the branch still returns
                        // null.
                        synchronized (component) {
                            component.a(info.d(), iD.b);
                        }
                    } catch (DD | NullPointerException e) {

                    }
                }
                return null;
            }

            case 17: {

                Np helper = (Np) target;


                Context context = (Context) argument;
                // Results are cached per Context in a WeakHashMap, so an entry disappears once its
                // context is no longer referenced elsewhere.
                Ec cacheEntry = (Ec) ((WeakHashMap) helper.c).get(context);
                Dc info;
                // An entry is stale when its time a plus the d8.a.p() interval is before now; for
                // example a = 1000, interval 500, now 1600 gives 1500 < 1600, so a fresh Cc builds
                // the info, while a live entry passes its b to Cc instead.
                if (cacheEntry == null ||
                        cacheEntry.a + ((Long) d8.a.p()).longValue() < System.currentTimeMillis()) {
                    info = new Cc(context).a();
                } else {
                    info = new Cc(context, cacheEntry.b).a();
                }
                ((WeakHashMap) helper.c).put(context, new Ec(info));
                // On either path a new Ec wrapping info has replaced the cached entry before info
                // is returned.
                return info;
            }

            case 18:{       return (String) ((vd) argument).i((Context) target, "getAppInstanceId");
            }

            case 19:   {   Pt bridge = (Pt) target;
                Fm callback = (Fm) argument;
                // callback.e receives TRUE and bridge.B(true) runs before bridge.zzn() is handed
                // to callback.p.
                callback.e.b(Boolean.TRUE);
                bridge.B(true);
                callback.p.b(bridge.zzn());
                return null;
            }

            case 20:{     Ac ctx = (Ac) target;
                RequestHolder request = (RequestHolder) argument;
                kn adapter = (kn) request.source;

                Wd futureHolder;
                // Setup runs at most once per adapter: the d flag, read and written under the
                // adapter.c lock, makes later calls return the existing adapter.b without
                // repeating the setup.
                synchronized (adapter.c) {
                    if (adapter.d) {
                        futureHolder = adapter.b;
                    } else {
                        adapter.d = true;
                        adapter.g = ctx;
                        adapter.h.n();
                        adapter.b.a(new Ak(adapter, 3), Vd.f);
                        mn.b(adapter.j, adapter.b, adapter.k);
                        futureHolder = adapter.b;
                    }
                }

                // The wait is bounded by the O7.T4 flag in seconds; exceeding it throws
                // TimeoutException out of call.
                int timeout = ((Integer) AdClientConfig.instance.flagReader.read(O7.T4)).intValue();
                return (yn) futureHolder.b.get((long) timeout, TimeUnit.SECONDS);
            }

            case 21:{  X4_2 self = (X4_2) argument;
                return self.b.c((Context) target);
            }

            case 22:{     kn outer = (kn) ((PrefsWriter) argument).source;
                // Same bounded wait as kind 20, on the future returned by outer.c for this Ac.
                ListenableFuture future = outer.c((Ac) target);

                int timeout = ((Integer) AdClientConfig.instance.flagReader.read(O7.T4)).intValue();
                return (yn) ((Wd) future).b.get((long) timeout, TimeUnit.SECONDS);
            }


            case 23:
        {       Future fa = (ListenableFuture) argument;
            Future fb = (ListenableFuture) target;
            // fb.get is called twice; once the first call returns the future is complete, so the
            // second returns at once with the same value.
            return new Rn((Vn) fa.get(), ((Qn) fb.get()).b, ((Qn) fb.get()).a);
        }

            case 24: {


                JSONArray array = new JSONArray();
                // Futures are awaited in list order; those whose result is null are left out of
                // the array.
                for (Iterator iterator = ((List) argument).iterator(); iterator.hasNext(); ) {
                    Future future = (ListenableFuture) iterator.next();
                    if (((JSONObject) future.get()) != null) {
                        array.put(future.get());
                    }
                }
                // An empty array, including one from an empty list, yields null rather than a Jq.
                return (array.length() != 0)
                        ? new Jq(3, array.toString(), (Bundle) target)
                        : null;
            }


            default: {
                // Any other kind asks the ClickSignalsProvider in argument for signals, keyed by
                // the String in target.
                return ((ClickSignalsProvider) argument).getClickSignals((String) target);
            }
}
}
}
