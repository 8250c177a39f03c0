package app.ads7

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import sdk.AdSdk
import state.AdLoadState

abstract class AdSlot(val id: String, val name: String) {

    var adView: Any? = null

    val stateMutable = MutableStateFlow(AdLoadState.None)
    val state = stateMutable.asStateFlow()
    /**
     * Starts as true, so isLoaded reads true before any load has happened.
     */
    val loadedFlow = MutableStateFlow(true)
    val loaded = loadedFlow.asStateFlow()
    var loadedAt: Long = 0

    val isLoaded: Boolean
        get() = loaded.value

    val currentState: AdLoadState
        get() = state.value

    val needsReload: Boolean
        get() {
            // Throws if the SDK, its config or its apiKey is null; the key itself is not used.
            AdSdk.getInstance()?.config?.apiKey
                ?: throw IllegalStateException("ElrinoAd SDK hasn't initialized")
            // branches follow the declaration order of AdLoadState
            return when (currentState.ordinal) {
                0 -> true
                1 -> false
                // four hours
                2 -> System.currentTimeMillis() - loadedAt > 14400000L
                // Every state except 1 and an unexpired 2 asks for a reload.
                3 -> true
                4 -> true
                else -> throw NoWhenBranchMatchedException()
            }
        }

}
