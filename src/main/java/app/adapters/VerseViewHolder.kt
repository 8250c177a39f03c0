/*
 * Holds the views of one Quran verse row, including its copy and share buttons. Each property is
 * non-null, so a layout missing one of these ids throws while the holder is built.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.R

class VerseViewHolder(val owner: VerseAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val root: ConstraintLayout = itemView.findViewById(R.id.root)
    val icon: ImageView = itemView.findViewById(R.id.icon)
    val arabicText: TextView = itemView.findViewById(R.id.arabic_text)
    val numberText: TextView = itemView.findViewById(R.id.text_verse_number)
    val translationText: TextView = itemView.findViewById(R.id.translation_text)
    val referenceText: TextView = itemView.findViewById(R.id.reference_text)
    val panel: ConstraintLayout = itemView.findViewById(R.id.panel)
    val labelText: TextView = itemView.findViewById(R.id.label_text)
    /**
     * VerseActionListener takes the context of copyButton and shareButton for the clipboard, the
     * toast and the share chooser.
     */
    val copyButton: TextView = itemView.findViewById(R.id.button_copy)
    val shareButton: TextView = itemView.findViewById(R.id.button_share)
    val imageLeft: ImageView = itemView.findViewById(R.id.image_left)
    val imageMiddle: ImageView = itemView.findViewById(R.id.image_middle)
    @JvmField val imageRight: ImageView = itemView.findViewById(R.id.image_right)
}
