/*
 * Turns an integer code into one calendar-screen action: codes 0 to 3 each navigate the fragment's
 * NavController to a fixed destination. Any other code toggles the fragment's firstLaunch flag,
 * saves it through SetFlagCoroutine on the picker view model's scope and logs a collapse or expand
 * event. Callers such as CalendarClickListener build one instance per code and invoke it.
 */
package app.calendar

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.compass.analytics.AppComposeUtils
import com.example.compass.R
import com.example.compass.fragments.calendar.HijriCalendarFragment
import content.SetFlagCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Action invoked from the calendar screen: navigates to one of its destinations
 * or toggles whether the calendar is collapsed.
 */
class CalendarActionCallback(private val fragment: HijriCalendarFragment, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            1 -> {
                fragment.findNavController().navigate(R.id.settingsDestination, null, null)
            }

            2 -> {
                fragment.findNavController().navigate(R.id.adhanListDestination, null, null)
            }

            3 -> {
                fragment.findNavController().navigate(R.id.datesConverterDestination, null, null)
            }

            0 -> {
                fragment.findNavController().navigate(R.id.invokeConfirmDestination, null, null)
            }

            else -> {
                // The flag is flipped before it is read, so the saved value and the logged event
                // both use the new state: false becomes true, true is saved and the collapse event
                // fires.
                fragment.firstLaunch = !fragment.firstLaunch
                val viewModel = fragment.pickerViewModel
                val collapsed = fragment.firstLaunch
                viewModel.viewModelScope.launch(Dispatchers.IO) { SetFlagCoroutine(viewModel, collapsed, null).invokeSuspend(Unit) }

                if(fragment.firstLaunch) {
                    AppComposeUtils.trackEvent(null, "prayer_scr_tap_collapse_calendar")
                } else {
                    AppComposeUtils.trackEvent(null, "prayer_scr_tap_expand_calendar")
                }
            }
        }
    }
}
