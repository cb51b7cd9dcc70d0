// Stand-in for Crashlytics' cached-settings file reader; nothing is cached here.
package cache;

import org.json.JSONObject;

public interface SettingsCache {
    JSONObject readCachedSettings();
}
