/*
 * Supplies the three inputs a ViewModelProvider needs from DuaCategories, selected by id. Id 0
 * returns the default factory, id 1 the ViewModelStore, and any other id the default
 * CreationExtras. Each value is read from the activity on every call.
 */
package app.ui.listeners

import com.example.compass.activities.DuaCategories

class ViewModelAccessor(private val `this$0`: DuaCategories, private val id: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val defaultViewModelProviderFactory = `this$0`.getDefaultViewModelProviderFactory()
                return defaultViewModelProviderFactory
            }

            1 -> {
                val viewModelStore = `this$0`.getViewModelStore()
                return viewModelStore
            }

            else -> {
                val defaultViewModelCreationExtras = `this$0`.getDefaultViewModelCreationExtras()
                return defaultViewModelCreationExtras
            }
        }
    }
}
