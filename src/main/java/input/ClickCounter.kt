package input

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ViewConfiguration

/**
 * Counts taps in a row: a press within the double-tap timeout and touch slop of the previous one
 * adds one, any other press starts again at one.
 */
class ClickCounter(private val viewConfiguration: ViewConfiguration) {
    var clicks = 0
        private set
    private var lastUptime = 0L
    private var lastPosition: androidx.compose.ui.geometry.Offset? = null

    fun update(press: PointerInputChange) {
        val previous = lastPosition
        val near = previous != null && (press.position - previous).getDistance() < viewConfiguration.touchSlop
        clicks = if (near && press.uptimeMillis - lastUptime < viewConfiguration.doubleTapTimeoutMillis) clicks + 1 else 1
        lastUptime = press.uptimeMillis
        lastPosition = press.position
    }
}
