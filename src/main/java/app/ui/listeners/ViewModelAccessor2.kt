/*
 * Supplies the settings screen's view model factory, store or creation extras, depending on kind.
 */
package app.ui.listeners

import com.example.compass.activities.PrayerTimeSetting

class ViewModelAccessor2(val owner: PrayerTimeSetting, val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> owner.defaultViewModelProviderFactory
        1 -> owner.viewModelStore
        else -> owner.defaultViewModelCreationExtras
    }
}
