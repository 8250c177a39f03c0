package app.remoteconfig

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

/** The DataStore where fetched remote-config values are kept as strings, key by key (one per process). */
class ConfigStore(context: Context) {
    val dataStore: DataStore<Preferences> = open(context.applicationContext ?: context)

    companion object {
        @Volatile
        private var store: DataStore<Preferences>? = null

        @Synchronized
        private fun open(context: Context): DataStore<Preferences> = store
            ?: PreferenceDataStoreFactory.create(produceFile = { File(context.filesDir, "datastore/remote_config.preferences_pb") })
                .also { store = it }
    }
}
