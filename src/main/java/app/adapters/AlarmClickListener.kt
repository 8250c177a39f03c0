/*
 * Handles taps in a sehri alarm list whose rows are Datetime items, in one of two modes fixed by
 * the constructor. Mode 0 reacts to the row's switch: turning it on shows a saved time, or falls
 * back to the day's fajr time and schedules an alarm; turning it off hides the time, clears the
 * stored value and cancels the pending broadcast. Mode 1 opens a time picker whose result goes to
 * AlarmTimeSetListener. Stored times live in AppPreferences under "sehr" followed by the item's
 * gregorian date.
 */
package app.adapters

import alarms.AlarmUtils
import com.example.compass.R
import util.ComposeReconciler
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.view.View
import com.example.compass.activities.RamazanAlarm
import com.example.compass.broadcast_receivers.AlarmBroadcast
import com.example.compass.prayer_times_models.Datetime
import com.example.compass.utility.App_Utilities
import java.util.Calendar
import prefs.AppPreferences

class AlarmClickListener : View.OnClickListener {
    private val owner: CategoryLanguageDateAdapter
    private val holder: AlarmViewHolder
    private val position: Int
    private val mode: Int

    /**
     * The two public constructors differ only in argument order: position before holder gives mode
     * 0, the switch toggle.
     */
    constructor(owner: CategoryLanguageDateAdapter, position: Int, holder: AlarmViewHolder) : this(0, owner, holder, position)
    /**
     * Holder before position gives mode 1, the time picker.
     */
    constructor(owner: CategoryLanguageDateAdapter, holder: AlarmViewHolder, position: Int) : this(1, owner, holder, position)

    private constructor(mode: Int, owner: CategoryLanguageDateAdapter, holder: AlarmViewHolder, position: Int) {
        this.mode = mode
        this.owner = owner
        this.holder = holder
        this.position = position
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The adapter's owner must be the RamazanAlarm activity, or this cast throws.
                val context = owner.owner as RamazanAlarm
                val item = owner.items
                val pos = position
                (item[pos] as Datetime).setOn(holder.toggle.isChecked)
                if (holder.toggle.isChecked) {
                    // An empty string, the default, means no time was saved for this date.
                    val time = AppPreferences.getStore().V("sehr" + (item[pos] as Datetime).date.gregorian, "")
                    if (time != "")
                        holder.time.text = time
                     else {
                        // With nothing saved, the day's fajr time becomes the alarm time and is
                        // stored, so the next switch-on reuses it.
                        holder.time.text = (item[pos] as Datetime).times.fajr
                        AppPreferences.getStore().k0(ComposeReconciler.concat("sehr", (item[pos] as Datetime).date.gregorian), holder.time.text.toString())
                        AlarmUtils.scheduleRamadanAlarm(context, (item[pos] as Datetime).date.gregorian, (item[pos] as Datetime).times.fajr, R.raw.azaan_2)
                    }
                    holder.time.visibility = View.VISIBLE
                } else {
                    holder.time.visibility = View.GONE
                    // Writing an empty string makes the next switch-on fall back to fajr again.
                    AppPreferences.getStore().k0("sehr" + (item[pos] as Datetime).date.gregorian, "")
                    val intent = Intent(context, AlarmBroadcast::class.java)
                    val key = "sehr" + (item[pos] as Datetime).date.gregorian
                    val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val requestCode = App_Utilities.getRequestCode(key)
                    // cancel only removes an alarm whose PendingIntent matches, that is the same
                    // request code and an equal intent. Extras are ignored in that match, so it
                    // takes the request code AlarmUtils.scheduleRamadanAlarm schedules under.
                    val pi = PendingIntent.getBroadcast(context, AlarmUtils.RAMADAN_REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    alarm.cancel(pi)
                    App_Utilities.setActivityFinishCounter(App_Utilities.getActivityFinishCounter() + 1)

                }
            }
            else -> {
                // The picker opens at the current hour and minute, and false selects the 12-hour
                // view.
                val mcurrentTime = Calendar.getInstance()
                val hour = mcurrentTime[Calendar.HOUR_OF_DAY]
                val minute = mcurrentTime[Calendar.MINUTE]
                val mTimePicker = TimePickerDialog(owner.owner as RamazanAlarm, AlarmTimeSetListener(owner, position,holder), hour, minute, false)
                mTimePicker.setTitle("Set Time")
                mTimePicker.show()
            }
        }

    }

}
