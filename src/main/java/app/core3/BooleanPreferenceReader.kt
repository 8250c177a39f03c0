/*
 * Reads one store snapshot; a missing isCheckInActivatedKey value counts as true.
 */
package app.core3

import kotlinx.coroutines.flow.first

private suspend inline fun CompassSettings.BooleanPreferenceReader(): Boolean {
    val prefs = dataStore.data.first()
    return prefs[isCheckInActivatedKey] ?: true
}
