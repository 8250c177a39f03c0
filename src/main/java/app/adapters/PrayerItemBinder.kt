/*
 * Binds one prayer row of a MixedListAdapter and does nothing for view types other than 0. It
 * draws the row from the matching PrayerModel in the adapter's favourites and highlights it when
 * it is today's next undone prayer. It wires the done button and the row to one shared
 * CheckboxToggleAction. The first prayer row also reports its done button's window bounds to a
 * callback, waiting for layout if needed.
 */
package app.adapters

import android.graphics.Rect
import app.compass.prayertimes.PrayerTimesFragmentCallback
import app.home.callbacks.DialogClickListener
import app.prayer.model.TimeOfDay
import com.example.compass.R
import com.example.compass.models.PrayerModel
import com.example.compass.models.PrayerTimesOfDay
import com.example.compass.utility.is24Hour
import java.time.LocalDate
import java.util.Calendar

class PrayerItemBinder(val adapter: MixedListAdapter, val position: Int, val holder: PrayerViewHolder) : Function0<Unit> {
    override fun invoke() {
        if (adapter.getItemViewType(position) == 0) {
            // Positions 0 and 1 map straight to favourites; from there on one is subtracted, so
            // position 3 reads favourites[2].
            val favIndex = if (position < 2) position else position - 1
            val doubleItem = adapter.favourites[favIndex] as PrayerModel
            val todayDate = LocalDate.now()
            val doubleItemDate = LocalDate.ofEpochDay(doubleItem.epochDay)

            val cal = Calendar.getInstance()
            val currentTime = TimeOfDay(cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE),cal.get(Calendar.SECOND))
            // This is null when the adapter has no prayer times, and then no row is highlighted.
            val nextPrayer = (adapter.prayerTimes as PrayerTimesOfDay?)?.getNextPrayerTime(currentTime)?.first
            //IF its an active row on the UI then give it a different background that signifies that it needs attention
            if(nextPrayer == doubleItem.prayerTimeType && !doubleItem.isDone && todayDate == doubleItemDate)
                holder.rowBackground?.setBackgroundResource(R.drawable.bg_prayer_row_next)
            else
                holder.rowBackground?.setBackgroundResource(R.drawable.bg_prayer_row)

            //Prayer Times
            holder.icon?.setImageResource(doubleItem.prayerTimeType.iconId)
            holder.title?.text = holder.row?.context?.getString(doubleItem.prayerTimeType.titleId)
            holder.time?.text = doubleItem.prayerTime2.format2(is24Hour())
            //Done Button and its right side alarm button
            holder.doneButton?.setImageResource(if (doubleItem.isDone) R.drawable.check_circle_filled else R.drawable.ic_checkbox)
            holder.alarmButton?.setImageResource(if (doubleItem.isAlarmEnabled) R.drawable.ic_prayer_alarm_on else R.drawable.ic_prayer_alarm_off)
            holder.alarmButton?.setOnClickListener(DialogClickListener(4, adapter, doubleItem))
            // The action keeps the date and time captured here, so its not-yet check uses the
            // moment the row was last bound rather than the moment of the tap.
            val ll = CheckboxToggleAction(doubleItemDate, todayDate, currentTime, doubleItem, adapter, favIndex, position, holder)
            holder.doneButton?.setOnClickListener(ActionClickListener(ll, CheckboxToggleAction.CheckBox))
            holder.itemView.setOnClickListener(ActionClickListener(ll, CheckboxToggleAction.background))
            val doneButton = holder.doneButton
            //only the first row reports the on-screen bounds of its done button
            if (favIndex == 0 && doneButton != null)
                if (doneButton.isLaidOut && !doneButton.isLayoutRequested) {
                    val array = IntArray(2)
                    doneButton.getLocationInWindow(array)
                    // Example: a 48 by 48 button at (40, 300) gives Rect(40, 300, 88, 348).
                    val rect = Rect(array[0], array[1], array[0] + doneButton.width, array[1] + doneButton.height)
                    ((adapter.visibleItems as PrayerTimesFragmentCallback)).invoke(rect)
                } else doneButton.addOnLayoutChangeListener(LayoutChangeListener(adapter, 0))
        }
    }
}
