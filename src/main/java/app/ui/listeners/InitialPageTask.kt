package app.ui.listeners

import com.example.compass.activities.ReadLansalor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched once the lansalor pager is filled (LansalorCallback kind 0): the first page's dhikr,
 * already stored as screenName, is read again so its counter shows.
 */
class InitialPageTask(
    private val activity: ReadLansalor,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.lansalorViewModel.openByName(activity.screenName)
    }
}
