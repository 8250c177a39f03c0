package app.adapters

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.home.callbacks.DialogClickListener
import com.example.compass.R
import com.example.compass.models.quran.Verse
import com.example.compass.models.quran.VerseTranslation
import prefs.AppPreferences

/**
 * Verses of a chapter or juzz with their translations, one row each. A row's play icon reports
 * its position to onPlayClick, its panel opens the tafseer through onTafseerClick, and the copy
 * and share buttons act on the verse with its translation. The row at scrollPosition (the verse
 * being recited) and the one at animatedPosition are drawn highlighted. Rows take the stored
 * Arabic font ("uthmanichafs" or the default "indopak"), the Arabic and translation sizes in sp
 * and whether translations show.
 */
class VerseAdapter(
    val items: List<Verse>,
    val translations: List<VerseTranslation>,
    val onTafseerClick: (Verse) -> Unit,
    val source: String,
    val verseIndices: List<Int>,
    val onPlayClick: (Int) -> Unit
) : RecyclerView.Adapter<VerseViewHolder>() {

    var scrollPosition: Int = RecyclerView.NO_POSITION
    var animatedPosition: Int = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerseViewHolder =
        VerseViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.rv_verse_item, parent, false))

    override fun getItemCount(): Int = items.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VerseViewHolder, position: Int) {
        val verse = items[position]
        // A translation list shorter than the verses leaves the extra rows untranslated.
        val translation = translations.getOrNull(position) ?: VerseTranslation(verse.chapter, verse.verse, "")
        holder.arabicText.text = verse.text
        holder.numberText.text = verse.verse.toString()
        holder.translationText.text = translation.text
        holder.referenceText.text = "${verse.chapter}:${verse.verse}"
        // In a juzz the label names the chapter whose verses start here.
        holder.labelText.visibility = if (source == "juzz" && verse.verse == 1) View.VISIBLE else View.GONE
        holder.labelText.text = verse.chapter.toString()
        holder.panel.isSelected = position == scrollPosition || position == animatedPosition
        // The reading settings (font and sizes, stored by the settings dialogs) apply to every row
        // as it is bound, so the reader's refreshVerses shows a change at once.
        val settings = AppPreferences.getInstance()
        holder.arabicText.textSize = settings.getInt("arabicFontSize", 28).toFloat()
        holder.translationText.textSize = settings.getInt("translationFontSize", 16).toFloat()
        holder.translationText.visibility = if (settings.getBoolean("isTranslationShow", true)) View.VISIBLE else View.GONE
        holder.arabicText.typeface = if (settings.getString("selectedFont", "indopak") == "uthmanichafs")
            ResourcesCompat.getFont(holder.itemView.context, R.font.dist_kfgqpc_arabic_uthman_taha_naskh_regular) else Typeface.DEFAULT
        holder.icon.setOnClickListener(ItemClickListener(this, position, 7))
        holder.panel.setOnClickListener(DialogClickListener(5, this, verse))
        holder.copyButton.setOnClickListener(VerseActionListener(holder, verse, translation, VerseActionListener.COPY_ACTION))
        holder.shareButton.setOnClickListener(VerseActionListener(holder, verse, translation, VerseActionListener.SHARE_ACTION))
    }
}
