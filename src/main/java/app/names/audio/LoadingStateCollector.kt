package app.names.audio

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass


// Marks the state as dragging from the first press until every pointer is released
suspend fun AwaitPointerEventScope.collectLoadingState(loadingState: ComposableStateHolder) {
    // requireUnconsumed = false still catches a press that the slider or thumb has already
    // consumed.
    awaitFirstDown(requireUnconsumed = false)
    loadingState.isDragging.value = true
    var event = awaitPointerEvent(PointerEventPass.Main)
    // Keep reading events until no pointer is pressed, so multi-finger touches end only on the
    // last release.
    while (event.changes.any { it.pressed }) {
        event = awaitPointerEvent(PointerEventPass.Main)
    }
    loadingState.isDragging.value = false
}
