package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.prayer.model.Token
import collections.ArrayLists
import com.google.firebase.messaging.r_2
import errors.UnexpectedValueException
import settings.SettingsProvider

/**
 * Lists Token.slotP and shows the checked radio icon on the row whose index equals the stored
 * "method_position".
 */
class MethodListAdapter : RecyclerView.Adapter<ListItemViewHolder>() {
    val items = ArrayLists.toList(Token.slotP)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        holder.titleText.text = items[position].name
        holder.subtitleText.text = items[position].description

        val methodPosition = SettingsProvider.store().let {
            // The cast yields null when no map is stored under it.a. That null falls through to
            // the 0 default below.
            val sp = (it.d as HashMap<*, *>)[it.a as String] as Map<*, *>?
            val value = if (sp != null && sp.containsKey("method_position")) sp["method_position"] else null

            // Stored value used as the fallback for the lookup below
            val defaultPosition = when (value) {
                null -> 0
                is Int -> value
                is String -> try {
                    Integer.parseInt(value)
                } catch (e: NumberFormatException) {
                    // An unparsable string is handed to r_2.a0 and falls back to 0, so binding
                    // never throws on bad stored data.
                    r_2.a0(e)
                    0
                }
                else -> {
                    r_2.a0(UnexpectedValueException("value => {$value}"))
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

        holder.container.setOnClickListener(AdapterClickListener(position, this, 5))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list, parent, false)
        return ListItemViewHolder(view)
    }
}
