package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import app.prayer.model.CalculationMethods
import com.example.compass.R
import prefs.AppPreferences
import prayertimes.PrayerOption

/**
 * Lists the calculation methods and shows the checked radio icon on the row whose index equals the stored
 * "method_position".
 */
class MethodListAdapter : RecyclerView.Adapter<ListItemViewHolder>() {
    val items = CalculationMethods.buildCalculationMethods(PrayerOption.SHAFII)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        holder.titleText.text = items[position].name
        holder.subtitleText.text = items[position].description

        val methodPosition = AppPreferences.getStore().let {
            // An empty store gives null, which falls through to the 0 default below.
            val sp: Map<*, *>? = it.prefs.all
            val value = if (sp != null && sp.containsKey("method_position")) sp["method_position"] else null

            // Stored value used as the fallback for the lookup below
            val defaultPosition = when (value) {
                null -> 0
                is Int -> value
                is String -> try {
                    Integer.parseInt(value)
                } catch (e: NumberFormatException) {
                    // An unparsable string is logged and falls back to 0, so binding never throws
                    // on bad stored data.
                    Log.w("MethodListAdapter", e)
                    0
                }
                else -> {
                    Log.w("MethodListAdapter", "value => {$value}")
                    0
                }
            }

            it.T("method_position", defaultPosition)
        }

        // Settings are read again on every bind. A stored position outside the list leaves every
        // row unchecked.
        if (position == methodPosition) {
            holder.iconView.setImageResource(R.drawable.check_radio_button_on)

        } else {
            holder.iconView.setImageResource(R.drawable.check_radio_button_off)
        }

        holder.container.setOnClickListener(ItemClickListener(position, this, 5))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list, parent, false)
        return ListItemViewHolder(view)
    }
}
