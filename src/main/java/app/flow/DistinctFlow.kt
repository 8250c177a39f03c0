/*
 * Each collection sends upstream values through a DistinctCollector that gets a fresh last-value
 * ref, seeded with the NULL marker.
 */
package app.flow

import app.collectors.DistinctCollector
import app.flow.internal.NULL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctFlow<out T>(
    val upstream: Flow<T>

) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        val last = Ref.ObjectRef<Any?>()
        last.element = NULL
        upstream.collect(DistinctCollector(this, last, collector, 1))
    }
}
