@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Runtime calls for code that receives the composer as an argument.
 */
object ComposeRuntime {
    /**
     * Writes [value] into the current node through [block] when the node is new or the value
     * differs from the one remembered last time.
     */
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
        Updater<T>(composer).set(value, block)
    }

    /** As [set]. */
    @JvmStatic
    fun <T, V> update(composer: Composer, value: V, block: T.(V) -> Unit) = set(composer, value, block)

    /** A state holding [value]; as [mutableStateOf]. */
    @JvmStatic
    fun <T> stateOf(value: T): MutableState<T> = mutableStateOf(value)

    /** A state remembered under [composer] that always holds the latest [value]. */
    @JvmStatic
    fun <T> rememberUpdated(value: T, composer: Composer): State<T> =
        runComposable(composer) { rememberUpdatedState(value) }

    /** Runs [block] in a coroutine while in the composition; a new [key] restarts it. */
    @JvmStatic
    fun launchedEffect(composer: Composer, key: Any?, block: suspend CoroutineScope.() -> Unit) {
        runComposable(composer) { LaunchedEffect(key, block) }
    }

    /** The coroutine scope of the current composition, on [context] plus its effect dispatcher. */
    @JvmStatic
    fun createCompositionScope(context: CoroutineContext, composer: Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(context, composer)

    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun <T> derivedStateOf(calculation: () -> T): State<T> = androidx.compose.runtime.derivedStateOf(calculation)

    /** The flow's current value as state; [changed] is the caller's change flags, unused here. */
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> =
        runComposable(composer) { flow.collectAsState() }
}
