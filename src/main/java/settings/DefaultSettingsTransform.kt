package settings

import crashsettings.Settings
import crashsettings.SettingsJsonTransform
import org.json.JSONObject

/**
 * The clock of the settings code, and the transform for settings formats without their own:
 * it ignores the JSON and gives the default settings (kept an hour, reports collected).
 * [kind] is kept for the callers that pass it.
 */
class DefaultSettingsTransform(private val kind: Int) : SettingsJsonTransform {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun buildFromJson(clock: DefaultSettingsTransform, json: JSONObject): Settings =
        Settings(clock.currentTimeMillis() + 3600 * 1000L, 0, 3600, true)
}
