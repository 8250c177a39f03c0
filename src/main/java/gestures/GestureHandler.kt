package gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import input.ClickCounter
import selection.SelectionController

/** Handles one whole touch gesture, from the first press until every pointer is up. */
interface GestureHandler {
    suspend fun AwaitPointerEventScope.handleGesture(clickCounter: ClickCounter, selectionController: SelectionController)
}
