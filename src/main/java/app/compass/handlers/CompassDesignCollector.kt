/*
 * Collects the settings DataStore and maps the design key from each preferences snapshot through
 * CompassDesign.valueOfOrDefault. Each result is handed to a CompassDesignUpdater for the view
 * model, and this call suspends for as long as collection runs.
 */
package app.compass.handlers

import app.core3.CompassSettings
import com.example.compass.models.CompassDesign
import kotlinx.coroutines.flow.map

suspend fun collectCompassDesign(viewModel: CompassViewModel) {
    val dataStore = CompassSettings.dataStore
    val flow = dataStore.data.map { CompassDesign.valueOfOrDefault(it[CompassSettings.compassDesignKey]) }
    val updater = CompassDesignUpdater(viewModel)
    flow.collect { updater.invoke(it) }
}
