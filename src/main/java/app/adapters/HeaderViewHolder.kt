/*
 * Caches the one text view of an rv_speed_item row, where MultiTypeListAdapter writes a speed such
 * as "1.5x".
 */
package app.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.R

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val headerText: TextView = itemView.findViewById(R.id.speedText)
}
