/*
 * Groups native ad units built from id and name pairs and drives their loading with one of three
 * strategies chosen at construction. findAvailableAd and readyAd read unit states to hand out an
 * ad, and findAvailableAd falls back to the companion's loadAds when no unit qualifies. loadAds
 * launches work on the group's coroutine scope, either on all units at once or on one unit after
 * another until one reports success. destroy and releaseAll drop units' ads and set their state
 * back to None, destroy for every unit and releaseAll only for units whose needsReload() is true.
 */
package app.ads.load

import app.ads.state.AdLoadState
import app.ads7.NativeAdUnit
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import util.LogUtil

class NativeAdGroup(
    ids: Array<Pair<String, String>>,
    private val name: String,
    private val onImpression: (Any?, Any?) -> Unit = { _, _ -> },
    private val onClick: (Any?, Any?) -> Unit = { _, _ -> },
    private val loadMechanism: LoadMechanism = LoadMechanism.LoadAdTimeout,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    private val preferPortrait: Boolean = false,
) : AdGroup<NativeAdUnit>(
    ArrayList(ids.map { (unitId, unitName) ->
        NativeAdUnit(unitId, unitName, preferPortrait)
    }),
    coroutineScope
) {

    // Pause between unit attempts in the sequential strategies; at 0 the loop moves straight to
    // the next unit.
    private val retryDelayMillis = 0L
    private val enabled = true
    private val loadingState = MutableStateFlow(false)

    /**
     * Returns the first ready unit, or a shown one when [loadIfNeeded] is set;
     * starts a new load when none is available.
     */
    fun findAvailableAd(context: Context, loadIfNeeded: Boolean): NativeAdUnit? {
        // Ready units always qualify, and Shown units qualify only when loadIfNeeded is true; the
        // first match in iteration order wins, so with units [Shown, Ready] and loadIfNeeded true
        // the Shown unit is returned.
        a.firstNotNullOfOrNull { unit ->
            if (unit.currentState == AdLoadState.Ready || (loadIfNeeded && unit.currentState == AdLoadState.Shown)) unit
            else null
        }?.let {
            return it
        }

        // Trigger a new load so future calls have available units.
        loadAds(this, context)
        return null
    }

    /** Loads the group's ads (see the companion's loadAds). */
    fun loadAds(context: Context) = loadAds(this, context)

    /** The ready native ad of the group, or null when it has none (its slot stays hidden). */
    fun readyAd(): NativeAd? = a.firstOrNull { it.currentState == AdLoadState.Ready }?.adView

    companion object {

        @JvmStatic
        fun load(group: NativeAdGroup, context: Context) = loadAds(group, context)

        /** Destroys the group's ads, whatever their state. */
        @JvmStatic
        fun destroy(group: NativeAdGroup) {
            // Unlike releaseAll, this clears every unit without checking its state.
            for (unit in group.a) {
                unit.adView?.destroy()
                unit.adView = null
                unit.stateFlow.value = AdLoadState.None
            }
        }

        /**
         * Each unit attempt gets 30 seconds.
         */
        private const val LOAD_TIMEOUT = 30_000L

        /**
         * Loads ads using the group's load mechanism, unless it is already loading or ready.
         */
        @JvmStatic
        fun loadAds(group: NativeAdGroup, context: Context) {
            // A second call while one is in progress, or while i() is true, only logs, so repeated
            // findAvailableAd misses do not stack loads.
            val loadingInProgress = group.h() == AdLoadState.Loading
            if (!loadingInProgress && !group.i()) {
                LogUtil.debug("loadAds: group ", group.name, "NativeAdGroup")

                val scope = group.coroutineScope
                // Wraps the group's click callback in the (String, String) shape passed to each
                // unit.
                val onClick: (String, String) -> Unit = { first, second -> group.onClick(first, second) }

                when (group.loadMechanism) {
                    // Each unit loads in its own coroutine at the same time, so several units can
                    // end up Ready together.
                    LoadMechanism.SameTime -> {
                        Log.d("NativeAdGroup", "loadSameTime")
                        group.a.forEach { unit ->
                            scope.launch {
                                unit.loadAd(
                                    context,
                                    LOAD_TIMEOUT,
                                    group.onImpression,
                                    onClick
                                )
                            }
                        }
                    }

                    // Tries units in order inside one coroutine and stops at the first whose
                    // loadAd returns true; with three units where the second succeeds, the third
                    // is never loaded.
                    LoadMechanism.Alternative -> {
                        Log.d("NativeAdGroup", "loadAlternative")
                        scope.launch {
                            for (unit in group.a) {
                                val loaded = unit.loadAd(
                                    context,
                                    LOAD_TIMEOUT,
                                    group.onImpression,
                                    onClick
                                )
                                if (loaded) break
                                delay(group.retryDelayMillis)
                            }
                        }
                    }

                    // Same ordered sequence as Alternative, but each attempt goes through
                    // loadAdWithTimeout.
                    LoadMechanism.LoadAdTimeout -> {
                        Log.d("NativeAdGroup", "loadAlternativeTimeOut")
                        scope.launch {
                            for (unit in group.a) {
                                val loaded = unit.loadAdWithTimeout(
                                    context,
                                    LOAD_TIMEOUT,
                                    group.onImpression,
                                    onClick
                                )
                                if (loaded) break
                                delay(group.retryDelayMillis)
                            }
                        }
                    }
                }
            } else {
                Log.d(
                    "NativeAdGroup",
                    "loadAds: group ${group.name} is already loading or ready: status=${group.h()}"
                )
            }
        }

        /**
         * Release all units, destroying native ads and resetting state.
         */
        @JvmStatic
        fun releaseAll(group: NativeAdGroup) {
            Log.d("NativeAdGroup", "releaseAll")
            for (unit in group.a) {
                // Only units for which needsReload() is true are released; the rest keep their ad
                // and state.
                if (unit.needsReload()) {
                    Log.d("NativeAdGroup", "destroying native ads ${group.name}")
                    val nativeAd = unit.adView as NativeAd?
                    nativeAd?.destroy()
                    unit.adView = null
                    // Resetting to None lets the unit be loaded again by a later loadAds.
                    unit.stateFlow.value = AdLoadState.None
                }
            }
        }

    }


}
