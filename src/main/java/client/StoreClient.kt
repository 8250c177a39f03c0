package client

import auth.User
import com.google.android.gms.tasks.TaskCompletionSource
import local.LocalStore
import model.DocKey

/** The client of the remote store; its sync engine joins the local store and the remote streams. */
class StoreClient(@JvmField var syncEngine: SyncEngine) {
    class SyncEngine(@JvmField val localStore: LocalStore, @JvmField val remoteStore: RemoteStore, @JvmField var currentUser: User) {
        /** Tasks waiting for the pending writes, by batch id. */
        @JvmField
        val writeTasks = HashMap<Int, List<TaskCompletionSource<*>>>()
        @JvmField
        var emitted: Map<DocKey, Any?> = emptyMap()

        fun emitChanges(documents: Map<DocKey, Any?>, remoteEvent: Any?) {
            emitted = documents
        }
    }

    class RemoteStore {
        @JvmField
        var isRunning = false
        @JvmField
        var restarts = 0

        fun restartStreams() {
            restarts++
        }
    }
}
