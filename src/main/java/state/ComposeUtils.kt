package state

import androidx.compose.runtime.MutableState

/** State helpers usable outside composition. */
object ComposeUtils {
    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}
