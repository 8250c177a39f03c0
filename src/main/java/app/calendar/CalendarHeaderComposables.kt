package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import calendar.CalendarMode

/** The top slot of the calendar screen; it holds nothing of its own. */
@Composable
fun CompassEmptyScreenWrapper() {
    Box(modifier = Modifier.fillMaxWidth())
}

/** Shows which calendar leads the screen: the leading one is highlighted. */
@Composable
fun CalendarSwtichComponentWithPreference(mode: CalendarMode) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        ModeLabel("Hijri", mode == CalendarMode.HIJRI)
        ModeLabel("Gregorian", mode == CalendarMode.GREGORIAN)
    }
}

@Composable
private fun ModeLabel(text: String, selected: Boolean) {
    Text(
        text,
        color = if (selected) Color.White else Color(0x99FFFFFF),
        fontSize = 14.sp,
        modifier = Modifier
            .background(if (selected) Color(0xFF2E7D5B) else Color.Transparent, RoundedCornerShape(12.dp))
            .padding(horizontal = 10.dp, vertical = 4.dp)
    )
}

/** The Hijri day adjustment (for example "+1"); [modifier] carries the tap that opens its dialog. */
@Composable
fun HijriDiffComponent(text: String, modifier: Modifier = Modifier) {
    Text(
        text,
        color = Color.White,
        fontSize = 14.sp,
        modifier = modifier
            .background(Color(0x33FFFFFF), RoundedCornerShape(12.dp))
            .padding(horizontal = 10.dp, vertical = 4.dp)
    )
}
