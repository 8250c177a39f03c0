/*
 * Holds the day cell's container and its two text views, found once per inflated view so that
 * CalendarAdapter can rebind without looking them up again.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.R

class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container = itemView.findViewById<ViewGroup>(R.id.dayContainer)
    val weekdayView = itemView.findViewById<TextView>(R.id.textWeekday)
    val dayView = itemView.findViewById<TextView>(R.id.textDay)
}
