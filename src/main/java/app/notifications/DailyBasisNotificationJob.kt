/*
 * Builds and posts one of four daily reminder notifications, chosen by the "notificationType"
 * string extra of the received intent. The job is created with that intent and a context, then
 * run() is called once: it logs the receipt, calls the language setup and branches on the type.
 * Each branch builds a PendingIntent that opens the splash destination with extras naming a target
 * screen, builds a NotificationCompat notification on CompassApplication.CHANNEL_ID, and hands it
 * to AppNotificationManager.sendNotification. The Boolean that call returns decides whether a
 * "shown" or a "no permission" analytics event is recorded for that type.
 */
package app.notifications

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.example.compass.R
import com.example.compass.broadcast_receivers.DailyBasisBroadcast
import com.example.compass.utility.AppNotificationManager
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.CompassApplication
import java.time.LocalDate
import app.compass.analytics.trackEvent
import app.core3.CompassSettings
import intents.PendingIntentBuilder
import util.LogUtil

/**
 * Each instance serves only the intent it was built with, whose extras drive run(); the context
 * supplies resources, the builders and the sending.
 */
internal class DailyBasisNotificationJob(
    private val intent: Intent,
    private val context: Context,
    private val broadcast: DailyBasisBroadcast,
) {
    fun run() {
        // The receive event is recorded before the type is checked, so it is counted even when the
        // extra is missing or unknown and nothing is posted.
        trackEvent(null, "qibla_notification_broadcast_receive")
        LogUtil.logValue(
            "onReceive: notificationType ",
            intent.getStringExtra("notificationType"),
            "DailyBasisBroadcast"
        )
        // Called before the first getString below, so every title and body is read after it has
        // acted on the context.
        App_Utilities.appLanguage(context)
        // A missing extra ends the job here; a present but unrecognised value falls through the
        // when, which has no else branch, so in both cases no notification is built and no show or
        // no-permission event is recorded.
        val notificationType = intent.getStringExtra("notificationType") ?: return
        when (notificationType) {
            "tasbih" -> {
                // Deep link into the app, telling it which screen the notification opens
                val deepLinkBuilder = PendingIntentBuilder(context)
                deepLinkBuilder.setDefaultGraph()
                deepLinkBuilder.setDefaultActivity()
                PendingIntentBuilder.toIntentWithModule(deepLinkBuilder, R.id.splashFragment)
                // The four branches build the deep link in the same way and differ only in the
                // "to" value placed in the extras: tasbih, quran, salah or checkIn.
                deepLinkBuilder.setExtras(bundleOf("notification" to true, "to" to "tasbih"))
                val pendingIntent = deepLinkBuilder.build()

                // setAutoCancel(true) dismisses the notification when the user taps it;
                // PRIORITY_HIGH applies on devices before Android 8, where the channel's
                // importance does not yet govern how it is shown.
                val notification = NotificationCompat.Builder(context, CompassApplication.CHANNEL_ID).apply {
                    setSmallIcon(R.drawable.prayer_ic_notification)
                    setColor(Color.BLACK)
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                    setAutoCancel(true)
                    setLargeIcon(
                        BitmapFactory.decodeResource(
                            context.resources,
                            R.drawable.noti_large_tasbih
                        )
                    )
                    setContentTitle(context.getString(R.string.prayer_notification_title))
                    setContentText(context.getString(R.string.daily_tasbih_text))
                    setStyle(NotificationCompat.BigTextStyle().also { it.run {
                        bigText(context.getString(R.string.daily_tasbih_big_text))
                    } })
                    setContentIntent(pendingIntent)
                }.build()

                // Every branch passes the same id, 120000. sendNotification returns whether the
                // notification was shown, and false records the no-permission event in its place.
                AppNotificationManager.sendNotification(
                    context,
                    120000,
                    notification
                ).also { isNotificationShown ->
                    if (isNotificationShown) {
                        analyticsTrackEventType(type = "Tasbih", eventName = "qibla_notification_show")
                    } else {
                        analyticsTrackEventType(type = "Tasbih", eventName = "qibla_notification_no_permission")
                    }
                }
            }
            "quran" -> {
                val deepLinkBuilder = PendingIntentBuilder(context)
                deepLinkBuilder.setDefaultGraph()
                deepLinkBuilder.setDefaultActivity()
                PendingIntentBuilder.toIntentWithModule(deepLinkBuilder, R.id.splashFragment)
                deepLinkBuilder.setExtras(bundleOf("notification" to true, "to" to "quran"))
                val pendingIntent = deepLinkBuilder.build()

                val notification = NotificationCompat.Builder(context, CompassApplication.CHANNEL_ID).apply {
                    setSmallIcon(R.drawable.prayer_ic_notification)
                    setColor(Color.BLACK)
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                    setAutoCancel(true)
                    setLargeIcon(
                        BitmapFactory.decodeResource(
                            context.resources,
                            R.drawable.noti_large_quran
                        )
                    )
                    setContentTitle(context.getString(R.string.prayer_notification_title))
                    setContentText(context.getString(R.string.daily_quran_text))
                    // Unlike tasbih, which has its own longer text, the expanded view repeats the
                    // collapsed text and adds a summary line.
                    setStyle(NotificationCompat.BigTextStyle().also { it.run {
                        bigText(context.getString(R.string.daily_quran_text))
                        setSummaryText(context.getString(R.string.daily_quran_summary))
                    } })
                    setContentIntent(pendingIntent)
                }.build()


                AppNotificationManager.sendNotification(
                    context,
                    120000,
                    notification
                ).also { isNotificationShown ->
                    if (isNotificationShown) {
                        analyticsTrackEventType(type = "Quran", eventName = "qibla_notification_show")
                    } else {
                        analyticsTrackEventType(type = "Quran", eventName = "qibla_notification_no_permission")
                    }
                }
            }
            "prayerTime" -> {
                val deepLinkBuilder = PendingIntentBuilder(context)
                deepLinkBuilder.setDefaultGraph()
                deepLinkBuilder.setDefaultActivity()
                PendingIntentBuilder.toIntentWithModule(deepLinkBuilder, R.id.splashFragment)
                deepLinkBuilder.setExtras(bundleOf("notification" to true, "to" to "salah"))
                val pendingIntent = deepLinkBuilder.build()
                // This branch sets no style, so, unlike the other three types, its content text
                // gets no expanded BigTextStyle form.
                val notification = NotificationCompat.Builder(context, CompassApplication.CHANNEL_ID).apply {
                    setSmallIcon(R.drawable.prayer_ic_notification)
                    setColor(Color.BLACK)
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                    setAutoCancel(true)
                    setLargeIcon(
                        BitmapFactory.decodeResource(
                            context.resources,
                            R.drawable.noti_large_prayer
                        )
                    )
                    setContentTitle(context.getString(R.string.prayer_notification_title))
                    setContentText(context.getString(R.string.daily_prayer_times_text))
                    setContentIntent(pendingIntent)
                }.build()
                AppNotificationManager.sendNotification(
                    context,
                    120000,
                    notification
                ).also { isNotificationShown ->
                    if (isNotificationShown) {
                        analyticsTrackEventType(type = "Check Prayer Times", eventName = "qibla_notification_show")
                    } else {
                        analyticsTrackEventType(type = "Check Prayer Times", eventName = "qibla_notification_no_permission")
                    }
                }
            }
            "checkIn" -> {
                // Check-in reminders are posted only while isCheckInActivated is false; when it is
                // true this branch does nothing, not even analytics.
                if (!CompassSettings.isCheckInActivated) {
                    val deepLinkBuilder = PendingIntentBuilder(context)
                    deepLinkBuilder.setDefaultGraph()
                    deepLinkBuilder.setDefaultActivity()
                    PendingIntentBuilder.toIntentWithModule(deepLinkBuilder, R.id.splashFragment)
                    deepLinkBuilder.setExtras(bundleOf("notification" to true, "to" to "checkIn"))
                    val pendingIntent = deepLinkBuilder.build()
                    // Days since the epoch, used only for their parity; the current day count is
                    // far below Int.MAX_VALUE, so toInt() does not wrap.
                    val index = LocalDate.now().toEpochDay().toInt()
                    val savedCompassIndex = CompassSettings.savedCompassIndex
                    // Texts alternate by day once a check-in has been started
                    val title = when  {
                        // savedCompassIndex 0 is tested first and wins on any day. Otherwise
                        // parity decides: with savedCompassIndex 3, day 19000 gives the even title
                        // formatted with 4, and day 19001 gives the odd title, which takes no
                        // argument.
                        savedCompassIndex == 0 -> {
                            context.getString(R.string.checkin_notification_title_first)
                        }
                        index % 2 == 0 -> {
                            context.getString(
                                R.string.checkin_notification_title_even,
                                savedCompassIndex + 1
                            )
                        }

                        else -> {
                            context.getString(R.string.checkin_notification_title_odd)
                        }
                    }
                    // The body goes through the same three cases in the same order as the title,
                    // so title and body always come from the same case.
                    val alertBody = when  {
                        savedCompassIndex == 0 -> {
                            context.getString(R.string.checkin_notification_body_first)
                        }
                        index % 2 == 0 -> {
                            context.getString(R.string.checkin_notification_body_even)
                        }

                        else -> {
                            context.getString(R.string.checkin_notification_body_odd)
                        }
                    }

                    val notification = NotificationCompat.Builder(context, CompassApplication.CHANNEL_ID).apply {
                        setSmallIcon(R.drawable.prayer_ic_notification)
                        setColor(Color.BLACK)
                        setPriority(NotificationCompat.PRIORITY_HIGH)
                        setAutoCancel(true)
                        setContentTitle(title)
                        setContentText(alertBody)
                        setStyle(NotificationCompat.BigTextStyle().also { it.run {
                            // The full body goes into BigTextStyle so the expanded notification
                            // shows text that the single collapsed line may cut off.
                            bigText(alertBody)
                        } })
                        setContentIntent(pendingIntent)
                    }.build()


                    // Same id as the other three types; the analytics type here is "Check In".
                    AppNotificationManager.sendNotification(
                        context,
                        120000,
                        notification
                    ).also { isNotificationShown ->
                        if (isNotificationShown) {
                            analyticsTrackEventType(type = "Check In", eventName = "qibla_notification_show")
                        } else {
                            analyticsTrackEventType(type = "Check In", eventName = "qibla_notification_no_permission")
                        }
                    }


                }
            }
        }
    }
}
