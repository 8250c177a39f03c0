/*
 * Links layout to suspending code. Each measure pass publishes its constraints into a one-slot
 * shared flow. nextTick waits on that flow for constraints with a nonzero width and height, then
 * turns them into a TargetSize. Until observe has run with such constraints, a waiting nextTick
 * stays suspended.
 */
package app.sync

import app.checks.SizeChecks
import app.constraints.SizeConstraints
import app.functions2.LayoutChild
import app.functions2.LayoutObserver
import app.functions2.MeasureContext
import app.functions2.MeasureOutcome
import app.sizing.Extents
import app.sizing.PixelExtent
import app.sizing.SizeSource
import app.sizing.TargetSize
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

/**
 * Resolves a size from the constraints passed to [observe]. [nextTick] suspends until matching
 * constraints have been published; only the latest constraints are kept.
 */
class TickerSource : SizeSource, LayoutObserver {

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails, and a nextTick called after the emit
     * still sees the stored value.
     */
    @JvmField
    val tickFlow = MutableSharedFlow<SizeConstraints>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override suspend fun nextTick(): TargetSize {
        // Constraints with a zero side are skipped. For example, width 1080 with height
        // Int.MAX_VALUE gives a 1080 px width and an undefined height.
        val tickNanos = tickFlow.first { it.width() != 0 && it.height() != 0 }
        // An unbounded side (Int.MAX_VALUE) stays undefined.
        val width = tickNanos.width().takeIf { it != Int.MAX_VALUE }?.let {
            SizeChecks.checkPx(it)
            PixelExtent(px = it)
        } ?: Extents.undefined
        val height = tickNanos.height().takeIf { it != Int.MAX_VALUE }?.let {
            SizeChecks.checkPx(it)
            PixelExtent(px = it)
        } ?: Extents.undefined
        return TargetSize(width = width, height = height)
    }

    override fun observe(
        scope: MeasureContext,
        coords: LayoutChild,
        tickNanos: Long,
    ): MeasureOutcome {
        // Publishes before measuring. The child is then measured with the same value and placed at
        // the origin of a layout sized to the child.
        tickFlow.tryEmit(SizeConstraints(tickNanos))
        val x = coords.measure(tickNanos)
        return scope.layout(x.width, x.height) { x.place(0, 0) }
    }
}
