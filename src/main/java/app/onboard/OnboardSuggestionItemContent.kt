/*
 * Holds every argument of one SuggestionItem call so Compose can replay that call as a (Composer,
 * Int) lambda.
 */
package app.onboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.util.UiUtils

class OnboardSuggestionItemContent(
    val enableAnimation: Boolean,
    val isEnabledSuggestion: Boolean,
    val suggestionContent: String,
    val chosenOption: Any,
    val onSelect: (Any) -> Unit,
    val onChange: (String) -> Unit,
    val onDone: (Any?, Any?) -> Unit,
    val onClick: () -> Unit,
    val flags: Int
) : (Composer, Int) -> Unit {

    // Re-runs the suggestion item when its recompose scope is invalidated
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed mask is ignored. Instead, the stored flags with the lowest bit set
        // are passed through updateChangedFlags on each replay.
        UiUtils.SuggestionItem(enableAnimation, isEnabledSuggestion, suggestionContent, chosenOption, onSelect, onChange, onDone, onClick, composer, updateChangedFlags(flags or 1))
    }
}
