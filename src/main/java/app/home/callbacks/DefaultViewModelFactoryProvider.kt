/*
 * Resolves a view model factory for a store owner that is held lazily.
 */
package app.home.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.example.compass.ui.screen.home.HomeFragment

class DefaultViewModelFactoryProvider(
    private val fragment: HomeFragment,
    private val backStackEntry: Lazy<ViewModelStoreOwner>,
    private val syncMode: Int
) : () -> ViewModelProvider.Factory {
    // Prefers the owner's own default factory and falls back to the fragment's.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner to be created, so this must only run once that owner
        // can exist.
        val storeOwner: ViewModelStoreOwner = backStackEntry.value
        val owner: HasDefaultViewModelProviderFactory? =
            if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner else null
        val factory: ViewModelProvider.Factory?
        if (owner != null) {
            factory = owner.defaultViewModelProviderFactory
            // A null factory from the owner is treated the same as an owner without one.
            if (factory != null) {
                return factory
            }
        }

        // Reached when the owner lacks HasDefaultViewModelProviderFactory or gives no factory.
        return fragment.defaultViewModelProviderFactory
    }
}
