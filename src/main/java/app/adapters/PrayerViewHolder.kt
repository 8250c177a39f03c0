/*
 * Holds one prayer row's views; every lookup is nullable, so a layout lacking an id leaves that
 * property null. row and rowBackground both look up R.id.row, so they are the same view.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.R

class PrayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView? = itemView.findViewById(R.id.prayerIcon)
    val title: TextView? = itemView.findViewById(R.id.row1Title)
    val time: TextView? = itemView.findViewById(R.id.row1Time)
    val alarmButton: ImageButton? = itemView.findViewById(R.id.alarmButton)
    val doneButton: ImageButton? = itemView.findViewById(R.id.doneButton)
    val row: ViewGroup? = itemView.findViewById(R.id.row)
    val rowBackground: ViewGroup? = itemView.findViewById(R.id.row)
}
