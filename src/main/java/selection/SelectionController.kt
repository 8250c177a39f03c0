package selection

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import text.TextDragState

/**
 * Text selection by touch: a long press starts a selection at the finger, dragging moves its end.
 * [onSelectionChange] gets the start and end positions after each change.
 */
class SelectionController(private val onSelectionChange: (start: Offset, end: Offset) -> Unit = { _, _ -> }) {

    suspend fun detectGestures(scope: PointerInputScope, dragState: TextDragState) {
        scope.detectDragGesturesAfterLongPress(
            onDragStart = { position ->
                dragState.start = position
                dragState.end = position
                dragState.dragging = true
                onSelectionChange(position, position)
            },
            onDragEnd = { dragState.dragging = false },
            onDragCancel = { dragState.dragging = false },
            onDrag = { change, amount ->
                change.consume()
                dragState.end += amount
                onSelectionChange(dragState.start, dragState.end)
            }
        )
    }
}
