/*
 * Adapts several source shapes into a Flow, switching on kind at collect time. A builder block
 * runs against a SafeCollector. A scoped block runs in a coroutine scope. An array of flows is
 * combined. Any other kind is a flow whose values pass through FlowCollectorWrapper with its own
 * wrapper kind.
 */
package app.flow

import app.ads.load.ArrayFactory
import app.flow.internal.SafeCollector
import app.flow.internal.combineInternal
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

// kind selects how the source is collected
class FlowSource<T>(
    val source: Any?,
    val kind: Int,
) : Flow<T>
{
    constructor(function: suspend FlowCollector<T>.() -> Unit) : this(function, 0)

    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            0 -> {
                // The block emits through a SafeCollector built with the caller's context; the
                // finally releases it even when the block throws or is cancelled.
                val safe = SafeCollector(collector, coroutineContext)
                try {
                    (source as suspend FlowCollector<T>.() -> Unit).invoke(safe)
                } finally {
                    safe.releaseIntercepted()
                }
            }
            // coroutineScope makes collect return only after every coroutine the block launches
            // has completed.
            1 -> coroutineScope {
                (source as ScopedCollectorBlock<T>)(this, collector)
            }
            2 -> (source as StatefulFlow).collect(FlowCollectorWrapper(collector as FlowCollector<Any?>, 2))
            3 -> (source as BooleanCallback).collect(FlowCollectorWrapper(collector as FlowCollector<Any?>, 5))
            4 -> {
                val sources = source as Array<out Flow<*>>
                val factory = ArrayFactory(sources, 0)
                combineInternal(collector, factory, sources) { values -> emit(values as T) }
            }
            else -> (source as BroadcastFlow).collect(FlowCollectorWrapper(collector as FlowCollector<Any?>, 9))
        }
    }
}
