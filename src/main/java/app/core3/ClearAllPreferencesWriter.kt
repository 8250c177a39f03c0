/*
 * Passes the ClearAllPreferencesEdit block to dataStore.edit, committing it as one transaction.
 */
package app.core3

import androidx.datastore.preferences.core.edit

private suspend inline fun CompassSettings.ClearAllPreferencesWriter() {
    dataStore.edit(ClearAllPreferencesEdit())
}
