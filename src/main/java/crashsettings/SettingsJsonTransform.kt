package crashsettings

import org.json.JSONObject
import settings.DefaultSettingsTransform

/** Builds [Settings] from a settings JSON; [clock] gives the current time for the expiry. */
interface SettingsJsonTransform {
    fun buildFromJson(clock: DefaultSettingsTransform, json: JSONObject): Settings
}
