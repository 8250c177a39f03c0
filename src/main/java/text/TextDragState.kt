package text

import androidx.compose.ui.geometry.Offset

/** Where a selection drag on a text began and where it is now. */
class TextDragState {
    var start: Offset = Offset.Zero
    var end: Offset = Offset.Zero
    var dragging: Boolean = false
}
