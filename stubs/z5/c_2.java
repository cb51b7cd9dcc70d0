// Stand-in for Remote Config's config container (R8-renamed): a(JSONObject) copies one from its JSON.
package z5;

import org.json.JSONObject;

public final class c_2 {
    private final JSONObject configs;

    private c_2(JSONObject configs) {
        this.configs = configs;
    }

    public static c_2 a(JSONObject json) {
        return new c_2(json);
    }
}
