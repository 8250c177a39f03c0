package app.ads.load

import app.ads.state.AdLoadState
import app.ads7.AdSlot
import kotlinx.coroutines.CoroutineScope

/**
 * A group of ad units of one placement (native, banner or interstitial), tried in order. Each unit
 * has an enabled flag that the remote config sets through d(); the group is ready when one of its
 * units holds an ad of less than four hours.
 */
abstract class AdGroup<T : AdSlot<*>>(@JvmField val a: List<T>, @JvmField val scope: CoroutineScope) {

    val units: List<T> get() = a

    /** Sets the enabled flags of the units, in order. */
    fun d(vararg enabled: Boolean) {
        enabled.forEachIndexed { i, on -> a.getOrNull(i)?.loadedFlow?.value = on }
    }

    /** Ready when a unit is ready, Loading while one loads, else the first unit's state. */
    fun h(): AdLoadState = when {
        a.any { it.currentState == AdLoadState.Ready } -> AdLoadState.Ready
        a.any { it.currentState == AdLoadState.Loading } -> AdLoadState.Loading
        else -> a.firstOrNull()?.currentState ?: AdLoadState.None
    }

    /** Whether a unit holds an ad that needs no reload yet. */
    fun i(): Boolean = a.any {
        it.currentState == AdLoadState.Ready && System.currentTimeMillis() - it.loadedAt <= 14_400_000L
    }

    /** Whether any unit of the group is enabled. */
    fun isLoaded(): Boolean = a.any { it.isLoaded() }
    fun isEnabled(): Boolean = isLoaded()
    fun isReady(): Boolean = i()
}
