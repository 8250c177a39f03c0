package app.config

import com.example.compass.models.RemoteConfig

/** Values the app fills at start and reads everywhere. */
object AppConstants {
    /** The remote config entries (ads and dialogs by name), filled when the remote config is read. */
    @JvmField
    val remoteConfigs = ArrayList<RemoteConfig>()
}
