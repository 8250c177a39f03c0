/*
 * Writes a fixed value under a fixed key as a string preference.
 */
package app.remoteconfig

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class RemoteStringSaver(
    private val key: String,
    private val value: String
) {
    /**
     * Only changes the preferences object the caller passes in. Whether the change persists
     * depends on the caller.
     */
    suspend fun save(preferences: MutablePreferences) {
        val prefKey = stringPreferencesKey(key)
        preferences[prefKey] = value
    }
}
