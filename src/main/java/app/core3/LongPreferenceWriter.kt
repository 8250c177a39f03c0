/*
 * Commits the LongPreferenceEdit block built from value through dataStore.edit in one transaction.
 */
package app.core3

import androidx.datastore.preferences.core.edit

private suspend inline fun CompassSettings.LongPreferenceWriter(value: Long) {
    dataStore.edit(LongPreferenceEdit(value))
}
