@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timesource

import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlin.time.TimeSource.Monotonic.ValueTimeMark

/**
 * A [TimeSource] backed by the JVM's monotonic [System.nanoTime] clock, read through [SystemTimeSource].
 */
public object MonotonicTimeSource: TimeSource {
    /**
     * Reads SystemTimeSource's offset, so marks from both sources share one origin and scale.
     */
    override fun markNow(): TimeMark = ValueTimeMark(SystemTimeSource.elapsedNanos())

    override fun toString(): String = SystemTimeSource.toString()
}
