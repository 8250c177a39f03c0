/*
 * Stores the given design by committing the DesignPreferenceEdit block through dataStore.edit in
 * one transaction.
 */
package app.core3

import androidx.datastore.preferences.core.edit
import com.example.compass.models.CompassDesign

private suspend inline fun CompassSettings.DesignPreferenceWriter(design: CompassDesign) {
    dataStore.edit(DesignPreferenceEdit(design))
}
