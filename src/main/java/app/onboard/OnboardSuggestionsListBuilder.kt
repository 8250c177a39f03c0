/*
 * Builds the survey's lazy list from the caller's selected option, callbacks and two mutable UI
 * states. The option rows receive the chosen option, click handler and animation state. The
 * trailing item receives the suggestion state, select and change callbacks and current text.
 */
package app.onboard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.common.DefaultCallback
import app.items.ItemContentTypeLambda
import app.lambdas.ItemKeyLambda
import app.survey.SurveyOption

class OnboardSuggestionsListBuilder(
    val chosenOption: Any,
    val onItemClick: (Any?, Any?) -> Unit,
    val enableAnimation: MutableState<Boolean>,
    val isEnabledSuggestion: MutableState<Boolean>,
    val onSelect: (Any) -> Unit,
    val suggestionContent: String,
    val onChange: (String) -> Unit
) : Function1<LazyListScope, Unit> {

    // One row per survey option, followed by the free-text suggestion item
    override fun invoke(scope: LazyListScope): Unit {
        val items = SurveyOption.entries
        val keyCallback = DefaultCallback(7)
        // The count comes from the same entries list given to the key and content-type lambdas, so
        // rows, keys and types line up index by index.
        val count = items.size
        val itemKey = ItemKeyLambda(28, keyCallback, items)
        val itemContentType = ItemContentTypeLambda(items, 1)
        val optionRow = OptionRow(items, chosenOption, onItemClick, enableAnimation, 0)
        scope.items(count, itemKey, itemContentType, composableLambdaInstance(-1091073711, true, optionRow))
        val listItemRenderer = ListItemRenderer(isEnabledSuggestion, onSelect, suggestionContent, onChange)
        // This fixed key must stay distinct from every option row key, because lazy lists reject
        // duplicate keys.
        scope.item("suggestionContent", content = composableLambdaInstance(1876850518, true, listItemRenderer))
        return Unit
    }
}
