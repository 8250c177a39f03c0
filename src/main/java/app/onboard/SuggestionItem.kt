package app.onboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feedback.FeedbackEntry
import app.survey.SurveyOption
import com.example.compass.R

/**
 * The survey screen: one row per [SurveyOption], an "other" row with its text, and the next
 * button. [chosenOption] holds the chosen entries; [onSelect] gets the "other" flag, [onChange]
 * its text, [onDone] (option, checked) and [onClick] the next tap.
 */
@Composable
fun SuggestionItem(
    enableAnimation: Boolean,
    isEnabledSuggestion: Boolean,
    suggestionContent: String,
    chosenOption: Any,
    onSelect: (Any?) -> Any?,
    onChange: (Any?) -> Any?,
    onDone: (Any?, Any?) -> Any?,
    onClick: () -> Any?,
) {
    val chosen = (chosenOption as? List<*>).orEmpty()
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFFD6E5E5)).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(if (enableAnimation) R.string.survey_title_alt else R.string.survey_title),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF071214),
        )
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth().padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(SurveyOption.entries, key = { it.name }) { option ->
                val checked = chosen.contains(FeedbackEntry(option.name))
                SurveyRow(stringResource(option.resId), checked) { onDone(option, !checked) }
            }
            item("suggestionContent") {
                SurveyRow(stringResource(R.string.survey_option_other), isEnabledSuggestion) {
                    onSelect(!isEnabledSuggestion)
                }
                if (isEnabledSuggestion) {
                    OutlinedTextField(
                        value = suggestionContent,
                        onValueChange = { onChange(it) },
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        label = { Text(stringResource(R.string.survey_other_hint)) },
                    )
                }
            }
        }
        Button(onClick = { onClick() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.onboard_next))
        }
    }
}

@Composable
private fun SurveyRow(label: String, checked: Boolean, onToggle: () -> Unit) {
    val shape = RoundedCornerShape(10.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(2.dp, if (checked) Color(0xFF114E29) else Color.LightGray, shape)
            .background(if (checked) Color(0xFFB4D2D3) else Color.White.copy(alpha = 0.3f), shape)
            .clickable { onToggle() }
            .padding(horizontal = 5.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = { onToggle() })
        Text(label, fontSize = 16.sp, fontWeight = FontWeight(700), color = Color(0xFF071214))
    }
}
