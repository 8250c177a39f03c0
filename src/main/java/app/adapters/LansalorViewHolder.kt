package app.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.compass.R

/**
 * Views for one Lansalor row: Arabic text and its roman form.
 */
class LansalorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val arabicText = itemView.findViewById<TextView>(R.id.arabicText)
    val romanText = itemView.findViewById<TextView>(R.id.lansalorRomanText)
}
