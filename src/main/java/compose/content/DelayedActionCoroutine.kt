package compose.content

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class DelayedActionCoroutine(
    private val state: SheetState,
    private val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // action runs only after state.hide() returns; if it throws, action is skipped.
        state.hide()
        action()
    }
}
