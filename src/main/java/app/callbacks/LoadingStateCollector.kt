package app.callbacks

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

class LoadingStateCollector(private val owner: AudioPlayerState?)
{
    // Keeps the owner marked as pressed from the first touch until every pointer is released
    suspend fun AwaitPointerEventScope.collect() {
        // Passing requireUnconsumed = false lets the press register even if another handler
        // already consumed the down event.
        awaitFirstDown(requireUnconsumed = false)
        owner?.isPressed?.value = true
        // Waits until no pointer is still down, so the flag stays true during multi-touch.
        do {
            val event = awaitPointerEvent(PointerEventPass.Main)
        } while (event.changes.any { it.pressed })
        owner?.isPressed?.value = false
    }
}
