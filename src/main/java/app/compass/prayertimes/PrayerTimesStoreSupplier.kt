/*
 * Supplies the host activity's view model pieces by request type: 0 gives the ViewModelStore, 1
 * the default creation extras, and any other value the default factory. requireActivity throws if
 * the fragment isn't attached.
 */
package app.compass.prayertimes

import com.example.compass.ui.screen.prayertimes.PrayerTimesFragment

class PrayerTimesStoreSupplier(
    val fragment: PrayerTimesFragment,
    val requestType: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (requestType) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
