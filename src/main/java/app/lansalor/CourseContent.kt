package app.lansalor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow
import runtime.ComposeRuntime

/**
 * Compose state helpers for the screen content lambdas, which call them with the composer as an
 * argument.
 */
object CourseContent {
    /** The flow's current value as state, read again whenever the flow emits. */
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> =
        ComposeRuntime.collectAsState(flow, composer, 0)
}
