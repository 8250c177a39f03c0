/*
 * Forwards calls: transformStore calls transformUpdates on the given store, and executeStep runs
 * the step's execute and returns its result.
 */
package app.datastore

internal class TransformContinuation {
    suspend fun transformStore(coroutineScope: DataStore<Any?>) {
        coroutineScope.transformUpdates()
    }

    suspend fun executeStep(transform: UpdateStep<Any?>): Any? {
        return transform.execute()
    }
}
