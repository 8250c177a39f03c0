/*
 * Marks a prayer row done or not done when it is tapped, unless the prayer hasn't started yet, in
 * which case it shows a toast. A toggle replaces the model in the adapter's favourites with a
 * flipped copy, redraws that row and hands the new model to the adapter's callback.
 */
package app.adapters

import android.widget.Toast
import app.compass.prayertimes.PrayerTimesFragmentCallback
import app.prayer.model.TimeOfDay
import com.example.compass.R
import com.example.compass.models.PrayerModel
import java.time.LocalDate

class CheckboxToggleAction(val doubleItemDate: LocalDate,
                           val todayDate: LocalDate,
                           val currentTime: TimeOfDay,
                           val item: PrayerModel,
                           val adapter: MixedListAdapter,
                           val favIndex: Int,
                           val position: Int,
                           val holder: PrayerViewHolder
): Function0<Unit> {




    /**
     * Example: a row dated tomorrow is refused, a row for today is refused until the current time
     * reaches its prayer time, and any earlier date toggles freely.
     */
    override fun invoke() {

        // a prayer whose time has not come yet can't be marked as done
        if (doubleItemDate >= todayDate &&
            (doubleItemDate != todayDate || currentTime < item.prayerTime2)
        ) {
            Toast.makeText(
                holder.row?.context,
                "${holder.row?.context?.getString(item.prayerTimeType.titleId)} ${
                    holder.row?.context?.getString(
                        R.string.prayer_time_not_yet,
                    )
                }",
                Toast.LENGTH_LONG
            ).show()

        } else {

            adapter.favourites[favIndex] = item.copy(isDone =!item.isDone)
            adapter.notifyItemChanged(position)
            (adapter.callbackA as PrayerTimesFragmentCallback).invoke(adapter.favourites[favIndex])

        }

    }

    companion object{
        const val CheckBox=0
        const val background=1
    }
}
