/*
 * Caches a last-read verse row's text, label and layout views for MultiTypeListAdapter. It keeps
 * that adapter so the bind step can hand it to the row's click listener; because the adapter is
 * nullable, that step asserts it with !!.
 */
package app.adapters

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.R

class VerseViewHolder2(val adapter: MultiTypeListAdapter?, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val translationText: TextView = itemView.findViewById(R.id.translationText)
    val verseLabel: TextView = itemView.findViewById(R.id.verse_number)
    val itemLayout: ConstraintLayout = itemView.findViewById(R.id.parentLayout)
}
