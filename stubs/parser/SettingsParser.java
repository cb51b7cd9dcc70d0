// Stand-in for Crashlytics' SettingsJsonParser (JSON to settings).
package parser;

import org.json.JSONObject;
import settings.Settings;

public interface SettingsParser {
    Settings parseSettings(JSONObject json);
}
