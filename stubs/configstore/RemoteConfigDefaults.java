// Stand-in for Remote Config's ConfigContainer (personalization metadata and values).
package configstore;

import org.json.JSONObject;

public class RemoteConfigDefaults {
    public JSONObject personalizationMetadata = new JSONObject();
    public JSONObject values = new JSONObject();
}
