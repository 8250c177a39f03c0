package app.ui.listeners

import com.example.compass.activities.ReadLansalor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched on each page change of the lansalor pager (PageChangeCallback kind 0), after
 * screenName is set to the selected dhikr: that dhikr is read again so its counter shows.
 */
class SelectedPageTask(
    private val activity: ReadLansalor,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.lansalorViewModel.openByName(activity.screenName)
    }
}
