/*
 * Turns a click on a dua row's share or copy button into text built from that row's AllDua item,
 * then hands it to App_Utilities. The position is fixed when ContentAdapter binds the button, and
 * the item is read from adapter.items at click time.
 */
package app.adapters

import android.view.View

import com.example.compass.models.AllDua
import com.example.compass.utility.App_Utilities

class DuaActionListener(
    private val adapter: ContentAdapter, private val position: Int, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Action 0 shares. The text is the category followed by " Dua", then the purpose, the
            // Arabic, the roman form, the translation and "Reference: " with the reference, each
            // part separated by a blank line.
            0 -> {
                val dua = (adapter.items[position] as AllDua).dua
                val roman = (adapter.items[position] as AllDua).roman
                val translation = (adapter.items[position] as AllDua).translation
                val reference = (adapter.items[position] as AllDua).reference
                val purpose = (adapter.items[position] as AllDua).purpose
                val category = (adapter.items[position] as AllDua).category
                val generatedDua = "${category} Dua\n\n${purpose}\n\n${dua}\n\n${roman}\n\n${translation}\n\nReference: ${reference}"
                App_Utilities.shareText(generatedDua, adapter.context)
            }

            else -> {
                // Any other code copies the same text to the clipboard.
                val dua = (adapter.items[position] as AllDua).dua
                val roman = (adapter.items[position] as AllDua).roman
                val translation = (adapter.items[position] as AllDua).translation
                val reference = (adapter.items[position] as AllDua).reference
                val purpose = (adapter.items[position] as AllDua).purpose
                val category = (adapter.items[position] as AllDua).category
                val generatedDua = "${category} Dua\n\n${purpose}\n\n${dua}\n\n${roman}\n\n${translation}\n\nReference: ${reference}"
                App_Utilities.copyToClipboard(adapter.context, generatedDua)
            }
        }

    }
}
