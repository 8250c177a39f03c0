/*
 * Handles a prayer-alarm broadcast by first launching PrayerAlarmScheduler.scheduleAlarms in the
 * background. If the permission check passes and the intent carries a known prayer type and a
 * valid time, it checks whether that prayer's alert is enabled and then posts a notification under
 * id 3333. The per-prayer setting comes from today's PrayerTimesConfigEntity, falling back to an
 * AppPreferences flag when the config value is null. Each early return posts nothing, and the send
 * result is reported to Firebase Analytics.
 */
package app.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import alarms.PrayerAlarmScheduler
import app.compass.analytics.trackEvent
import app.core2.PrayerTimesConfigEntity
import app.core3.PrayerTimesConfigRepository
import prefs.AppPreferences
import app.prayer.model.TimeOfDay
import com.example.compass.R
import com.example.compass.activities.MainActivity
import com.example.compass.models.PrayerTimeType
import com.example.compass.utility.AppNotificationManager
import com.example.compass.utility.is24Hour
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

internal class PrayerNotificationCoroutine(private val context: Context, private val intent: Intent) {
    suspend fun execute() {
        trackEvent(null, "qibla_notification_broadcast_receive")
        // The scheduling job runs on GlobalScope with Dispatchers.IO and is not awaited, so it is
        // started even when the method returns early below.
        GlobalScope.launch(Dispatchers.IO) {
            PrayerAlarmScheduler.scheduleAlarms()
        }
        // When the check does not return 0, the method stops after tracking only the no-permission
        // event.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            trackEvent(null, "qibla_notification_no_permission")
            return
        }
        // A missing extra or an unknown type name ends the method silently.
        val prayerTypeName: String = intent.getStringExtra("prayerType") ?: return
        val type: PrayerTimeType = PrayerTimeType.valueOfOrNull(prayerTypeName) ?: return
        // The prayer time is passed as minutes since midnight
        val prayerMinutes = intent.getIntExtra(
            "prayerTime",
            -1
        )
        // For example, 330 minutes gives 5:30:00, while a missing extra reads as -1 and yields
        // null, which returns.
        val prayerTime = if (prayerMinutes >= 0) TimeOfDay(hour = prayerMinutes / 60, minute = prayerMinutes % 60, second = 0) else null
        if (prayerTime == null) {
            return
        }
        // runBlocking blocks the calling thread inside this suspend function until today's config,
        // keyed by epoch day, is loaded.
        val config: PrayerTimesConfigEntity = runBlocking(EmptyCoroutineContext) { PrayerTimesConfigRepository.getConfigForDay(java.time.LocalDate.now().toEpochDay()) }
        // A non-null config flag wins; otherwise the stored preference is used, defaulting to true
        // for every prayer but Sunrise, which defaults to false.
        val isEnabled: Boolean = when (type) {
            PrayerTimeType.Fajar -> config.isFajarAlarmEnabled ?: AppPreferences.getInstance().getBoolean("isFajarNotificationEnabled", true)
            PrayerTimeType.Sunrise -> config.isSunriseAlarmEnabled
                ?: AppPreferences.getInstance().getBoolean("isSunriseNotificationEnabled", false)

            PrayerTimeType.Zuhur -> config.isZuhurAlarmEnabled ?: AppPreferences.getInstance().getBoolean("isZuhurNotificationEnabled", true)
            PrayerTimeType.Asar -> config.isAsarAlarmEnabled ?: AppPreferences.getInstance().getBoolean("isAsarNotificationEnabled", true)
            PrayerTimeType.Maghrib -> config.isMaghribAlarmEnabled ?: AppPreferences.getInstance().getBoolean("isMaghribNotificationEnabled", true)
            PrayerTimeType.Isha -> config.isIshaAlarmEnabled ?: AppPreferences.getInstance().getBoolean("isIshaNotificationEnabled", true)
        }
        if (!isEnabled) {
            return
        }
        // The time line follows the device's 24-hour setting and becomes the content title. The
        // title string becomes the content text, and the cancel text shows in the expanded
        // BigTextStyle.
        val format2: String = "${context.getString(R.string.prayer_time)}: ${prayerTime.format2(twentyFour = is24Hour())}"
        val title: String = "${context.getString(type.titleId)} ${context.getString(R.string.time)}..."
        val upcomingAzanTimes = "${context.getString(type.titleId)} ${context.getString(R.string.time)}. ${context.getString(R.string.salam_cancel)}"
        // This local intent shadows the broadcast parameter and opens MainActivity with the
        // notification extra set.
        val intent: Intent = Intent(context, MainActivity::class.java)
        intent.putExtra("notification", true)
        intent.setFlags(268468224)
        val activity: PendingIntent = PendingIntent.getActivity(context, 0, intent, 67108864)
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, "qiblaChannelId")
            .setSmallIcon(R.drawable.ic_azan_notification_icon)
            .setColor(-16777216)
            .setPriority(1)
            .setGroup("upcoming")
            .setContentTitle(format2)
            .setContentText(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(upcomingAzanTimes))
            .setContentIntent(activity)
            .setAutoCancel(true)
        val notification: Notification = builder.build()
        // Id 3333 is cancelled before being sent again, so every prayer notification shares that
        // one id.
        AppNotificationManager.cancelNotification(context = context, notificationId = 3333)
        // The Boolean from sendNotification picks the event: both branches log a debug line and
        // send a Firebase event typed Upcoming Prayer Times. The false branch reuses the
        // no-permission event name.
        if (AppNotificationManager.sendNotification(
                context = context,
                notificationId = 3333,
                notification = notification
            )
        ) {
            val bundle = Bundle()
            bundle.putString("type", "Upcoming Prayer Times")
            Log.d("EventTracking", "trackEvent: qibla_notification_show with $bundle")
            val params = Bundle()
            params.putString("type", "Upcoming Prayer Times")
            Firebase.analytics.logEvent("qibla_notification_show", params)
        } else {
            val bundle = Bundle()
            bundle.putString("type", "Upcoming Prayer Times")
            Log.d("EventTracking", "trackEvent: qibla_notification_no_permission with $bundle")
            val params = Bundle()
            params.putString("type", "Upcoming Prayer Times")
            Firebase.analytics.logEvent("qibla_notification_no_permission", params)
        }
    }
}
