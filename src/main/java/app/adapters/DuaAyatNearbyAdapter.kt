/*
 * Serves three kinds of RecyclerView rows from one class. The constructor fixes mode, and with it
 * the list, view holder, layout and click code each callback uses. onCreateViewHolder,
 * getItemCount and onBindViewHolder each switch on mode and cast listener and data to match. A
 * list or listener of the wrong type for the mode surfaces as ClassCastException when counting or
 * binding.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ayat.listeners.AyatClickListener
import app.dua.listeners.DuaItemClickListener
import app.ui.listeners.NearbyMosqueLocation
import com.example.compass.R
import com.example.compass.fragments.AyatFragment
import com.example.compass.models.AyatModel
import com.example.compass.nearby.Item
import java.math.BigDecimal
import java.math.RoundingMode

class DuaAyatNearbyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0 = dua names, 1 = ayat list, 2 = nearby mosques
    val mode: Int
    val context: Context
    // dua / ayat: the click listener; nearby mosques: the item list
    val listener: Any
    // dua / ayat: the item list; nearby mosques: the click listener
    var data: Any

    /**
     * The adapter starts with an empty list, so getItemCount is 0 until data is replaced with a
     * list of strings.
     */
    constructor(context: Context, duaItemClickListener: DuaItemClickListener) {
        this.mode = 0
        this.context = context
        this.listener = duaItemClickListener
        this.data = ArrayList<String>()
    }

    constructor(context: Context, data: ArrayList<AyatModel>, itemClickListener: AyatClickListener) {
        this.mode = 1
        this.context = context
        this.data = data
        this.listener = itemClickListener
    }

    constructor(context: Context, data: List<Item>, nearbyItemListener: NearbyMosqueLocation) {
        this.mode = 2
        this.context = context
        this.listener = data
        this.data = nearbyItemListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> ContainerViewHolder(LayoutInflater.from(context).inflate(R.layout.time_item, parent, false))
            1 -> AyatViewHolder(LayoutInflater.from(context).inflate(R.layout.ayat_item, parent, false))
            else -> TimeItemViewHolder(LayoutInflater.from(context).inflate(R.layout.nearby_masjid_item, parent, false))
        }
    }

    /**
     * Mode 2 counts listener, which holds the Item list in that mode.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> (data as ArrayList<*>).size
            1 -> (data as ArrayList<*>).size
            else -> (listener as List<*>).size
        }
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val holder = (holder as ContainerViewHolder)
                holder.titleText.text = (data as ArrayList<String>)[position]
                holder.container.setOnClickListener(ItemClickListener(this, position, 0))
            }

            1 -> {
                val holder = (holder as AyatViewHolder)
                val ayatFragment = data as ArrayList<AyatModel>
                holder.ayatText.text = ayatFragment[position].ayat
                // This call passes position before the adapter, unlike the other ItemClickListener
                // calls, so it uses a different constructor.
                holder.actionIcon.setOnClickListener(ItemClickListener(position, this, 1))
                // Binding the row at AyatFragment.lastAyatIndex hides its icon and calls
                // onAyatSelected. Rows rebind on scroll or refresh, so that callback can fire more
                // than once for the same row.
                if (AyatFragment.lastAyatIndex == position) {
                    holder.actionIcon.visibility = View.GONE
                    (listener as AyatClickListener).onAyatSelected(position, ayatFragment[position])
                } else
                    holder.actionIcon.visibility = View.VISIBLE
            }

            else -> {
                val holder = (holder as TimeItemViewHolder)
                val nearbyList = listener as List<Item>
                holder.labelText.text = nearbyList[position].venue.name
                holder.valueText.text = nearbyList[position].venue.location.address + ", " + nearbyList[position].venue.location.city + ", " + nearbyList[position].venue.location.country

                // distance is divided by 1000 and rounded half-up to one decimal, so 1250 becomes
                // "1.3 KM" and 40 becomes "0.0 KM".
                val d: Long = nearbyList[position].venue.location.distance
                val meters = BigDecimal.valueOf(d / 1000.0)
                    .setScale(1, RoundingMode.HALF_UP)
                    .toString() + " KM"

                holder.timeText.text = "$meters"
                // The click goes on the separator view, not the whole row, with code 3.
                holder.separator.setOnClickListener(ItemClickListener(this, position, 3))
            }
        }
    }

}
