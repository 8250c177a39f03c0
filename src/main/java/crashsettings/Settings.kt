package crashsettings

/**
 * Crash reporting settings: valid until [expiresAtMillis], from settings format
 * [settingsVersion], kept for [cacheDurationSeconds]; reports are sent only when
 * [collectReports] is set.
 */
class Settings(
    @JvmField val expiresAtMillis: Long,
    @JvmField val settingsVersion: Int,
    @JvmField val cacheDurationSeconds: Int,
    @JvmField val collectReports: Boolean,
)
