// Stand-in for Crashlytics' CachedSettingsIo (no cached file: reads nothing).
package cache;

import org.json.JSONObject;

public class SettingsCache {
    public JSONObject readCachedSettings() {
        return null;
    }
}
