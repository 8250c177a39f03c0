/*
 * Feeds a RecyclerView in one of two modes fixed at construction: favourites bound into
 * ChapterViewHolder rows, or prayer rows that PrayerItemBinder fills in PrayerViewHolder rows.
 * Every override branches on viewClassifier. Each shared Any? field is cast back to the type its
 * mode stored, so a field must only be read the way its constructor filled it. In mode 0, a heart
 * tap goes through OptionClickListener, which flips the entity's flag, calls the callback kept in
 * prayerTimes and redraws that row. Callers can swap in a replacement row list through
 * visibleItems.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.chapter.FavouriteEntity
import app.compass.prayertimes.PrayerTimesFragmentCallback
import app.home.callbacks.DialogClickListener
import com.example.compass.R
import com.example.compass.models.PrayerTimesOfDay
import com.example.compass.utility.tryWithoutCatch
import java.util.Locale

/**
 * viewClassifier 0 lists favourites; 1 lists prayer times. The Any? fields hold different things
 * per mode, e.g. in mode 1 context holds a callback and prayerTimes holds PrayerTimesOfDay.
 */
class MixedListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val viewClassifier: Int
    // mode 0: every favourite; mode 1: the day's prayer rows
    val favourites: MutableList<Any?>
    /**
     * Mode 0: the list that getItemCount and onBindViewHolder read, so setting visibleItems to a
     * shorter list shrinks the shown rows without touching favourites. Mode 1: the onTimingClick
     * callback.
     */
    var items: Any?
    val context: Any?
    val listener: Any?
    val prayerTimes: Any?

    constructor(
        context: Context,
        favourites: List<FavouriteEntity>,
        listener: ((FavouriteEntity) -> Unit)?,
        favouriteClickListener: ((FavouriteEntity) -> Unit)?
    ) {
        this.context = context
        // The incoming list is cast, not copied, so favourites, items and the caller's list are
        // one object until visibleItems replaces items.
        this.favourites = favourites as MutableList<Any?>
        this.items = favourites
        this.viewClassifier = 0
        this.listener = listener
        // The heart-tap callback is stored in prayerTimes, not listener, and OptionClickListener
        // reads it from there.
        this.prayerTimes = favouriteClickListener
    }

    constructor(
        listener: PrayerTimesFragmentCallback,
        favouriteClickListener: PrayerTimesFragmentCallback,
        onTimingClick: PrayerTimesFragmentCallback,
        prayerTimes: PrayerTimesOfDay?
    ) {
        this.viewClassifier = 1
        // In this mode, context holds a callback, so onCreateViewHolder must inflate from
        // parent.context rather than cast this field.
        this.context = listener
        // The rows start empty, so mode 1 begins with a count of one row.
        this.favourites = ArrayList<Any?>()
        this.items = onTimingClick
        this.listener = favouriteClickListener
        this.prayerTimes = prayerTimes
    }

    override fun getItemCount(): Int {
        return when(viewClassifier) {
            0 -> (items as List<FavouriteEntity>).size
            else -> favourites.size + 1
        }
    }

    /** Mode 0: the whole favourites list, which the search filters. */
    val allItems: Any? get() = favourites

    /** Mode 0: the rows shown after filtering; mode 1: the callback told the first row's bounds. */
    var visibleItems: Any?
        get() = items
        set(value) { items = value }

    /** Mode 1: the callback told when a prayer is marked done or not. */
    val callbackA: Any? get() = listener

    /** Mode 0: the callback told which favourite was tapped. */
    @Suppress("UNCHECKED_CAST")
    val todayPrayerTimes: ((FavouriteEntity) -> Unit)? get() = listener as ((FavouriteEntity) -> Unit)?

    override fun getItemViewType(position: Int): Int {
        return when(viewClassifier) {
            1 -> {
                // Only position 2 gets type 1, a ComposeView; every other position, such as 0, 1
                // or 3, gets the inflated rv_header_item layout. Mode 0 keeps the default type 0.
                if(position == 2) 1 else 0
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return when(viewClassifier) {
            0 -> {
                // This cast holds only in mode 0, where the first constructor stored a Context in
                // this field.
                val view =
                    LayoutInflater.from((context as Context))
                        .inflate(R.layout.rv_chapter_layout, parent, false)
                ChapterViewHolder(view)
            }
            else -> {
                PrayerViewHolder(
                    when(viewType) {
                        0 -> LayoutInflater.from(parent.context).inflate(R.layout.rv_header_item, parent, false)
                        else -> ComposeView(parent.context)
                    }
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when(viewClassifier) {
            0 -> {
                holder as ChapterViewHolder
                val entity = (items as List<FavouriteEntity>)[position]
                val name: Boolean = entity.category == "juzz"
                val nameEnglish = entity.englishName
                val nameArabic = entity.arabicName
                val chapterNumber = entity.juzzChapterId
                when {
                    name -> {
                        holder.numberText.text = chapterNumber.toString()
                        holder.nameText.text = nameArabic
                        holder.detailText.text = nameEnglish
                        // Both category branches set this visibility, so a recycled row does not
                        // keep the other category's visibility.
                        holder.secondaryText.visibility = View.GONE
                        holder.detailText.isSelected = true
                    }
                    entity.category == "chapter" -> {
                        holder.numberText.text = chapterNumber.toString()
                        holder.nameText.text = nameArabic
                        holder.detailText.text = nameEnglish
                        holder.secondaryText.visibility = View.VISIBLE
                        val locale = Locale.getDefault()
                        // Capitalises the first letter of the type with the default locale, so
                        // type "meccan" with totalVerses 7 gives "Meccan - 7 Verses".
                        val typeText = entity.type.replaceFirstChar { char ->
                            if (char.isLowerCase()) {
                                char.titlecase(locale)
                            } else {
                                char.toString()
                            }
                        }
                        val verses = entity.totalVerses
                        holder.secondaryText.text = "$typeText - $verses Verses"
                        holder.detailText.isSelected = true
                    }
                }

                // The heart is redrawn from isFavourite on each bind, which is how the
                // notifyItemChanged after a toggle shows the new state.
                when(entity.isFavourite) {
                    true -> holder.favouriteIcon.setImageResource(R.drawable.ic_heart)
                    else -> holder.favouriteIcon.setImageResource(R.drawable.ic_heart_outline)

                }
                // A new listener per bind captures this entity and position, so the tap flips the
                // right item and redraws the right row.
                holder.favouriteIcon.setOnClickListener(OptionClickListener(entity, this, position))

                // A tap on the rest of the row goes to DialogClickListener with code 3, this
                // adapter and the entity.
                holder.itemView.setOnClickListener(
                    DialogClickListener(
                        3,
                        this,
                        entity
                    )
                )
            }
            else -> {
                holder as PrayerViewHolder
                // Mode 1 rows are filled by a PrayerItemBinder given this adapter, the position
                // and the holder, which is run through tryWithoutCatch.
                tryWithoutCatch(
                    PrayerItemBinder(
                        this,
                        position,
                        holder
                    )
                )
            }
        }

    }

}
