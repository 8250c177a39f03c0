/*
 * Holds the verse text view and action icon of one ayat row, which DuaAyatNearbyAdapter fills and
 * shows or hides in mode 1.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.R

class AyatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val ayatText: TextView = itemView.findViewById(R.id.tvAyat)
    val actionIcon: ImageView = itemView.findViewById(R.id.ImageAyat)
}
