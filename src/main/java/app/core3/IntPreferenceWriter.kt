/*
 * Commits the IntPreferenceEdit block built from value through dataStore.edit in one transaction.
 */
package app.core3

import androidx.datastore.preferences.core.edit

private suspend inline fun CompassSettings.IntPreferenceWriter(value: Int) {
    dataStore.edit(IntPreferenceEdit(value))
}
