/*
 * Immutable UI state pairing a compass design with its isRoyaltyUnlocked flag.
 */
package compass.design.state

import com.example.compass.models.CompassDesign

data class CompassDesignUiState(
    val compassDesign: CompassDesign,
    val isRoyaltyUnlocked: Boolean
)
