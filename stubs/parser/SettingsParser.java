// Stand-in for Crashlytics' settings JSON parser named by NetworkSettingsHelper's unreached settings facet.
package parser;

import org.json.JSONObject;

import settings.Settings;

public interface SettingsParser {
    Settings parseSettings(JSONObject json);
}
