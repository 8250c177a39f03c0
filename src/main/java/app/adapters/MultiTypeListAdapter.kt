/*
 * Drives a RecyclerView whose single row kind is picked by the constructor: 0 shows last-read
 * verses, 1 playback speeds, 2 app background images and 3 reciters. onCreateViewHolder inflates
 * that kind's layout, and onBindViewHolder hands the holder to the matching bind method, which
 * casts items back to the element type its constructor took. The selected speed, background and
 * reciter are read from QuranPak.playbackSpeed, the "currentTheme" preference and
 * RecitationHandler.reciterName only at bind time, so rows must be rebound to show a change.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DispatchAction
import app.database.query.LastReadEntity
import prefs.AppPreferences
import app.home.callbacks.DialogClickListener
import app.learning.ui.MultiLambda
import app.quran.settings.ThemeClickListener
import app.ui.QuranFragmentCallback
import com.example.compass.R
import com.example.compass.activities.QuranPak
import com.example.compass.models.quran.RecitationModel
import com.example.compass.utility.RecitationHandler

class MultiTypeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kind for the whole adapter, set once by the constructor. It is unrelated to the
     * per-position view type that RecyclerView passes to onCreateViewHolder.
     */
    val viewType: Int
    val items: List<Any?>
    /**
     * Holds whichever callback the constructor got, typed as Function<*> so one field fits all
     * five constructors; no bind method here reads it.
     */
    val listener: Function<*>

    internal constructor(items: List<Any?>, listener: QuranFragmentCallback) {
        this.items = items
        this.viewType = 0
        this.listener = listener
    }

    /**
     * Also builds speed rows (viewType 1), but reports through a DispatchAction instead of a
     * lambda.
     */
    constructor(items: List<Any?>, action: DispatchAction){
        this.items = items
        this.viewType = 1
        this.listener = action
    }

    /**
     * Playback speeds handed to a lambda: a tap stores the speed in QuranPak.playbackSpeed (see
     * ItemClickListener), then onSpeedPicked gets it.
     */
    constructor(items: List<Float>, onSpeedPicked: (Float) -> Unit) {
        this.items = items
        this.viewType = 1
        this.listener = { onSpeedPicked(QuranPak.playbackSpeed) }
    }

    /**
     * Items are drawable resource ids of app backgrounds, shown as viewType 2.
     */
    constructor(items: ArrayList<Any?>, listener:(Int) -> Unit) {
        this.items = items
        this.viewType = 2
        this.listener = listener
    }

    /**
     * Items are RecitationModel entries, shown as viewType 3 cards.
     */
    constructor(reciterList: ArrayList<Any?>, listener: MultiLambda) {
        this.items = reciterList
        this.viewType = 3
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> (items as List<Float>).size
            2 -> (items as ArrayList<Int>).size
            else -> (items as ArrayList<RecitationModel>).size
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Branches on this.viewType because the parameter of the same name shadows the field. With
        // getItemViewType not overridden, that parameter is 0 for every row.
        return when (this.viewType) {
            0 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_verse, parent, false)
                // The holder keeps this adapter so bindVerseHolder can pass it to
                // DialogClickListener.
                VerseViewHolder2(this, view)
            }
            1 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.rv_speed_item, parent, false)
                HeaderViewHolder(view)
            }
            2 -> {
                val view =
                    LayoutInflater.from(parent.context)
                    .inflate(R.layout.app_background_item, parent, false)
                HomeItemViewHolder(this, view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_row_layout, parent, false)
                CardViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ){
        // Each holder cast matches the holder that onCreateViewHolder built for the same viewType.
        when (viewType) {
            0 -> bindVerseHolder(holder as VerseViewHolder2, position)
            1 -> bindHeaderHolder(holder as HeaderViewHolder, position)
            2 -> bindHomeItemHolder(holder as HomeItemViewHolder, position)
            else -> bindCardHolder(holder as CardViewHolder, position)
        }
    }

    private fun bindVerseHolder(
        holder: VerseViewHolder2,
        position: Int
    ) {
        // Only rows built from a list of LastReadEntity fit this cast.
        val verse = items[position] as LastReadEntity
        val verseText = verse.englishName
        holder.translationText.text = verseText
        // readingIndex is zero-based, so index 0 is shown as "verse 1".
        val verseLabelValue = "verse ${verse.readingIndex + 1}"
        holder.verseLabel.text = verseLabelValue
        // Passes code 2 with the holder's adapter and the verse. The !! holds for holders from
        // onCreateViewHolder, which passes this adapter.
        val click = DialogClickListener(
            2,
            holder.adapter!!,
            verse
        )
        holder.itemLayout.setOnClickListener(click)
    }

    private fun bindHeaderHolder(holder: HeaderViewHolder, position: Int) {
        // Items may be any Number; converting with toFloat makes 1 show as "1.0x" and 1.5 as
        // "1.5x".
        holder.headerText.text = "${(items[position] as Number).toFloat()}x"
        // Highlights only the row whose value equals QuranPak.playbackSpeed exactly. Both branches
        // set background and colour, so a recycled row loses an old highlight.
        if(QuranPak.playbackSpeed == (items[position] as Number).toFloat()){
            holder.headerText.setBackgroundResource(R.drawable.rv_speed_selected)
            holder.headerText.setTextColor(
                ContextCompat.getColor(
                    holder.headerText.context,
                    R.color.white
                )
            )
        } else {
            holder.headerText.setBackgroundResource(android.R.color.transparent)
            holder.headerText.setTextColor(
                ContextCompat.getColor(
                    holder.headerText.context,
                    R.color.viewer_app_theme_text_color
                )
            )
        }
        // Taps go to ItemClickListener with this adapter, the position and code 4.
        holder.headerText.setOnClickListener(
            ItemClickListener(
                this,
                position,
                4
            )
        )
    }

    private fun bindHomeItemHolder(holder: HomeItemViewHolder, position: Int) {
        // Each item is a drawable resource id, shown directly as the preview image.
        val themeId = (items as ArrayList<Int>)[position]
        holder.icon.setImageResource(themeId)
        val appPreferences = AppPreferences.getInstance()
        // With no stored theme, main_bg_13 counts as current, so the row holding that id shows as
        // selected.
        val applicationBackground = appPreferences.getInt(
            "currentTheme",
            R.drawable.main_bg_13
        )
        val divider = holder.divider
        val arrow = holder.arrow
        val root = holder.root
        val text = holder.text

        // Both branches set all four views, so a recycled row does not keep another row's selected
        // look.
        if(applicationBackground == themeId) {
            root.setBackgroundResource(R.drawable.app_cat_item_bg_selector)
            text.setBackgroundResource(R.drawable.selected_option_bg)
            text.text = text.context.getString(R.string.selected)
            arrow.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
        } else {
            root.setBackgroundResource(R.drawable.item_prefs_background_selector)
            text.setBackgroundResource(R.drawable.option_text_bg)
            text.text = text.context.getString(R.string.select)
            arrow.visibility = View.GONE
            divider.visibility = View.GONE
        }
        // ThemeClickListener gets the position, the drawable id and the holder's owner.
        root.setOnClickListener(
            ThemeClickListener(
                position,
                themeId,
                holder.owner
            )
        )
    }

    private fun bindCardHolder(holder: CardViewHolder, position: Int) {
        val reciterImage = holder.image
        // Entries are cast to nullable RecitationModel and asserted with !!, so a null entry
        // throws here.
        reciterImage.setImageResource(
            (items as ArrayList<RecitationModel?>)
                .get(position)!!
                .resIdIcon
        )

        val title = holder.title
        title.text =
            items
                .get(position)!!.name

        val selectedReciter =
            RecitationHandler.reciterName
        val container =
            holder.container
        val imageView = holder.actionButton
        // A reciter counts as selected when its name equals RecitationHandler.reciterName. Names
        // are compared, not objects, so two entries with the same name would both show as
        // selected.
        if (selectedReciter == items.get(position)!!.name) {
            imageView.visibility = View.VISIBLE
            container.setBackgroundResource(R.drawable.app_cat_item_bg_selector)
        } else {
            imageView.visibility = View.GONE
            container.setBackgroundResource(R.drawable.item_prefs_background_selector)
        }

        // Taps go to ItemClickListener with this adapter, the position and code 9.
        holder.itemView.setOnClickListener(ItemClickListener(this, position, 9))

    }

}
