/*
 * Delivers a data store's values to a flow collector until the store reports a done state.
 * collectTo loads the current state with loadUpdate in the store scope's context and emits its
 * value. It then follows the state holder's flow for later states. The update continuation runs
 * when that flow starts, and the transform continuation runs when it completes, whether normally,
 * by error or by cancellation.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

internal class DataStoreFlow(
    private val kDS: DataStore<Any?>
) {
    suspend fun collectTo(collector: FlowCollector<Any?>) {
        // Running in the store scope's coroutine context means loadUpdate uses that context, not
        // the caller's.
        val result = withContext(kDS.scope.coroutineContext) {
            kDS.loadUpdate()
        }
        // A done result ends collection with nothing emitted, a failure rethrows its stored error,
        // and an in-progress result throws IllegalStateException.
        when (result) {
            is InProgressResult -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is FailureResult -> throw result.error
            is SuccessResult -> collector.emit(result.value)
            is DoneResult -> return
        }
        // Follow later states until the store is done, skipping the start state already emitted
        val pipeline = kDS.stateHolder.flow
            .onStart { UpdateDataContinuation(kDS).run() }
            .takeWhile { it !is DoneResult }
            .dropWhile { it === result }
            .map {
                // The dropWhile above compares by reference, so only the state object already
                // emitted is skipped; an equal but new state is still emitted. Failures rethrow
                // their error, and any other state throws.
                when (it) {
                    is SuccessResult -> it.value
                    is FailureResult -> throw it.error
                    else -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            .onCompletion { TransformContinuation().transformStore(kDS) }
        // Later values go to the same collector after the first emit.
        collector.emitAll(pipeline)
    }
}
