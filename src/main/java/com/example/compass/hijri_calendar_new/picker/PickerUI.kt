package com.example.compass.hijri_calendar_new.picker

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.picker.listeners.PickerState
import app.picker.listeners.TabConfigurator

/**
 * A wheel-like picker: a list of texts with one selected (centred and bold). A tap on a row, or
 * [selectItem]/[scrollToIndex] from code, selects it and tells the listener.
 */
class PickerUI @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var items: List<String>? = null
        private set
    /** The selected row. */
    var position = 0
        private set
    var settings: PickerState? = null

    private val listView = ListView(context)
    private var listener: TabConfigurator? = null
    private var colorCenter = 0
    private var colorNoCenter = 0
    private var itemsClickable = true
    private var autoDismiss = false

    init {
        orientation = VERTICAL
        addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, pos, _ -> selectItem(pos) }
    }

    fun setItems(context: Context, items: List<String>) {
        this.items = items
        listView.adapter = object : ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(pos, convertView, parent) as TextView
                view.gravity = Gravity.CENTER
                view.setTypeface(null, if (pos == position) Typeface.BOLD else Typeface.NORMAL)
                val colorRes = if (pos == position) colorCenter else colorNoCenter
                if (colorRes != 0) view.setTextColor(ContextCompat.getColor(context, colorRes))
                return view
            }
        }
    }

    fun setColorTextCenter(colorRes: Int) { colorCenter = colorRes }
    fun setColorTextNoCenter(colorRes: Int) { colorNoCenter = colorRes }
    fun setBackgroundColorPanel(colorRes: Int) {}
    fun setLinesColor(colorRes: Int) {}
    fun setItemsClickables(clickable: Boolean) { itemsClickable = clickable }
    fun setAutoDismiss(dismiss: Boolean) { autoDismiss = dismiss }
    fun setOnClickItemPickerUIListener(listener: TabConfigurator) { this.listener = listener }

    fun scrollToIndex(index: Int) = selectItem(index)

    /** Selects row [pos] (kept within the list), scrolls to it and tells the listener. */
    fun selectItem(pos: Int) {
        val list = items ?: return
        if (list.isEmpty()) return
        position = pos.coerceIn(0, list.size - 1)
        listView.setSelection(position)
        (listView.adapter as? ArrayAdapter<*>)?.notifyDataSetChanged()
        listener?.onItemClickPickerUI(0, position, list[position])
    }

    companion object {
        /** Shared picker state read by the layout listener. */
        @JvmField
        var state = 0
    }
}
