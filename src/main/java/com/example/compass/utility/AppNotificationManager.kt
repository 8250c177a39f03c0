/*
 * Builds and posts the app's notifications through two channels. The default channel is high
 * importance and carries prayer lockscreen alerts and store promotions; the ongoing channel is
 * silent, shows no badge and carries a persistent prayer-times notification. Every post goes
 * through sendNotification, which declines to notify when POST_NOTIFICATIONS is not granted and
 * reports that as false. The two ongoing builders share one ID and the two lockscreen builders
 * share another, so each post replaces whatever its sibling last showed. Taps route through
 * PendingIntentBuilder to the splash screen, with "from" and "to" extras naming the destination.
 */
package com.example.compass.utility

import android.Manifest
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.widget.RemoteViews
import app.billing2.BillingManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.example.compass.R
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import dates.GregorianDate
import app.prayer.model.TimeOfDay
import com.example.compass.activities.lockscreens.DailyLockscreenActivity
import com.example.compass.activities.lockscreens.PrayerTimeLockscreenActivity
import com.example.compass.models.PrayerTimeType
import com.example.compass.models.PrayerTimesOfDay
import java.util.Calendar
import intents.PendingIntentBuilder
import helpers.PrayerTimeMath
import prefs.AppPreferences
import app.remoteconfig.ConfigFlows

object AppNotificationManager {
    private const val TAG = "AppNotificationManager"
    /**
     * Shared by both lockscreen notifications, which cancel and repost under this ID.
     */
    const val defaultNotificationId = 4567
    const val melriFenNotificationId = 4568
    const val exclusiveNotificationId = 4569
    const val ramadanNotificationId = 4566
    /**
     * Used by both ongoing notifications, so a call to either one replaces the other's
     * notification.
     */
    const val ongoingNotificationId = 1234
    private const val ongoingNotificationChannelId = "ongoingNotificationChannelId"
    const val prayerTimeNotificationId = 4444
    const val upcomingTimeNotificationId = 3333
    private const val ongoingNotificationChannelName = "Ongoing Notification Channel"

    const val defaultNotificationChannelId = "qiblaChannelId"
    private const val defaultNotificationChannelName = "qiblaChannelName"
    private const val defaultNotificationChannelDesc = "qiblaChannelDesc"

    /**
     * The channels must exist before the builders below post on API 26+, because the builders name
     * these IDs. Below API 26 both blocks are skipped and each builder's priority governs instead.
     * The ongoing channel has no sound and no badge, so reposting it stays quiet.
     */
    fun createNotificationChannels(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val defaultNotificationChannel = NotificationChannel(defaultNotificationChannelId, defaultNotificationChannelName, NotificationManager.IMPORTANCE_HIGH)
            defaultNotificationChannel.description = defaultNotificationChannelDesc
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(defaultNotificationChannel)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val ongoingSalahNotificationChannel = NotificationChannel(ongoingNotificationChannelId, ongoingNotificationChannelName, NotificationManager.IMPORTANCE_LOW)
            ongoingSalahNotificationChannel.setSound(null, null)
            ongoingSalahNotificationChannel.setShowBadge(false)
            val notificationManager: NotificationManager =
                context.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(ongoingSalahNotificationChannel)
        }
    }

    /**
     * Returns false without posting when POST_NOTIFICATIONS is not granted, and true once notify
     * has been called; sendExclusiveNotification uses this result to choose its analytics event. A
     * true result does not mean the user sees anything, since app-level or channel blocking is not
     * checked here.
     */
    fun sendNotification(
        context: Context,
        notificationId: Int,
        notification: Notification
    ): Boolean {
        val helper = NotificationManagerCompat.from(context)
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        // invoke displayNotification method to display notification
        helper.notify(notificationId, notification)
        return true
    }

    /**
     * Cancels with a null tag, which matches posts from sendNotification because they notify
     * without a tag.
     */
    fun cancelNotification(context: Context, notificationId: Int) {
        val helper = NotificationManagerCompat.from(context)
        helper.cancel(null, notificationId)
    }

    /**
     * On API 34+ the user can withdraw the full-screen-intent grant, so NotificationManager is
     * asked directly. On older releases the manifest permission check decides.
     */
    fun isFullscreenIntentPermissionGranted(context: Context): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return notificationManager.canUseFullScreenIntent()
        } else {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FULL_SCREEN_INTENT) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Rebuilds the persistent prayer-times notification from the last saved coordinates and
     * today's date, using the application instance rather than a caller's context. The upcoming
     * prayer is found by passing the current hour, minute and second to getNextPrayerTime, and its
     * type picks the layout variant. All five time text views are then filled whichever layout was
     * chosen. Posting under ongoingNotificationId replaces the previous copy, so calling this
     * again refreshes the times.
     */
    fun sendOngoingNotificationWithTime() {
        val ctx: Context = CompassApplication.instance
        App_Utilities.appLanguage(ctx)

        val lastLat = AppPreferences.getInstance().getDouble("last_latitude")
        val lastLong = AppPreferences.getInstance().getDouble("last_longitude")
        // Returns without posting when either saved coordinate is outside the valid range.
        if (lastLat !in -90.0..90.0 || lastLong !in -180.0..180.0) return

        val calculator: PrayerTimesOfDay = PrayerTimeMath.computePrayerTimes(
            lastLat, lastLong, GregorianDate.now()
        )
        val calendar = Calendar.getInstance()
        val targetPair = calculator.getNextPrayerTime(
            TimeOfDay(
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND)
            )
        )
        val intentBuilder = PendingIntentBuilder(ctx)
        intentBuilder.setDefaultGraph()
        intentBuilder.setDefaultActivity()
        PendingIntentBuilder.toIntentWithModule(intentBuilder, R.id.splashFragment)
        intentBuilder.setExtras(
            bundleOf("from" to "prayer_noti", "to" to "salah", "notification" to true)
        )
        val intent: PendingIntent = intentBuilder.build()
        // The layout highlights the upcoming prayer
        val rview = RemoteViews(
            ctx.packageName, when (targetPair?.first) {
                // A null pair selects the "none" layout, and Sunrise shares the zuhur layout. For
                // example, a pair whose first item is Asar inflates notification_ongoing_asr.
                null -> R.layout.notification_ongoing_none
                PrayerTimeType.Fajar -> R.layout.notification_ongoing_fajr
                PrayerTimeType.Sunrise -> R.layout.notification_ongoing_zuhur
                PrayerTimeType.Zuhur -> R.layout.notification_ongoing_zuhur
                PrayerTimeType.Asar -> R.layout.notification_ongoing_asr
                PrayerTimeType.Maghrib -> R.layout.notification_ongoing_maghrib
                PrayerTimeType.Isha -> R.layout.notification_ongoing_isha
            }
        )
        rview.setTextViewText(R.id.noti_fajr_time, calculator.fajar.format2(true))
        rview.setTextViewText(R.id.noti_zuhur_time, calculator.zuhur.format2(true))
        rview.setTextViewText(R.id.noti_asr_time, calculator.asar.format2(true))
        rview.setTextViewText(R.id.noti_maghrib_time, calculator.maghrib.format2(true))
        rview.setTextViewText(R.id.noti_isha_time, calculator.isha.format2(true))

        // Priority only takes effect below API 26; on newer releases the low-importance ongoing
        // channel decides how the notification is shown. setOngoing stops the user from swiping it
        // away.
        val builder = NotificationCompat.Builder(ctx, ongoingNotificationChannelId)
        builder.setSmallIcon(R.drawable.prayer_ic_notification)
        builder.setColor(Color.BLACK)
        builder.setPriority(Notification.PRIORITY_HIGH)
        builder.setOngoing(true)
        builder.setGroup("ongoing")
        builder.setContentIntent(intent)
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder.setCustomContentView(rview)
        sendNotification(ctx, ongoingNotificationId, builder.build())
    }

    /**
     * Posts the persistent notification in a plain-text form under the same ID as
     * sendOngoingNotificationWithTime, replacing it. It builds four PendingIntents that differ
     * only in their "to" extra. Salah, Quran and Qibla back the three actions, and the body tap
     * carries "compass", the same destination as the Qibla action. icon must be a drawable
     * resource ID, which is decoded to a bitmap for the large icon. When desc is null, the
     * expanded text falls back to content.
     */
    fun sendOngoingNotification(
        title: String,
        content: String,
        icon: Int,
        desc: String?
    ) {
        val ctx: Context = CompassApplication.instance
        App_Utilities.appLanguage(ctx)

        val salahIntentBuilder = PendingIntentBuilder(ctx)
        salahIntentBuilder.setDefaultGraph()
        salahIntentBuilder.setDefaultActivity()
        PendingIntentBuilder.toIntentWithModule(salahIntentBuilder, R.id.splashFragment)
        salahIntentBuilder.setExtras(
            bundleOf("from" to "prayer_noti", "to" to "salah", "notification" to true)
        )
        val salahIntent: PendingIntent = salahIntentBuilder.build()
        val quranIntentBuilder = PendingIntentBuilder(ctx)
        quranIntentBuilder.setDefaultGraph()
        quranIntentBuilder.setDefaultActivity()
        PendingIntentBuilder.toIntentWithModule(quranIntentBuilder, R.id.splashFragment)
        quranIntentBuilder.setExtras(
            bundleOf("from" to "prayer_noti", "to" to "quran", "notification" to true)
        )
        val quranIntent: PendingIntent = quranIntentBuilder.build()
        val qiblaIntentBuilder = PendingIntentBuilder(ctx)
        qiblaIntentBuilder.setDefaultGraph()
        qiblaIntentBuilder.setDefaultActivity()
        PendingIntentBuilder.toIntentWithModule(qiblaIntentBuilder, R.id.splashFragment)
        qiblaIntentBuilder.setExtras(
            bundleOf("from" to "prayer_noti", "to" to "compass", "notification" to true)
        )
        val qiblaIntent: PendingIntent = qiblaIntentBuilder.build()
        val intentBuilder = PendingIntentBuilder(ctx)
        intentBuilder.setDefaultGraph()
        intentBuilder.setDefaultActivity()
        PendingIntentBuilder.toIntentWithModule(intentBuilder, R.id.splashFragment)
        intentBuilder.setExtras(
            bundleOf("from" to "prayer_noti", "to" to "compass", "notification" to true)
        )
        val intent: PendingIntent = intentBuilder.build()

        val builder = NotificationCompat.Builder(ctx, ongoingNotificationChannelId)
        builder.setSmallIcon(R.drawable.prayer_ic_notification)
        builder.setColor(Color.BLACK)
        builder.setPriority(Notification.PRIORITY_HIGH)
        builder.setOngoing(true)
        builder.setGroup("ongoing")
        builder.addAction(0, "Salah", salahIntent)
        builder.addAction(0, "Quran", quranIntent)
        builder.addAction(0, "Qibla", qiblaIntent)
        builder.setContentTitle(title)
        builder.setContentText(content)
        builder.setLargeIcon(BitmapFactory.decodeResource(ctx.resources, icon))
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(desc ?: content)
        builder.setStyle(bigTextStyle)
        builder.setContentIntent(intent)
        sendNotification(ctx, ongoingNotificationId, builder.build())
    }

    /**
     * Reports only the app-level switch; individual channels may still be blocked while this
     * returns true.
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager.areNotificationsEnabled()
    }

    /**
     * Posts a full-screen, alarm-category notification that opens PrayerTimeLockscreenActivity
     * with the caller's extras. It does so only when the screen is off or the device is locked; on
     * a lit, unlocked screen nothing is posted. Whether the activity actually launches full screen
     * also depends on the grant that isFullscreenIntentPermissionGranted checks.
     */
    fun sendPrayerTimeLockscreenNotification(context: Context, extras: Bundle = Bundle()) {
        val powerManager = context.getSystemService(PowerManager::class.java)
        val keyguardManager = context.getSystemService(KeyguardManager::class.java)

        if (!powerManager.isInteractive || (powerManager.isInteractive && keyguardManager.isKeyguardLocked)) {
            val intent = Intent(context, PrayerTimeLockscreenActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtras(extras)
            }

            // Request code 0 with FLAG_UPDATE_CURRENT means a later call overwrites the extras
            // held by an existing PendingIntent for this activity, so the activity receives the
            // newest extras.
            val fullScreenPendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val builder = NotificationCompat.Builder(context, defaultNotificationChannelId)
            builder.setSmallIcon(R.drawable.prayer_lockscreen_icon)
            builder.setContentTitle(context.getString(R.string.prayer_notification_title))
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            builder.setPriority(Notification.PRIORITY_HIGH)
            builder.setCategory(Notification.CATEGORY_ALARM)
            builder.setFullScreenIntent(fullScreenPendingIntent, true)

            // Cancelling first makes this post a fresh notification rather than an update to one
            // already shown under defaultNotificationId, which this method shares with
            // sendLockscreenWidgetNotification.
            cancelNotification(context, defaultNotificationId)
            sendNotification(context, defaultNotificationId, builder.build())
        }
    }

    /**
     * Uses the same screen and lock test, channel, ID and full-screen setup as
     * sendPrayerTimeLockscreenNotification, but its full-screen intent opens
     * DailyLockscreenActivity. The two replace each other because they share
     * defaultNotificationId.
     */
    fun sendLockscreenWidgetNotification(context: Context, extras: Bundle = Bundle()) {
        val powerManager = context.getSystemService(PowerManager::class.java)
        val keyguardManager = context.getSystemService(KeyguardManager::class.java)

        if (!powerManager.isInteractive || (powerManager.isInteractive && keyguardManager.isKeyguardLocked)) {
            val intent = Intent(context, DailyLockscreenActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtras(extras)
            }

            val fullScreenPendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val builder = NotificationCompat.Builder(context, defaultNotificationChannelId)
            builder.setSmallIcon(R.drawable.prayer_lockscreen_icon)
            builder.setContentTitle(context.getString(R.string.prayer_notification_title))
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            builder.setPriority(Notification.PRIORITY_HIGH)
            builder.setCategory(Notification.CATEGORY_ALARM)
            builder.setFullScreenIntent(fullScreenPendingIntent, true)

            cancelNotification(context, defaultNotificationId)
            sendNotification(context, defaultNotificationId, builder.build())
        }
    }

    /**
     * Posts nothing when the user has an active purchase, when isEidAlAdhaEnded returns true, or
     * when the remote config flag is off. Otherwise it posts an auto-cancelling store promotion
     * whose tap goes to the "exclusive" destination. Unlike the ongoing methods, it uses the
     * caller's context rather than the application instance.
     */
    fun sendExclusiveNotification(context: Context) {
        if (BillingManager.hasActivePurchases() || isEidAlAdhaEnded()) return
        if (!ConfigFlows.current().exclusiveEnabled) return

        val ctx: Context = context
        App_Utilities.appLanguage(ctx)
        val intentBuilder = PendingIntentBuilder(ctx)
        intentBuilder.setDefaultGraph()
        intentBuilder.setDefaultActivity()
        PendingIntentBuilder.toIntentWithModule(intentBuilder, R.id.splashFragment)
        intentBuilder.setExtras(
            bundleOf("from" to "exclusive_noti", "to" to "exclusive", "notification" to true)
        )
        val fullScreenPendingIntent: PendingIntent = intentBuilder.build()
        val builder = NotificationCompat.Builder(ctx, defaultNotificationChannelId)
        builder.setSmallIcon(R.drawable.prayer_ic_notification)
        builder.setColor(Color.BLACK)
        builder.setContentTitle(ctx.getString(R.string.exclusive_notification_title))
        builder.setContentText(ctx.getString(R.string.exclusive_notification_text))
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(ctx.getString(R.string.exclusive_notification_text))
        builder.setStyle(bigTextStyle)
        builder.setPriority(Notification.PRIORITY_HIGH)
        builder.setContentIntent(fullScreenPendingIntent)
        builder.setAutoCancel(true)
        builder.setGroup("exclusive")
        // The send result picks the analytics event: qibla_notification_show when the notification
        // was posted, and qibla_notification_no_permission when the permission check refused it.
        // Both events carry type "Exclusive Store".
        val isSent = sendNotification(ctx, exclusiveNotificationId, builder.build())
        if (isSent) {
            val logBundle = bundleOf("type" to "Exclusive Store")
            Log.d(
                "EventTracking",
                "trackEvent: qibla_notification_show with $logBundle"
            )
            val analytics = Firebase.analytics
            val eventBundle = bundleOf("type" to "Exclusive Store")
            eventBundle.putString("type", "Exclusive Store")
            analytics.logEvent("qibla_notification_show", eventBundle)
        } else {
            val logBundle = bundleOf("type" to "Exclusive Store")
            Log.d(
                "EventTracking",
                "trackEvent: qibla_notification_no_permission with $logBundle"
            )
            val analytics = Firebase.analytics
            val eventBundle = bundleOf("type" to "Exclusive Store")
            eventBundle.putString("type", "Exclusive Store")
            analytics.logEvent("qibla_notification_no_permission", eventBundle)
        }
    }
}
