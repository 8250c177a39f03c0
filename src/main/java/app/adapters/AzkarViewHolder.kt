/*
 * Holds the dua, time, translation and number text views of an Azkar row; ContentAdapter fills
 * them for every position after the header.
 */
package app.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.compass.R

class AzkarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val duaText = itemView.findViewById<TextView>(R.id.duaText)
    val timeText = itemView.findViewById<TextView>(R.id.timeText)
    val translationText = itemView.findViewById<TextView>(R.id.azkarTranslationText)
    val numberText = itemView.findViewById<TextView>(R.id.numberText)
}
