/*
 * Reads one string setting from the first snapshot of configStore's DataStore, or returns
 * defaultValue.
 */
package app.remoteconfig

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

class RemoteStringLoader(
    private val repository: ConfigStore,
    private val key: String,
    private val defaultValue: String
) {
    suspend fun load(): String {
        return try {
            val preferences = repository.dataStore.data.first()
            val prefKey = stringPreferencesKey(key)
            // A stored empty string is returned as it is. Only a missing key or a read failure
            // gives defaultValue.
            preferences[prefKey] ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }
}
