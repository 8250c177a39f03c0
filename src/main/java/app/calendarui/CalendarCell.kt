package app.calendarui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import calendar.CalendarCategory
import calendar.CalendarDay
import calendar.CalendarMode

/**
 * One day of the calendar grid: the day number of the leading calendar ([mode]) over the other
 * calendar's number. The chosen day is filled, today and highlighted days (fasting or event days of
 * [category]) are tinted.
 */
object CalendarCell {
    @Composable
    fun render(category: CalendarCategory, mode: CalendarMode, isChosen: Boolean, item: CalendarDay, onDayClick: () -> Unit) {
        val primary = if (mode == CalendarMode.HIJRI) item.hijriDay else item.dayOfMonth
        val secondary = if (mode == CalendarMode.HIJRI) item.dayOfMonth else item.hijriDay
        val fill = when {
            isChosen -> Color(0xFF2E7D5B)
            item.isHighlighted() && category != CalendarCategory.PRAYER -> Color(0x664CAF50)
            item.isToday -> Color(0x33FFFFFF)
            else -> Color.Transparent
        }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .background(fill, CircleShape)
                .clickable(onClick = onDayClick)
                .padding(6.dp)
        ) {
            Text(primary.toString(), color = Color.White, fontSize = 16.sp)
            Text(secondary.toString(), color = Color(0x99FFFFFF), fontSize = 10.sp)
        }
    }
}
