/*
 * Returns a view model part of ReadLansalor chosen by kind: factory for 0, store for 1, creation
 * extras otherwise.
 */
package app.ui.listeners

import com.example.compass.activities.ReadLansalor

class ViewModelLambda(private val activity: ReadLansalor, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
