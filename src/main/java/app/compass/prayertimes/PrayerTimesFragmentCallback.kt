/*
 * Serves as a single-function callback for the prayer times fragment, with the callback type fixed
 * at construction choosing how the argument is read and what it updates. Type 1 builds a new
 * header adapter and wires in three more instances of this class, of types 2, 3 and 4, as its item
 * listeners. It then publishes the secondary list's window bounds. Type 0 refills the favourites
 * of whatever adapter headerAdapter holds at that moment and updates the progress caption. The
 * remaining types open alarm settings, mark a prayer done, show the GMT offset and altitude, or
 * select a calendar day.
 */
package app.compass.prayertimes

import app.adapters.LayoutChangeListener
import app.adapters.MixedListAdapter
import app.compass.analytics.AppComposeUtils
import android.content.Intent
import android.graphics.Rect
import android.location.Location
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.compass.R
import com.example.compass.activities.PrayerTimeSetting
import com.example.compass.models.PrayerModel
import com.example.compass.models.PrayerTimesOfDay
import com.example.compass.ui.screen.prayertimes.PrayerTimesFragment
import com.example.compass.utility.TimeUtils
import sorting.PrayerComparator

class PrayerTimesFragmentCallback(
    val fragment: PrayerTimesFragment,
    val callbackType: Int
) : (Any?) -> Unit {

    /**
     * Each branch casts the argument unchecked to the type it expects, so a value of another type
     * throws. A null ends type 0 early and reaches types 1 and 5 as null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        when (callbackType) {
            0 -> {
                val prayers = argument as List<PrayerModel>? ?: return
                val adapter = fragment.headerAdapter

                // Favourites are cleared and refilled in PrayerComparator(3) order, then the whole
                // list is redrawn.
                adapter.favourites.clear()
                adapter.favourites.addAll(
                    prayers.sortedWith(PrayerComparator(3))
                )
                adapter.notifyDataSetChanged()
                val completedPrayers = prayers.count { it.isDone }
                // Progress is the done count over a fixed six prayers, as a truncated percentage.
                // For example, 4 done gives 4/6*100 = 66.67, which is shown as 66.
                val progress = (completedPrayers.toFloat() / 6f * 100f).toInt()
                fragment.binding.captionText.text =
                    String.format(fragment.getString(R.string.prayers_done), completedPrayers.toString())
                fragment.binding.loadingBar.progress = progress
            }
            1 -> {
                val prayerTimesOfDay = argument as PrayerTimesOfDay?
                val prayerClickListener = PrayerTimesFragmentCallback(fragment, 2)
                val toggleClickListener = PrayerTimesFragmentCallback(fragment, 3)
                val prescriptionClickListener = PrayerTimesFragmentCallback(fragment, 4)
                fragment.arguments?.getBoolean("alternative")

                // The previous headerAdapter is replaced, and clicks inside the new one come back
                // through types 2, 3 and 4 of this class.
                fragment.headerAdapter = MixedListAdapter(
                    prayerClickListener,
                    toggleClickListener,
                    prescriptionClickListener,
                    prayerTimesOfDay
                )

                with(fragment.binding.secondaryList) {
                    adapter = fragment.headerAdapter
                    layoutManager = LinearLayoutManager(fragment.requireContext())
                    // Publish the list's window bounds now if laid out, otherwise after the next layout
                    if (isLaidOut && !isLayoutRequested) {
                        // The window coordinates become a Rect. At (0, 300) with size 1080x500,
                        // the bounds are (0, 300, 1080, 800).
                        val location = IntArray(2)
                        getLocationInWindow(location)
                        val bounds = Rect(
                            location[0],
                            location[1],
                            location[0] + width,
                            location[1] + height
                        )
                        fragment.secondBounds.value = bounds
                    } else {
                        // When the list isn't laid out yet, or a layout is pending,
                        // LayoutChangeListener with code 2 is registered instead of publishing
                        // now.
                        addOnLayoutChangeListener(LayoutChangeListener(fragment, 2))
                    }
                }
            }
            2 -> {
                val prayerModel = argument as PrayerModel
                AppComposeUtils.trackEvent(null, "prayers_scr_alarm_setting_click")
                val intent = Intent(fragment.requireContext(), PrayerTimeSetting::class.java)
                // The clicked prayer goes to the alarm setting screen as the prayerModel extra.
                intent.putExtra("prayerModel", prayerModel)
                fragment.startActivity(intent)
            }
            3 -> {
                val prayerModel = argument as PrayerModel
                AppComposeUtils.trackEvent(null, "prayer_scr_check_done_click")
                // Marks the prayer through the view model with false as the second argument. It
                // then logs a second event named after the prayer type in lower case, so a type
                // named X logs prayer_scr_check_x.
                fragment.viewModel.setPrayerInvokeAlarmUpdate(prayerModel, false)
                AppComposeUtils.trackEvent(null, "prayer_scr_check_${prayerModel.prayerTimeType.name.lowercase()}")
            }
            4 -> {
                // tryEmit doesn't suspend, so whether the Rect is kept depends on the flow's
                // buffer and subscribers.
                fragment.firstBounds.tryEmit(argument as Rect)
            }
            5 -> {
                val location = argument as Location?
                if (location == null) {
                    // Without a location, only the GMT difference is shown. With one, the altitude
                    // is appended in truncated whole metres, so 123.7 shows as 123m after the
                    // label_altitude text.
                    fragment.binding.statusText.text = TimeUtils.getGMTDifference()
                } else {
                    fragment.binding.statusText.text = (TimeUtils.getGMTDifference().toString() + " "
                            + fragment.getString(R.string.label_altitude) + ": " +
                            location.altitude.toInt().toString() + ("m"))
                }
            }
            else -> {
                // Any other type treats the argument as a day index, passes it to the view model
                // and then refreshes the date text.
                val selectedDay = argument as Int
                fragment.viewModel.selectDay(selectedDay)
                fragment.updateDateText()
            }
        }
    }
}
