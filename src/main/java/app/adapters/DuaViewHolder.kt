/*
 * Caches a dua row's number, Arabic, reference, roman and translation texts and its share and copy
 * buttons; ContentAdapter fills them in Dua mode and wires both buttons to DuaActionListener.
 */
package app.adapters

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.compass.R

class DuaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val numberText = itemView.findViewById<TextView>(R.id.numberText)
    val arabicText = itemView.findViewById<TextView>(R.id.duaText)
    val referenceText = itemView.findViewById<TextView>(R.id.referenceText)
    val romanText = itemView.findViewById<TextView>(R.id.romanText)
    val translationText = itemView.findViewById<TextView>(R.id.translationText)
    val shareButton = itemView.findViewById<ImageButton>(R.id.shareButton)
    val copyButton = itemView.findViewById<ImageButton>(R.id.copyButton)
}
