/*
 * Caches the five views of one rv_chapter_layout row, found once when the holder is built. In mode
 * 0, MixedListAdapter fills them with a favourite's number, names, type line and heart icon.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.R

class ChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val numberText: TextView = itemView.findViewById(R.id.chapterVerseLabel)
    val nameText: TextView = itemView.findViewById(R.id.translationText)
    val detailText: TextView = itemView.findViewById(R.id.chapterSubtitle)
    val secondaryText: TextView = itemView.findViewById(R.id.verse_number)
    val favouriteIcon: ImageView = itemView.findViewById(R.id.platform)
}
