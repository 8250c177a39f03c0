/*
 * Calls applyUpdates on the held store; DataStoreFlow runs it when its state pipeline starts.
 */
package app.datastore

internal class UpdateDataContinuation(
    val coroutineScope: DataStore<Any?>
) {
    suspend fun run() {
        coroutineScope.applyUpdates()
    }
}
