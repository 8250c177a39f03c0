/*
 * Acts as a ShowDuas callback whose kind fixes its role: kind 0 runs the back action, and any
 * other kind receives the loaded duas and shows them. For a non-empty list it installs a new
 * ContentAdapter on the RecyclerView. It then fills the adapter with either one dua of the day or
 * every dua whose purpose matches the selected one. A null or empty list changes nothing.
 */
package app.ui.listeners

import app.adapters.ContentAdapter
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.activities.ShowDuas
import com.example.compass.models.AllDua
import com.example.compass.utility.App_Utilities

// kind 0 handles the back press, any other kind fills the list with the loaded duas
class ShowDuasBackCallback(private val duas: ShowDuas, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (this.kind) {
            0 -> {
                this.duas.showInterBackOrFinish()
            }
            else -> {
                // A non-null value that is not an ArrayList throws ClassCastException here.
                @Suppress("UNCHECKED_CAST")
                val list = obj as ArrayList<AllDua>?
                if (list != null && list.size > 0) {
                    this.duas.duaAdapter = ContentAdapter(this.duas)
                    (this.duas.binding.secondView as RecyclerView).setHasFixedSize(true)
                    (this.duas.binding.secondView as RecyclerView).setLayoutManager(LinearLayoutManager(this.duas))
                    (this.duas.binding.secondView as RecyclerView).setAdapter(this.duas.duaAdapter)
                    val str = App_Utilities.getSelectedPurpose()
                    val dodExtra = this.duas.dodExtra
                    val arrayList = ArrayList<AllDua>()
                    // The dua categories screen adds the "dod" extra when the user opens the dua
                    // of the day.
                    if (dodExtra == "dod") {
                        // resolves the lazily created view model
                        this.duas.viewModel
                        arrayList.add(App_Utilities.getDua(list))
                        (this.duas.binding.thirdView as TextView).setText("Dua of the day")
                    } else {
                        for (next in list) {
                            // Purpose matching ignores case, so "Travel" and "travel" both match.
                            if ((next as AllDua).purpose.equals(str, ignoreCase = true)) {
                                arrayList.add(next)
                            }
                        }
                        if (!arrayList.isEmpty()) {
                            (this.duas.binding.thirdView as TextView).setText((arrayList.get(0) as AllDua).purpose)
                        }
                    }
                    // With no matches, the new adapter gets no list and the heading keeps its
                    // previous text.
                    if (!arrayList.isEmpty() && this.duas.duaAdapter != null) {
                        this.duas.duaAdapter!!.setList(arrayList)
                        this.duas.duaAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
