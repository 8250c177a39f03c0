/*
 * Applies a time picked for a sehri alarm row. It shows the time, saves it under "sehr" plus the
 * item's gregorian date, cancels the broadcast pending for that row and schedules a new alarm with
 * the picked time. The item at position must be a Datetime and the adapter's owner must be a
 * RamazanAlarm, or the casts throw.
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
import android.widget.TimePicker
import com.example.compass.activities.RamazanAlarm
import com.example.compass.broadcast_receivers.AlarmBroadcast
import com.example.compass.prayer_times_models.Datetime
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.TimeUtils
import prefs.AppPreferences

class AlarmTimeSetListener(
    private val owner: CategoryLanguageDateAdapter,
    private val position: Int,
    private val holder: AlarmViewHolder
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(
        timePicker: TimePicker,
        hour: Int,
        minute: Int
    ) {


        val hour_of_day = hour.toString()
        val minutes = minute.toString()
        // Parts are not zero-padded before the 12-hour conversion: hour 6, minute 5 gives "6:5",
        // and hour 18, minute 30 gives "18:30".
        val timeSet = "$hour_of_day:$minutes"
        val time = TimeUtils.convertTimeFrom24To12Hours(timeSet)

        holder.time.text = time

        AppPreferences.getStore().k0("sehr" + (owner.items[position] as Datetime).date.gregorian, time)
        val key = ComposeReconciler.concat("sehr", (owner.items[position] as Datetime).date.gregorian)
        val context = owner.owner as RamazanAlarm
        val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmBroadcast::class.java)
        val requestCode = App_Utilities.getRequestCode(key)
        val pi = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // Cancelling before scheduling drops any alarm pending under this request code with an
        // equal intent.
        alarm.cancel(pi)
        App_Utilities.setActivityFinishCounter(App_Utilities.getActivityFinishCounter() + 1)

        AlarmUtils.scheduleRamadanAlarm(context, (owner.items[position] as Datetime).date.gregorian, time, R.xml.learning_graph)
        }
    }
