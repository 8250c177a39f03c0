/*
 * Reads view model plumbing from a lazily resolved NavBackStackEntry. Actions 0, 2 and 4 return
 * its ViewModelStore. Every other value, including 1, 3 and anything above 4, returns its default
 * creation extras.
 */
package app.onboard

import androidx.navigation.NavBackStackEntry

class OnboardSurveyViewModelStoreProvider(
    val viewModelLazy: Lazy<Any?>,
    val action: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (action) {
            0 -> {
                // Reading value resolves the lazy entry on first use. A value that is not a
                // NavBackStackEntry throws ClassCastException.
                return (viewModelLazy.value as NavBackStackEntry).viewModelStore
            }
            1 -> {
                return (viewModelLazy.value as NavBackStackEntry).defaultViewModelCreationExtras
            }
            2 -> {
                return (viewModelLazy.value as NavBackStackEntry).viewModelStore
            }
            3 -> {
                return (viewModelLazy.value as NavBackStackEntry).defaultViewModelCreationExtras
            }
            4 -> {
                return (viewModelLazy.value as NavBackStackEntry).viewModelStore
            }
            else -> {
                return (viewModelLazy.value as NavBackStackEntry).defaultViewModelCreationExtras
            }
        }
    }
}
