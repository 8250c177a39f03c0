/*
 * Reads one store snapshot; a missing isMigratedKey value counts as false.
 */
package app.core3

import kotlinx.coroutines.flow.first

private suspend inline fun CompassSettings.FlagPreferenceReader(): Boolean {
    val prefs = dataStore.data.first()
    return prefs[isMigratedKey] ?: false
}
