package app.compass.handlers

import app.core3.CompassSettings
import Xe.B_2
import Xe.i0_2

suspend fun collectCompassDesign(viewModel: CompassViewModel) {
    val dataStore = CompassSettings.dataStore
    val flow = B_2(dataStore.data, 1)
    // One CompassDesignUpdater is shared by every value passed to the block.
    val updater = CompassDesignUpdater(viewModel)
    i0_2.j(flow) { updater.invoke(it) }
}
