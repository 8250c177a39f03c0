package app.remoteconfig

import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Remote config over ConfigStore. A fetch brings what the remote source answers into the store and
 * then stamps adFlow with the fetch time, which makes ConfigRefresher re-read every key. The remote
 * source here is offline (no Firebase Remote Config on this host): a fetch brings nothing new, so
 * each getter answers its stored value or the app's own default.
 */
class RemoteConfigRepository(val configStore: ConfigStore) {

    /** 0 until a fetch completed, then its time in millis. */
    val adFlow = MutableStateFlow(0L)
    var lastFetched = 0L
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Values a fetch brought (key -> value); a test may put values here before fetching. */
    val fetched = LinkedHashMap<String, String>()

    fun fetchRemoteConfig() {
        scope.launch {
            try {
                configStore.dataStore.edit { prefs ->
                    fetched.forEach { (k, v) -> prefs[stringPreferencesKey(k)] = v }
                }
            } catch (e: Exception) {
                Log.w("RemoteConfig", "fetch failed", e)
            }
            lastFetched = System.currentTimeMillis()
            adFlow.value = lastFetched
            ConfigFlows.isRemoteConfigFetched.value = true
        }
    }

    fun getString(key: String, default: String): String = runBlocking {
        try {
            configStore.dataStore.data.first()[stringPreferencesKey(key)] ?: default
        } catch (e: Exception) {
            default
        }
    }

    fun getBoolean(key: String, default: Boolean): Boolean = getString(key, default.toString()).toBooleanStrictOrNull() ?: default

    /** The default comes first here (as ConfigRefresher calls it). */
    fun getInt(default: Int, key: String): Int = getString(key, default.toString()).toIntOrNull() ?: default
}
