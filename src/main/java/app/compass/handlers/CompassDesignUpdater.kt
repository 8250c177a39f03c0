package app.compass.handlers

import com.example.compass.models.CompassDesign
import compass.design.state.CompassDesignUiState

class CompassDesignUpdater(
    private val viewModel: CompassViewModel
) {
    /**
     * Only the design changes; isRoyaltyUnlocked comes from the same snapshot that is compared, so
     * a concurrent change to it is not overwritten.
     */
    suspend fun invoke(compassDesign: CompassDesign) {
        val state = viewModel.designState
        // Swap in the new design, retrying if the state changed concurrently.
        do {
            val oldState = state.value
        } while (!state.compareAndSet(oldState, CompassDesignUiState(compassDesign, oldState.isRoyaltyUnlocked)))
    }
}
