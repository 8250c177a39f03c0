package app.ads.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer that hands each event, with its owner, to [onEvent]. [kind] tells the users
 * apart (0: an observer added for the time a composable stays in the composition).
 */
class LifecycleObserverAdapter(private val onEvent: Function2<*, *, *>, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        @Suppress("UNCHECKED_CAST")
        (onEvent as (LifecycleOwner, Lifecycle.Event) -> Any?).invoke(source, event)
    }
}
