/*
 * Drives three RecyclerView screens from one adapter: the constructor picks mode and decides what
 * owner, items, selectedDate and cache hold, and each callback casts those shared fields by mode.
 * Category rows come from cache, so AdapterFilter can swap in a filtered list. Language rows
 * highlight the current choice and report taps through DialogClickListener. Alarm rows show a
 * reversed date, enable the toggle only for today or later, and reflect an alarm time stored in
 * AppPreferences. Reading a field under the wrong mode fails with ClassCastException.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.compass.wrapper.DuaCategoryClickListener
import app.home.callbacks.DialogClickListener
import prefs.AppPreferences
import com.example.compass.R
import com.example.compass.activities.DuaCategories
import com.example.compass.activities.RamazanAlarm
import com.example.compass.models.DuaCategoryModel
import com.example.compass.models.LanguageModel
import com.example.compass.prayer_times_models.Datetime
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CategoryLanguageDateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0 = dua categories, 1 = languages, 2 = ramazan alarm dates
    val mode: Int
    // the DuaCategories / RamazanAlarm screen, or the language selection callback
    val owner: Any
    /**
     * This is the full list for every mode. In mode 0, rows and counts come from cache, so this
     * stays the unfiltered set that AdapterFilter searches.
     */
    val items: ArrayList<*>
    // languages: selected language code; alarm: today's date; categories: click listener
    var selectedDate: Any? = null
    // categories: filtered list; languages: context; alarm: date format
    var cache: Any? = null
    // languages: the selection callback held in owner
    @Suppress("UNCHECKED_CAST")
    val context: (Any) -> Unit get() = owner as (Any) -> Unit

    /**
     * cache starts as the same list as items, so every category shows until a search replaces it.
     */
    constructor(context: DuaCategories, data: ArrayList<DuaCategoryModel>, itemClickListener: DuaCategoryClickListener){
        this.mode = 0
        this.owner = context
        this.items = data
        this.selectedDate = itemClickListener
        this.cache = data
    }
 /**
  * Today is formatted with the same pattern that onBindViewHolder uses to parse gregorian, so the
  * two can be compared as plain strings.
  */
 constructor(context: RamazanAlarm, list: ArrayList<Datetime>) {
        this.mode = 2
        this.owner = context
        this.items = list
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        this.cache = format
        selectedDate = format.format(Date())
    }
    /**
     * An empty selectedDate means no language is chosen yet, which makes onBindViewHolder
     * highlight row 0. cache stays null until onCreateViewHolder stores the parent context.
     */
    constructor(list: ArrayList<LanguageModel>, ifSelectAny: (selectedLang: Any?) -> Any?){
        this.mode = 1
        this.items = list
        this.owner = ifSelectAny
        selectedDate = ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                CategoryViewHolder(LayoutInflater.from(owner as DuaCategories).inflate(R.layout.category_item, parent,false))
            }

            1 -> {
                 val view = LayoutInflater.from(parent.context).inflate(R.layout.button_item, parent, false)
                 // Each new row overwrites cache with the parent's context. LottieItemViewHolder
                 // receives this adapter, which is read back later as holder.adapter.
                 cache = parent.context
                 LottieItemViewHolder(this, view)
             }
            else -> {
                AlarmViewHolder(
                    LayoutInflater.from(owner as RamazanAlarm).inflate(
                        R.layout.alarm_item,
                        parent,
                        false)
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(mode){
     0 -> { val holder = (holder as CategoryViewHolder)
                    val categoryList = cache as ArrayList<DuaCategoryModel>
                    holder.iconView.setImageResource(categoryList[position].categoryIcon)
                    holder.titleView.text = categoryList[position].categoryName
                    holder.container.setOnClickListener(ItemClickListener(this, position, 2))
                }
            1 -> { val holder = (holder as LottieItemViewHolder)
                     val lang = items[position] as LanguageModel
                        val status = lang.langIcon
                        val layout = (holder).rootLayout
                        val statusView = (holder).statusText
                        val lotie = (holder).animationView
                            // A langIcon of 0 marks a row that shows only statusText, with the
                            // language layout and animation hidden.
                            if (status == 0) {
                                statusView.visibility = View.VISIBLE
                                layout.visibility = View.GONE
                                lotie.visibility = View.GONE
                             } else {
                                statusView.visibility = View.GONE
                                layout.visibility = View.VISIBLE
                                val iconById = lang.langIcon
                                holder.iconView.setImageResource(iconById)
                                holder.titleText.text = lang.langName
                                holder.subtitleText.text = lang.langHint
                                 val adapter = holder.adapter!!
                                // For example, with selectedDate empty, row 0 gets the card
                                // background and the animation. Once selectedDate equals a row's
                                // langCode, that row gets dullWhite and the others get white.
                                if ((adapter.selectedDate as String).isEmpty() && position == 0){
                                    holder.itemLayout.setBackgroundResource(R.drawable.prayer_description_card)
                                    lotie.visibility = View.VISIBLE
                                }else {
                                    lotie.visibility = View.GONE
                                    if (adapter.selectedDate as String == lang.langCode)
                                        holder.itemLayout.setBackgroundResource(R.color.dullWhite)
                                    else {
                                        holder.itemLayout.setBackgroundResource(R.color.white)
                                    }
                                }
                                holder.itemView.setOnClickListener(DialogClickListener(1, adapter, lang))
                             }
            }
            else -> {
                          val holder = holder as AlarmViewHolder
                          // The time is hidden first because a recycled holder may still show an
                          // earlier row's time; the stored-alarm check below sets the final state.
                          holder.time.visibility = View.GONE
                          val languageList = items as ArrayList<Datetime>
                          // A gregorian string splits into year, month and day and is shown
                          // reversed as day-month-year. Fewer than three parts would throw.
                          val date = languageList[position].date.gregorian.split("-")
                          val label = date[2] + "-" + date[1] + "-" + date[0]
                          holder.title.text = label

                         // The toggle is enabled only for a date later than now or equal to
                         // today's string. Today needs the string check because its parsed
                         // midnight is already past.
                         val milis =  (cache as SimpleDateFormat).parse( languageList[position].date.gregorian)
                         if (milis != null) {
                         holder.toggle.isEnabled =
                                milis.after(Date()) || languageList[position].date.gregorian == selectedDate as String
                         }

                          // A non-empty value saved under a fixed prefix plus the gregorian date
                          // counts as a scheduled alarm, so the toggle is checked and the saved
                          // time shown.
                          val scheduledTime = AppPreferences.getInstance().getString("sehr${languageList[position].date.gregorian}","")
                         if (scheduledTime.isNotEmpty()){
                         holder.toggle.isChecked = true
                         holder.time.text = scheduledTime
                         holder.time.visibility = View.VISIBLE
                         } else
                         {holder.toggle.isChecked = false
                          holder.time.visibility = View.GONE}

                        // The two AlarmClickListener calls pass position and holder in opposite
                        // orders, which selects different constructors, so keep each order when
                        // editing.
                        holder.toggle.setOnClickListener(AlarmClickListener(this, position, holder))
                          holder.time.setOnClickListener(AlarmClickListener(this, holder, position))
                          holder.itemView.setOnClickListener(ItemClickListener(this, position, 8))

            }
        }
    }

    override fun getItemCount(): Int {
     return when(mode){
        // Mode 0 counts cache, so the row count follows the filtered list.
        0 -> (cache as ArrayList<*>).size
        1 -> items.size
        else -> items.size
        }

    }




}
