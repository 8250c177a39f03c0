package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import com.example.compass.R
import com.example.compass.models.AllDua
import com.example.compass.models.Azkar
import com.example.compass.models.LansalorModel

/**
 * One adapter for three lists; the constructor used fixes the mode, which never changes afterward.
 */
class ContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private val mode: Int // 0 = Azkar, 1 = Dua, 2 = Lansalor
    var items: ArrayList<Any>
    val context: Context

    // Constructor for Azkar mode
    constructor(data: ArrayList<Any>, context: Context) : super() {
        this.items = data
        this.context = context
        this.mode = 0
    }

    // Constructor for Dua mode
    constructor(context: Context) : super() {
        this.context = context
        this.items = arrayListOf()
        this.mode = 1
    }

    // Constructor for Lansalor mode
    constructor(context: Context, data: ArrayList<Any>) : super() {
        this.context = context
        this.items = data
        this.mode = 2
    }

    /**
     * Azkar mode returns type 1 for the header at position 0 and 0 for every other row; other
     * modes use the default single type.
     */
    override fun getItemViewType(position: Int): Int {
        if (mode == 0) {
            // Azkar mode: header at position 0, items after it
            return if (position == 0) 1 else 0
        }
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        // Return the count based on the current mode
        return when (mode) {
            0 -> items.size + 1 // Azkar mode includes a header item
            1 -> items.size     // Dua mode
            else -> items.size  // Lansalor mode
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Logic to create the correct ViewHolder based on the mode
        return when (mode) {
            0 -> { // Azkar Mode
                when (viewType) {
                    0 -> {
                        val item = LayoutInflater.from(context).inflate(R.layout.azkar_item, parent, false)
                        AzkarViewHolder(item)
                    }
                    else -> {
                        // The header is a bare ComposeView, wrapped in AzkarViewHolder so every
                        // Azkar row shares one holder type.
                        val composeView = ComposeView(parent.context)
                        AzkarViewHolder(composeView)
                    }
                }
            }
            1 -> { // Dua Mode
                val item = LayoutInflater.from(context).inflate(R.layout.adapter_dua_ayat_nearby, parent, false)
                DuaViewHolder(item)
            }
            else -> { // Lansalor Mode
                val item = LayoutInflater.from(context).inflate(R.layout.rv_items_layout, parent, false)
                LansalorViewHolder(item)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Logic to bind data based on the mode
        when(mode) {
            0 -> { // Azkar Mode
                val h = (holder as AzkarViewHolder)
                // Position 0 is the header, so it is left unbound.
                if (position > 0) {
                    val actualPosition = position
                    // Rows are offset by the header: position 1 reads items[0] and is labelled 1.
                    h.numberText.text = actualPosition.toString()
                    h.duaText.text = (items[actualPosition - 1] as Azkar).dua
                    h.timeText.text = (items[actualPosition - 1] as Azkar).time
                    h.translationText.text = (items[actualPosition - 1] as Azkar).translation
                }
            }
            1 -> { // Dua Mode
                // Shadows the parameter with the cast holder.
                val holder = (holder as DuaViewHolder)
                holder.numberText.text = (position + 1).toString()
                holder.arabicText.text = (items[position] as AllDua).dua
                holder.romanText.text = (items[position] as AllDua).roman
                holder.translationText.text = (items[position] as AllDua).translation
                holder.referenceText.text = "Reference: ${(items[position] as AllDua).reference}"
                // Each listener keeps the bound position and reads items again on click, so the
                // list must not shift without a rebind.
                holder.shareButton.setOnClickListener(DuaActionListener(this, position, 0))
                holder.copyButton.setOnClickListener(DuaActionListener(this, position, 1))
            }
            else -> { // Lansalor Mode
                val h = (holder as LansalorViewHolder)
                h.arabicText.text = (items[position] as LansalorModel).lansalorArabic
                h.romanText.text = (items[position] as LansalorModel).lansalorRoman
            }
        }
    }
}
