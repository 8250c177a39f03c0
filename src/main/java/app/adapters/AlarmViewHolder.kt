/*
 * Holds one sehri alarm row's views: its title, the time text AlarmClickListener shows or hides,
 * and the switch driving the alarm.
 */
package app.adapters

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.R

class AlarmViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView = itemView.findViewById(R.id.row_1_title)
    val time: TextView = itemView.findViewById(R.id.time_sehri)
    val toggle: SwitchCompat = itemView.findViewById(R.id.toggle)
}
