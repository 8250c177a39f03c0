/*
 * Reads one Int setting, kept as a string, from configStore's DataStore, falling back to
 * defaultValue.
 */
package app.remoteconfig

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

class RemoteIntLoader(
    private val repository: ConfigStore,
    private val key: String,
    private val defaultValue: Int
) {
    suspend fun load(): Int {
        return try {
            val preferences = repository.dataStore.data.first()
            val prefKey = stringPreferencesKey(key)
            // Non-numeric text such as "abc" makes toInt throw, and the catch returns
            // defaultValue.
            preferences[prefKey]?.toInt() ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }
}
