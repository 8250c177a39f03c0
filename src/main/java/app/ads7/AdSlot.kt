package app.ads7

import app.ads.state.AdLoadState
import app.sdk.AdSdk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One ad unit of a group (native, banner or interstitial): its id and event name, the loaded ad
 * (adView), its load state and its enabled flag (loadedFlow, set by the group's remote flags).
 */
abstract class AdSlot<T>(@JvmField val unitId: String, @JvmField val name: String) {

    val slotId: String get() = unitId
    val slotName: String get() = name
    val id: String get() = unitId

    var adView: T? = null

    @JvmField
    val state = MutableStateFlow(AdLoadState.None)
    val stateMutable: MutableStateFlow<AdLoadState> get() = state
    val stateFlow: MutableStateFlow<AdLoadState> get() = state
    val stateReadOnly = state.asStateFlow()
    /**
     * Starts as true, so isLoaded reads true before any load has happened.
     */
    val loadedFlow = MutableStateFlow(true)
    val loaded = loadedFlow.asStateFlow()
    var loadedAt: Long = 0

    /** The unit's enabled flag (remote config). */
    fun isLoaded(): Boolean = loaded.value
    fun isEnabled(): Boolean = loaded.value

    val currentState: AdLoadState
        get() = state.value

    fun needsReload(): Boolean {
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
