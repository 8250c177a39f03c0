/*
 * Looks up one event row's views by id once per inflated row. EventAdapter then sets the title,
 * subtitle, hijri and holiday texts, swaps rootLayout's background for selection, and attaches
 * clicks to rootLayout and actionIcon.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.R

class EventViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.tvTitle)
        val subtitleView = itemView.findViewById<TextView>(R.id.tvLocation)
        val hijriView = itemView.findViewById<TextView>(R.id.tvValue)
        val holidayView = itemView.findViewById<TextView>(R.id.tvDate)
        val actionIcon = itemView.findViewById<ImageView>(R.id.ivLocation)
        val rootLayout = itemView.findViewById<ConstraintLayout>(R.id.itemLayout)
        val divider = itemView.findViewById<View>(R.id.divider)
    }
