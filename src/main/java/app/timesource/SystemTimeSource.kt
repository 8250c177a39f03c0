/*
 * A TimeSource whose marks count nanoseconds from System.nanoTime, measured from the moment this
 * object is initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timesource

import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlin.time.TimeSource.Monotonic.ValueTimeMark

/** Backed by [System.nanoTime]. */
public object SystemTimeSource : TimeSource {
    /**
     * Read once when the object is initialized. Every later reading is the difference from this
     * value.
     */
    private val startNanos: Long = System.nanoTime()

    // Nanoseconds elapsed since this object was initialized.
    public fun elapsedNanos(): Long = System.nanoTime() - startNanos
    override fun markNow(): TimeMark = ValueTimeMark(elapsedNanos())
    override fun toString(): String = "TimeSource(System.nanoTime())"
}
