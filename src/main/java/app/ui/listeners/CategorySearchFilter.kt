package app.ui.listeners

import android.widget.Filter
import app.adapters.CategoryLanguageDateAdapter
import com.example.compass.models.DuaCategoryModel

/**
 * The dua categories' search (SearchTextWatcher id 0): the adapter's filtered list (cache) becomes
 * the categories whose name contains the query, ignoring case; an empty query shows them all.
 */
val CategoryLanguageDateAdapter.filter: Filter
    get() = CategorySearchFilter(this)

class CategorySearchFilter(private val adapter: CategoryLanguageDateAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        @Suppress("UNCHECKED_CAST")
        val all = adapter.items as ArrayList<DuaCategoryModel>
        val query = constraint?.toString()?.trim().orEmpty()
        val found = if (query.isEmpty()) all else ArrayList(all.filter { it.categoryName.contains(query, ignoreCase = true) })
        return FilterResults().apply {
            values = found
            count = found.size
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.cache = results?.values ?: adapter.items
        adapter.notifyDataSetChanged()
    }
}
