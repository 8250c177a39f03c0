/*
 * Returns the size of the value stored under checkedInDaysKey, or 0 when unset.
 */
package app.core3

import kotlinx.coroutines.flow.first

private suspend inline fun CompassSettings.IntPreferenceReader(): Int {
    val prefs = dataStore.data.first()
    return prefs[checkedInDaysKey]?.size ?: 0
}
