// Stand-in for FirebaseRemoteConfig with no backend: a fetch activates only the values a test or run put in with setRemoteValues and fails while there are none, so the app keeps its defaults (d fetched, e active, f defaults, i metadata as decompiled callers name them).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

import z5.i_2;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private static final Map<String, String> remote = new HashMap<>();
    public final Cache d = new Cache();
    public final Cache e = new Cache();
    public final Cache f = new Cache();
    public final i_2 i = new i_2();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public static void setRemoteValues(Map<String, String> values) {
        remote.clear();
        remote.putAll(values);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) f.put(entry.getKey(), String.valueOf(entry.getValue()));
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        if (remote.isEmpty()) return Tasks.forException(new Exception("Remote Config fetch failed: no values"));
        d.b();
        d.putAll(remote);
        e.b();
        e.putAll(d);
        return Tasks.forResult(true);
    }

    public Task<Void> reset() {
        d.b();
        e.b();
        f.b();
        return Tasks.forResult(null);
    }

    public String getString(String key) {
        String value = e.containsKey(key) ? e.get(key) : f.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return getString(key).matches("(?i)1|true|t|yes|y|on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    public static final class Cache extends HashMap<String, String> {
        public void b() {
            clear();
        }
    }
}
