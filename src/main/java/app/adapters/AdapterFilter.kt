/*
 * Text search for two adapters, selected by mode: 0 treats the adapter as
 * CategoryLanguageDateAdapter and matches category names, and any other value treats it as
 * MixedListAdapter and matches favourite entries. Filter runs performFiltering on a worker thread
 * and publishResults on the main thread. The matching list therefore travels in
 * FilterResults.values before it replaces the list the adapter displays.
 */
package app.adapters

import android.annotation.SuppressLint
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import app.chapter.FavouriteEntity
import com.example.compass.models.DuaCategoryModel
import java.util.ArrayList
import java.util.Locale

@Suppress("UNCHECKED_CAST")
class AdapterFilter(private val data: RecyclerView.Adapter<*>, private val mode: Int) : Filter() {
    override fun performFiltering(charSequence: CharSequence): FilterResults {
        return when (mode) {
            0 -> {
                val adapter = data as CategoryLanguageDateAdapter
                val filterList: java.util.ArrayList<DuaCategoryModel>
                val searchString = charSequence.toString()
                // An empty query returns the adapter's full items list itself, not a copy, so
                // every category shows again.
                if (searchString.isEmpty()) {
                    filterList = adapter.items as java.util.ArrayList<DuaCategoryModel>
                } else {
                    filterList = ArrayList()
                    for (element in adapter.items) {
                        val item = element as DuaCategoryModel
                        // Matching is a case-insensitive substring test under Locale.ROOT, and the
                        // query is not trimmed, so a lone space still filters; for example "even"
                        // matches "Evening".
                        if (item.categoryName.lowercase(Locale.ROOT)
                                .contains(searchString.lowercase(Locale.ROOT))
                        ) {
                            // An item equal to one already collected is skipped, so duplicates in
                            // items appear once.
                            if (!filterList.contains(item))
                                filterList.add(item)
                        }
                    }
                }
                adapter.cache = filterList
                val filterResults = FilterResults()
                filterResults.values = adapter.cache as java.util.ArrayList<*>
                filterResults

            }
            else -> {
                val filterList: List<FavouriteEntity>
                // This query is trimmed and lowercased with the default locale. A row matches on
                // its English name, its Arabic name or the digits of juzzChapterId, so "12"
                // matches ids 12, 112 and 120.
                val searchString = charSequence.toString().lowercase(Locale.getDefault()).trim()
                val allItems = (data as MixedListAdapter).allItems as List<FavouriteEntity>
                if (searchString.isEmpty()) {
                    filterList = allItems
                } else {
                    val matches = ArrayList<FavouriteEntity>()
                    for (item in allItems) {
                        if (item.englishName.lowercase(Locale.getDefault()).contains(searchString) || item.arabicName.lowercase(
                                Locale.getDefault()).contains(searchString) || item.juzzChapterId.toString().contains(searchString)) {
                            matches.add(item)
                        }
                    }
                    filterList = matches
                }
                val filterResults = FilterResults()
                filterResults.values = filterList
                filterResults
            }
        }
    }

    /**
     * Mode 0 replaces cache, which that adapter's getItemCount and onBindViewHolder read, and
     * other modes replace visibleItems. Both then redraw every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
        when(mode){
            0 -> { (data as CategoryLanguageDateAdapter).cache = filterResults.values as java.util.ArrayList<DuaCategoryModel>
                         (data).notifyDataSetChanged()
            }
            else -> { (data as MixedListAdapter).visibleItems = filterResults.values as List<FavouriteEntity>
                (data).notifyDataSetChanged()
            }
        }

    }


}
