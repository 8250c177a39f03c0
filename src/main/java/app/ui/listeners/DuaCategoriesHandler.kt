/*
 * Handles two DuaCategories callbacks selected by id. Id 0 logs a back-click event and then calls
 * the activity's showInterBackOrFinish. Any other id takes the list passed in and sets the
 * activity's title text from it. An empty list shows the no-dua string. A non-empty list shows the
 * dua text of the entry that App_Utilities.getDua returns for that list.
 */
package app.ui.listeners

import app.compass.analytics.AppComposeUtils
import com.example.compass.R
import com.example.compass.activities.DuaCategories
import com.example.compass.models.AllDua
import com.example.compass.utility.App_Utilities

class DuaCategoriesHandler(private val `this$0`: DuaCategories, private val id: Int) :
    Function1<Any?,Unit> {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                AppComposeUtils.trackEvent(null, "duas_scr_back_click")
                this@DuaCategoriesHandler.`this$0`.showInterBackOrFinish()
            }

            else -> {
                // A null p1 skips both branches, so the title keeps whatever text it had before.
                val list = p1 as ArrayList<*>?
                if (list != null) {
                    if (list.isEmpty()) {
                        `this$0`.binding.titleText.text = this@DuaCategoriesHandler.`this$0`.getString(R.string.no_dua_found)
                    } else {
                        val viewModel = (this@DuaCategoriesHandler.`this$0`).viewModel
                        // Reading viewModel here ensures the view model exists before the
                        // title is built.
                        viewModel.javaClass
                        @Suppress("UNCHECKED_CAST") val dua: AllDua = App_Utilities.getDua(list as ArrayList<AllDua>)
                        `this$0`.binding.titleText.text = dua.dua
                    }
                    return
                }
            }
        }
    }
}
