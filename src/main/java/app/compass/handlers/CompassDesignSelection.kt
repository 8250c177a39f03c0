package app.compass.handlers

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.core3.CompassSettings
import com.example.compass.models.CompassDesign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stores the design picked on the compass design screen. The view model's collector
 * (collectCompassDesign) reads the store and carries the new design into designState.
 */
fun CompassViewModel.selectDesign(design: CompassDesign) {
    viewModelScope.launch(Dispatchers.IO) {
        CompassSettings.dataStore.edit { it[CompassSettings.compassDesignKey] = design.name }
    }
}
