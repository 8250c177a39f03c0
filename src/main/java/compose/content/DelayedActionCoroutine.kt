package compose.content

import app.compass.ui.f1_2
import kotlinx.coroutines.CoroutineScope

class DelayedActionCoroutine(
    private val state: f1_2,
    private val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // action runs only after state.b() returns; if it throws, action is skipped.
        state.b()
        action()
    }
}
