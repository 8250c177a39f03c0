/*
 * Runs as a pointer-input block, a suspending function of PointerInputScope, and picks one of
 * three gesture patterns from kind. It casts first and second to the types that pattern needs.
 * Kind 0 totals a horizontal drag and steps a shared image index, and kind 1 hands the scope and a
 * drag state to a selection controller. Any other kind runs a gesture handler once per gesture
 * with a click counter. If kind does not match the argument types, a ClassCastException is thrown
 * when the block first runs.
 */
package compass.ui.actions

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.example.compass.models.HistoricDetailModel
import gestures.GestureHandler
import input.ClickCounter
import kotlinx.coroutines.coroutineScope
import selection.SelectionController
import text.TextDragState

/**
 * Consolidates anonymous PointerInputEventHandler objects.
 * Each kind handles a different pointerInput scope pattern.
 */
class DetailPointerHandler(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        when (kind) {
            0 -> {
                val stateHolder = first as MutableIntState
                val detail = second as HistoricDetailModel
                // Holds the net horizontal movement of the current drag. It is reset at each drag
                // start, so only the latest drag's direction decides the step.
                var dragAmount = 0f
                detectHorizontalDragGestures(
                    onDragStart = { dragAmount = 0f },
                    onDragEnd = {
                        // A swipe to the left shows the next image, a swipe to the right the previous one.
                        val lastIndex = detail.imageList.lastIndex
                        if (dragAmount < 0 && stateHolder.intValue < lastIndex) {
                            // For example, with three images (lastIndex 2) and index 1, deltas of
                            // -30 and +10 sum to -20 and move the index to 2. A further left swipe
                            // at index 2 does nothing.
                            stateHolder.intValue++
                        } else if (dragAmount > 0 && stateHolder.intValue > 0) {
                            // The check against 0 keeps the index from going negative. A net drag
                            // of exactly zero changes nothing.
                            stateHolder.intValue--
                        }
                    },
                    onHorizontalDrag = { _, delta -> dragAmount += delta }
                )
            }
            1 -> {
                val selectionController = first as SelectionController
                val dragState = second as TextDragState
                // coroutineScope returns only after every coroutine started inside it has
                // finished.
                coroutineScope {
                    selectionController.detectGestures(scope, dragState)
                }
            }
            else -> {
                // The counter is created once for each run of this block, outside
                // awaitEachGesture, so all gestures handled here share it.
                val clickCounter = ClickCounter(viewConfiguration)
                val selectionController = second as SelectionController
                val gestureHandler = first as GestureHandler
                // Repeats the block for each gesture, waiting until all pointers are up before
                // starting the next one.
                awaitEachGesture {
                    with(gestureHandler) { handleGesture(clickCounter, selectionController) }
                }
            }
        }
    }
}
