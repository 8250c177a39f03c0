/*
 * Text watcher shared by two search fields, selected by id. Id 0 casts the owner to DuaCategories
 * and passes each change to its adapter's filter. Any other id casts the owner to QuranFragment,
 * updates the search bar through setSearchBarVisibility, and shows or hides iconTwo. Only
 * onTextChanged acts; the before and after hooks match no case.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.example.compass.activities.DuaCategories
import com.example.compass.fragments.QuranFragment
import com.example.compass.utility.tryWithoutCatch

class SearchTextWatcher(private val `this$0`: Any?, private val id: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        when (id) {
        }
    }

    private fun noopBeforeText(charSequence: Editable) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (id) {
            0 -> {
                val duaCategories = `this$0` as DuaCategories
                // Filter.filter runs the filtering asynchronously and publishes results later. A
                // null adapter or filter skips the call.
                duaCategories.adapter?.filter?.filter(s)
            }

            else -> {
                val quranFragment = `this$0` as QuranFragment
                tryWithoutCatch { quranFragment.setSearchBarVisibility(s) }
                // The clear icon is shown whenever the field holds any text.
                if (s.length > 0) {
                    quranFragment.binding.iconTwo.visibility = View.VISIBLE
                } else {
                    quranFragment.binding.iconTwo.visibility = View.GONE
                }
            }
        }
    }

    private fun noopTextChange(i: Int, i2: Int, i3: Int, charSequence: CharSequence) {}

    override fun afterTextChanged(s: Editable) {
        when (id) {
        }
    }

    private fun noopAfterText(charSequence: Editable) {}
    private fun noopTextChangeAlt(i: Int, i2: Int, i3: Int, charSequence: CharSequence) {}
}
