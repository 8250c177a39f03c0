package settings

import crashsettings.Settings
import crashsettings.SettingsJsonTransform
import org.json.JSONObject

/**
 * The transform of settings format 3: "cache_duration" seconds (default 3600) set the expiry,
 * and "features"."collect_reports" (default true) whether reports are sent.
 */
class AttributionListener : SettingsJsonTransform {
    override fun buildFromJson(clock: DefaultSettingsTransform, json: JSONObject): Settings {
        val cacheDuration = json.optInt("cache_duration", 3600)
        val collectReports = json.optJSONObject("features")?.optBoolean("collect_reports", true) ?: true
        val expiresAt = if (json.has("expires_at")) json.getLong("expires_at") else clock.currentTimeMillis() + cacheDuration * 1000L
        return Settings(expiresAt, json.optInt("settings_version", 3), cacheDuration, collectReports)
    }
}
