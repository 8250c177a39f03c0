/*
 * Suspends while collecting source.flow into a new ListCollector built from 0, a fresh ArrayList
 * and target.
 */
package flow.collect

import f0.W_2

class FlowListCollector(
    private val source: CompassDesignViewModel,
    private val target: W_2
) {
    suspend operator fun invoke() {
        source.flow.collect(ListCollector(0, ArrayList(), target))
    }
}
