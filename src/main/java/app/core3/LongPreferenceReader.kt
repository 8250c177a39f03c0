/*
 * Reads one store snapshot; returns lastCheckedInEpochDayKey, or 0L when the key is absent.
 */
package app.core3

import kotlinx.coroutines.flow.first

private suspend inline fun CompassSettings.LongPreferenceReader(): Long {
    val prefs = dataStore.data.first()
    return prefs[lastCheckedInEpochDayKey] ?: 0L
}
