package app.remoteconfig

import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.learning.ui.MultiLambda
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Remote config over ConfigStore. A fetch brings what the Remote Config client answers into the
 * store and then stamps adFlow with the fetch time, which makes ConfigRefresher re-read every key;
 * each getter answers its stored value or the app's own default. Then, on the main thread as the
 * client's completion listener runs, MultiLambda kind 9 saves the live cams, the session start's
 * ayat and the ads' switches that the screens read.
 */
class RemoteConfigRepository(val configStore: ConfigStore) {

    /** 0 until a fetch completed, then its time in millis. */
    val adFlow = MutableStateFlow(0L)
    var lastFetched = 0L
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    fun fetchRemoteConfig() {
        scope.launch {
            try {
                configStore.dataStore.edit { prefs ->
                    remoteConfig.getKeysByPrefix("").forEach { k -> prefs[stringPreferencesKey(k)] = remoteConfig.getString(k) }
                }
            } catch (e: Exception) {
                Log.w("RemoteConfig", "fetch failed", e)
            }
            lastFetched = System.currentTimeMillis()
            adFlow.value = lastFetched
            ConfigFlows.isRemoteConfigFetched.value = true
            withContext(Dispatchers.Main) {
                MultiLambda(9, remoteConfig, { done: Any? -> Log.d("RemoteConfig", "remote config set: $done") }).invoke(null)
            }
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
