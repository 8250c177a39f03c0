package com.example.compass.utility

import analytics.AnalyticsProvider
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
import bundles.BundleUtils
import calendar.GregorianDate
import app.prayer.model.TimeOfDay
import com.bytedance.adsdk.tU.KN.a_2
import com.example.compass.activities.lockscreens.DailyLockscreenActivity
import com.example.compass.activities.lockscreens.PrayerTimeLockscreenActivity
import com.example.compass.models.PrayerTimeType
import com.example.compass.models.PrayerTimesOfDay
import com.google.firebase.analytics.FirebaseAnalytics
import com.mbridge.msdk.advanced.signal.c_2
import androidx.core.content.ContextCompat as ContextColors
import app.args.HashCombiner
import java.util.Calendar
import navigation.PendingIntentBuilder
import notifications.BigTextStyle
import notifications.CustomViewStyle
import notifications.NotificationBuilder
import notifications.NotificationHelper
import prayertimes.AppHelpers
import prefs.AppPreferences
import app.remoteconfig.ConfigFlows
import settings.AppSettings

/**
 * Posts and cancels the app's notifications. The ongoing ones share one id, so each post replaces
 * the previous one.
 */
object AppNotificationManager {
    private const val TAG = "AppNotificationManager"
    const val defaultNotificationId = 4567
    const val melriFenNotificationId = 4568
    const val exclusiveNotificationId = 4569
    const val ramadanNotificationId = 4566
    /**
     * Both ongoing methods post under this id, so the newer one replaces whichever is showing.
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
     * Channels exist only from API 26. Creating a channel whose id already exists does not reset
     * its importance or sound; only its name and description can change.
     */
    fun createNotificationChannels(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            a_2.j()
            val defaultNotificationChannel: NotificationChannel = a_2.b()
            a_2.l(defaultNotificationChannel)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(defaultNotificationChannel)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            a_2.j()
            val ongoingSalahNotificationChannel: NotificationChannel = a_2.t()
            a_2.y(ongoingSalahNotificationChannel)
            a_2.B(ongoingSalahNotificationChannel)
            val notificationManager: NotificationManager =
                context.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(ongoingSalahNotificationChannel)
        }
    }

    /**
     * Returns false without posting when POST_NOTIFICATIONS is not granted.
     * sendExclusiveNotification uses this result to choose which event to log.
     */
    fun sendNotification(
        context: Context,
        notificationId: Int,
        notification: Notification
    ): Boolean {
        val helper = NotificationHelper(context)
        if (ContextColors.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        // invoke displayNotification method to display notification
        helper.displayNotification(notification, notificationId)
        return true
    }

    fun cancelNotification(context: Context, notificationId: Int) {
        val helper = NotificationHelper(context)
        // A null tag matches only notifications posted without a tag under this id.
        helper.notificationManager.cancel(null, notificationId)
    }

    /**
     * From API 34 the user can revoke full-screen intent access at runtime, so the manager is
     * asked. Earlier versions only need the manifest permission check.
     */
    fun isFullscreenIntentPermissionGranted(context: Context): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return notificationManager.canUseFullScreenIntent()
        } else {
            return ContextColors.checkSelfPermission(context, Manifest.permission.USE_FULL_SCREEN_INTENT) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Rebuilds the ongoing notification from the last saved coordinates and the current wall-clock
     * time.
     */
    fun sendOngoingNotificationWithTime() {
        val ctx: Context = CompassApplication.getInstance()
        App_Utilities.appLanguage(ctx)

        val lastLat = AppPreferences.instance().getDouble("last_latitude")
        val lastLong = AppPreferences.instance().getDouble("last_longitude")
        // Returns without posting when either saved coordinate is negative.
        if (lastLat < 0.0 || lastLong < 0.0) return

        val calculator: PrayerTimesOfDay = AppHelpers.calculatePrayerTimes(
            lastLat, lastLong, now(GregorianDate.current)
        )
        val calendar = Calendar.getInstance()
        // The upcoming prayer is chosen by comparing today's times with the current hour, minute
        // and second. A null result selects the fallback layout below.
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
        PendingIntentBuilder.toIntentWithModule(intentBuilder, 2131363746)
        intentBuilder.setExtras(
            BundleUtils.bundleOf("from" to "prayer_noti", "to" to "salah", "notification" to true)
        )
        val intent: PendingIntent = intentBuilder.build()
        // The layout highlights the upcoming prayer
        val rview = RemoteViews(
            ctx.packageName, when (targetPair?.first) {
                null -> 2131558930
                PrayerTimeType.Fajar -> 2131558931
                PrayerTimeType.Sunrise -> 2131558934
                // Sunrise and Zuhur share the same layout.
                PrayerTimeType.Zuhur -> 2131558934
                PrayerTimeType.Asar -> 2131558929
                PrayerTimeType.Maghrib -> 2131558933
                PrayerTimeType.Isha -> 2131558932
            }
        )
        rview.setTextViewText(2131362499, calculator.fajar.format2(true))
        rview.setTextViewText(2131364043, calculator.zuhur.format2(true))
        rview.setTextViewText(2131362023, calculator.asar.format2(true))
        rview.setTextViewText(2131363025, calculator.maghrib.format2(true))
        rview.setTextViewText(2131362912, calculator.isha.format2(true))

        val builder: NotificationBuilder = NotificationBuilder(ctx, ongoingNotificationChannelId)
        builder.notification.icon = 2131233418
        builder.color = Color.BLACK
        builder.priority = Notification.PRIORITY_HIGH
        // An ongoing event cannot be swiped away by the user. It stays until it is replaced or
        // cancelled by id.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
        builder.group = "ongoing"
        builder.contentIntent = intent
        builder.setStyle(CustomViewStyle())
        builder.contentView = rview
        sendNotification(ctx, ongoingNotificationId, builder.build())
    }

    /**
     * When desc is null, the expanded text falls back to content. Every action and the body open
     * the same module and differ only in the "to" extra.
     */
    fun sendOngoingNotification(
        title: String,
        content: String,
        icon: Int,
        desc: String?
    ) {
        val ctx: Context = CompassApplication.getInstance()
        App_Utilities.appLanguage(ctx)

        val salahIntentBuilder = PendingIntentBuilder(ctx)
        salahIntentBuilder.setDefaultGraph()
        salahIntentBuilder.setDefaultActivity()
        PendingIntentBuilder.toIntentWithModule(salahIntentBuilder, 2131363746)
        salahIntentBuilder.setExtras(
            BundleUtils.bundleOf("from" to "prayer_noti", "to" to "salah", "notification" to true)
        )
        val salahIntent: PendingIntent = salahIntentBuilder.build()
        val quranIntentBuilder = PendingIntentBuilder(ctx)
        quranIntentBuilder.setDefaultGraph()
        quranIntentBuilder.setDefaultActivity()
        PendingIntentBuilder.toIntentWithModule(quranIntentBuilder, 2131363746)
        quranIntentBuilder.setExtras(
            BundleUtils.bundleOf("from" to "prayer_noti", "to" to "quran", "notification" to true)
        )
        val quranIntent: PendingIntent = quranIntentBuilder.build()
        val qiblaIntentBuilder = PendingIntentBuilder(ctx)
        qiblaIntentBuilder.setDefaultGraph()
        qiblaIntentBuilder.setDefaultActivity()
        PendingIntentBuilder.toIntentWithModule(qiblaIntentBuilder, 2131363746)
        qiblaIntentBuilder.setExtras(
            BundleUtils.bundleOf("from" to "prayer_noti", "to" to "compass", "notification" to true)
        )
        val qiblaIntent: PendingIntent = qiblaIntentBuilder.build()
        val intentBuilder = PendingIntentBuilder(ctx)
        intentBuilder.setDefaultGraph()
        intentBuilder.setDefaultActivity()
        PendingIntentBuilder.toIntentWithModule(intentBuilder, 2131363746)
        intentBuilder.setExtras(
            BundleUtils.bundleOf("from" to "prayer_noti", "to" to "compass", "notification" to true)
        )
        val intent: PendingIntent = intentBuilder.build()

        val builder: NotificationBuilder = NotificationBuilder(ctx, ongoingNotificationChannelId)
        builder.notification.icon = 2131233418
        builder.color = Color.BLACK
        builder.priority = Notification.PRIORITY_HIGH
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
        builder.group = "ongoing"
        // An icon of 0 leaves the actions without icons.
        builder.addAction(0, "Salah", salahIntent)
        builder.addAction(0, "Quran", quranIntent)
        builder.addAction(0, "Qibla", qiblaIntent)
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title)
        builder.contentText = NotificationBuilder.limitCharSequenceLength(content)
        builder.setLargeIcon(BitmapFactory.decodeResource(ctx.resources, icon))
        val bigTextStyle = BigTextStyle()
        bigTextStyle.bigText = NotificationBuilder.limitCharSequenceLength(desc ?: content)
        builder.setStyle(bigTextStyle)
        builder.contentIntent = intent
        sendNotification(ctx, ongoingNotificationId, builder.build())
    }

    fun areNotificationsEnabled(context: Context): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager.areNotificationsEnabled()
    }

    /**
     * Posts a full-screen alarm that opens PrayerTimeLockscreenActivity. It does nothing while the
     * device is awake and unlocked.
     */
    fun sendPrayerTimeLockscreenNotification(context: Context, extras: Bundle = BundleUtils.emptyBundle()) {
        val powerManager = context.getSystemService(PowerManager::class.java)
        val keyguardManager = context.getSystemService(KeyguardManager::class.java)

        // The condition reduces to "screen off, or keyguard locked": a dark screen always passes,
        // and a lit screen passes only when locked.
        if (!powerManager.isInteractive || (powerManager.isInteractive && keyguardManager.isKeyguardLocked)) {
            val intent = Intent(context, PrayerTimeLockscreenActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtras(extras)
            }

            // Request code 0 is also used in sendLockscreenWidgetNotification. The PendingIntents
            // stay distinct because the target activities differ. FLAG_UPDATE_CURRENT swaps in the
            // new extras when an identical intent already exists. FLAG_IMMUTABLE is required from
            // API 31.
            val fullScreenPendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val builder: NotificationBuilder = NotificationBuilder(context, defaultNotificationChannelId)
            builder.notification.icon = 2131233366
            builder.contentTitle = NotificationBuilder.limitCharSequenceLength(context.getString(2132017310))
            builder.setStyle(CustomViewStyle())
            builder.priority = Notification.PRIORITY_HIGH
            builder.category = Notification.CATEGORY_ALARM
            builder.fullScreenIntent = fullScreenPendingIntent
            builder.setFlag(Notification.FLAG_HIGH_PRIORITY, true)

            // The existing entry is removed first. Otherwise posting the same id would update that
            // notification in place instead of posting a new one.
            cancelNotification(context, defaultNotificationId)
            sendNotification(context, defaultNotificationId, builder.build())
        }
    }

    /**
     * Same flow as sendPrayerTimeLockscreenNotification, but it opens DailyLockscreenActivity and
     * uses the same defaultNotificationId. Either call therefore replaces the other's
     * notification.
     */
    fun sendLockscreenWidgetNotification(context: Context, extras: Bundle = BundleUtils.emptyBundle()) {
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
            val builder: NotificationBuilder = NotificationBuilder(context, defaultNotificationChannelId)
            builder.notification.icon = 2131233366
            builder.contentTitle = NotificationBuilder.limitCharSequenceLength(context.getString(2132017310))
            builder.setStyle(CustomViewStyle())
            builder.priority = Notification.PRIORITY_HIGH
            builder.category = Notification.CATEGORY_ALARM
            builder.fullScreenIntent = fullScreenPendingIntent
            builder.setFlag(Notification.FLAG_HIGH_PRIORITY, true)

            cancelNotification(context, defaultNotificationId)
            sendNotification(context, defaultNotificationId, builder.build())
        }
    }

    /**
     * Skipped when there are active purchases, when isEidAlAdhaEnded() is true, or when the remote
     * flag is off. Only after these checks pass is anything built.
     */
    fun sendExclusiveNotification(context: Context) {
        val settings: AppSettings = BillingManager.appSettings
        if (BillingManager.hasActivePurchases() || isEidAlAdhaEnded()) return
        if (!ConfigFlows.current().exclusiveEnabled) return

        val ctx: Context = context
        App_Utilities.appLanguage(ctx)
        val intentBuilder = PendingIntentBuilder(ctx)
        intentBuilder.setDefaultGraph()
        intentBuilder.setDefaultActivity()
        PendingIntentBuilder.toIntentWithModule(intentBuilder, 2131363746)
        intentBuilder.setExtras(
            BundleUtils.bundleOf("from" to "exclusive_noti", "to" to "exclusive", "notification" to true)
        )
        val fullScreenPendingIntent: PendingIntent = intentBuilder.build()
        val builder: NotificationBuilder = NotificationBuilder(ctx, defaultNotificationChannelId)
        builder.notification.icon = 2131233418
        builder.color = Color.BLACK
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(ctx.getString(2132017621))
        builder.contentText = NotificationBuilder.limitCharSequenceLength(ctx.getString(2132017620))
        val bigTextStyle = BigTextStyle()
        bigTextStyle.bigText = NotificationBuilder.limitCharSequenceLength(ctx.getString(2132017620))
        builder.setStyle(bigTextStyle)
        builder.priority = Notification.PRIORITY_HIGH
        builder.contentIntent = fullScreenPendingIntent
        // Auto-cancel removes the notification once the user taps it.
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
        builder.group = "exclusive"
        // The logged event name depends on whether posting succeeded. Without permission,
        // "qibla_notification_no_permission" is sent instead of "qibla_notification_show".
        val isSent = sendNotification(ctx, exclusiveNotificationId, builder.build())
        if (isSent) {
            val logBundle = c_2.f("type", "key", "Exclusive Store", "value")
            Log.d(
                "EventTracking",
                HashCombiner.describeEvent(logBundle, "type", "Exclusive Store", "trackEvent: qibla_notification_show with ", logBundle)
            )
            val analytics: FirebaseAnalytics = AnalyticsProvider.getAnalytics()
            val eventBundle = c_2.f("type", "key", "Exclusive Store", "value")
            eventBundle.putString("type", "Exclusive Store")
            analytics.a(eventBundle, "qibla_notification_show")
        } else {
            val logBundle = c_2.f("type", "key", "Exclusive Store", "value")
            Log.d(
                "EventTracking",
                HashCombiner.describeEvent(logBundle, "type", "Exclusive Store", "trackEvent: qibla_notification_no_permission with ", logBundle)
            )
            val analytics: FirebaseAnalytics = AnalyticsProvider.getAnalytics()
            val eventBundle = c_2.f("type", "key", "Exclusive Store", "value")
            eventBundle.putString("type", "Exclusive Store")
            analytics.a(eventBundle, "qibla_notification_no_permission")
        }
    }
}
