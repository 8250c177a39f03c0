/*
 * Reads one Boolean setting, kept as a string, from the first snapshot of configStore's DataStore.
 */
package app.remoteconfig

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

class RemoteBooleanLoader(
    private val repository: ConfigStore,
    private val key: String,
    private val defaultValue: Boolean
) {
    suspend fun load(): Boolean {
        return try {
            val preferences = repository.dataStore.data.first()
            val prefKey = stringPreferencesKey(key)
            // toBoolean gives true only for "true" in any letter case, so "yes" gives false rather
            // than the default.
            preferences[prefKey]?.toBoolean() ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }
}
