package app.home.callbacks

import com.example.compass.ui.screen.home.HomeFragment

class HomeViewModelSource(
    private val fragment: HomeFragment,
    private val syncMode: Int
) : () -> Any {
    // Supplies the activity-scoped view model store, extras or factory, or the fragment itself, by mode.
    override fun invoke(): Any {
        // Modes 0 to 2 and 3 to 5 return the same values; mode 6 and any unlisted mode return the
        // fragment.
        return when (syncMode) {
            0,3 -> fragment.requireActivity().viewModelStore
            1,4 -> fragment.requireActivity().defaultViewModelCreationExtras
            2,5 -> fragment.requireActivity().defaultViewModelProviderFactory
            6 -> fragment
            else -> fragment
        }
    }
}
