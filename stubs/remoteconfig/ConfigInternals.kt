// Stand-in for Firebase Remote Config's ConfigContainer and ConfigCacheClient.
package remoteconfig

import org.json.JSONArray
import org.json.JSONObject

class ConfigContainer(val configs: JSONObject, val rolloutMetadata: JSONArray, val templateVersionNumber: Long)

class ConfigCacheClient {
    fun getBlocking(): ConfigContainer? = null
}
