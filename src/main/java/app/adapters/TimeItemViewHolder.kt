/*
 * Caches the label, value and time text views and the separator view of one row, found once when
 * the holder is built so each bind reuses them.
 */
package app.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.R

class TimeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val labelText = itemView.findViewById<TextView>(R.id.labelText)
    val valueText = itemView.findViewById<TextView>(R.id.valueText)
    val timeText = itemView.findViewById<TextView>(R.id.timeText)
    val separator = itemView.findViewById<View>(R.id.separatorView)
}
