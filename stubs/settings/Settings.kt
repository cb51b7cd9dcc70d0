// Stand-in for Crashlytics' Settings, FeatureFlagData and SettingsJsonTransform contract.
package settings

import limits.SessionSettings
import org.json.JSONObject
import shapes.ClockSource

class FeatureFlags(val collectReports: Boolean, val collectAnrs: Boolean)

class Settings(
    @JvmField val expiresAtMillis: Long,
    val sessionData: SessionSettings,
    val featureFlags: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)

interface SettingsParser {
    fun parse(clock: ClockSource, json: JSONObject): Settings
}
