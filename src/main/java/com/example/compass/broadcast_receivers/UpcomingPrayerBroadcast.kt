package com.example.compass.broadcast_receivers

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import app.compass.analytics.trackEvent
import com.example.compass.R
import com.example.compass.activities.lockscreens.UpcomingLockscreenActivity
import com.example.compass.models.PrayerTimeType
import com.example.compass.utility.AppNotificationManager
import intents.PendingIntentBuilder

/**
 * Fired by PrayerAlarmScheduler 45 minutes before each prayer (request codes 800006..800011,
 * extras "prayerType" and "prayerTime" in minutes after midnight). Posts the upcoming-prayer
 * notification (id 3333) whose full-screen intent is the countdown lock screen; a tap opens the
 * prayer times screen.
 */
class UpcomingPrayerBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        trackEvent(null, "qibla_notification_broadcast_receive")
        val type = PrayerTimeType.valueOfOrNull(intent.getStringExtra("prayerType") ?: return)
        val minutes = intent.getIntExtra("prayerTime", -1)
        if (minutes < 0) return
        val extras = bundleOf("prayerType" to type.name, "prayerTime" to minutes)
        postLockscreenAlert(
            context, UpcomingLockscreenActivity::class.java, extras, AppNotificationManager.upcomingTimeNotificationId,
            context.getString(R.string.upcoming_prayer) + ": " + context.getString(type.titleId),
            String.format("%02d:%02d", minutes / 60, minutes % 60)
        )
    }
}

/**
 * Posts a high-priority alarm notification on the default channel whose full-screen intent opens
 * [lockscreen] with [extras] over the keyguard, and whose tap opens the app's prayer times.
 */
internal fun postLockscreenAlert(
    context: Context,
    lockscreen: Class<*>,
    extras: Bundle,
    notificationId: Int,
    title: String,
    text: String
): Boolean {
    val fullScreen = PendingIntent.getActivity(
        context, notificationId,
        Intent(context, lockscreen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(extras),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
    val open = PendingIntentBuilder(context).apply {
        setDefaultGraph()
        setDefaultActivity()
        setTarget(R.id.splashFragment)
        setExtras(bundleOf("notification" to true, "to" to "salah"))
    }.build()
    val notification = NotificationCompat.Builder(context, AppNotificationManager.defaultNotificationChannelId)
        .setSmallIcon(R.drawable.ic_azan_notification_icon)
        .setContentTitle(title)
        .setContentText(text)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setCategory(NotificationCompat.CATEGORY_ALARM)
        .setFullScreenIntent(fullScreen, true)
        .setContentIntent(open)
        .setAutoCancel(true)
        .build()
    AppNotificationManager.cancelNotification(context, notificationId)
    return AppNotificationManager.sendNotification(context, notificationId, notification)
}
