/*
 * Shows one cell per day, where the adapter position is the epoch day number, and marks the
 * selected day and today. Binding turns the position into a LocalDate, fills the weekday and
 * day-of-month texts held by DayViewHolder, and picks a tint and a background. A tap moves
 * selectedDay, redraws the old and new cells, then reports the position through onDayClick.
 */
package app.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.example.compass.R
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

class CalendarAdapter : RecyclerView.Adapter<DayViewHolder>() {
    var selectedDay: Int = 0
    var onDayClick: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        // Returning Int.MAX_VALUE gives every epoch day from 0 upward a cell, so position 19000
        // binds LocalDate.ofEpochDay(19000).
        return Int.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_day_compact, parent, false)
        return DayViewHolder(view)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val date = LocalDate.ofEpochDay(position.toLong())

        holder.weekdayView.text = date.dayOfWeek.getDisplayName(

            TextStyle.SHORT,
            Locale.getDefault()
        )

        holder.dayView.text = date.dayOfMonth.toString()

        val isSelected = selectedDay == position
        val isToday = position == LocalDate.now().toEpochDay().toInt()

        // Selection is checked first, so a selected today gets the white tint and the selected
        // background instead of the today style.
        val (tint, bgResId) = when {
            isSelected -> Color.WHITE to R.drawable.bg_calendar_selected
            isToday -> 0xFF114E29.toInt() to R.drawable.bg_calendar_today
            else -> 0xFF868686.toInt() to R.drawable.bg_calendar_normal
        }


        val tvWeekday = holder.weekdayView
        val tvDay = holder.dayView
        val container = holder.container

        tvWeekday.setTextColor(tint)
        tvDay.setTextColor(tint)
        container.background = ContextCompat.getDrawable(container.context, bgResId)

        container.setOnClickListener {
            // The tapped day becomes the selection: the old and the new day are redrawn.
            val previousDay = selectedDay
            selectedDay = position
            // The old position is redrawn to drop its highlight; on a repeat tap both calls hit
            // the same cell.
            notifyItemChanged(previousDay)
            notifyItemChanged(position)
            onDayClick?.invoke(position)
        }
    }
}
