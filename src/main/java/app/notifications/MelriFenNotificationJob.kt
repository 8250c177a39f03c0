/*
 * Posts the daily picture notification. It builds a deep link to the splash destination tagged
 * "melriFen", picks one of two drawables by the parity of the current epoch day, and shows it in a
 * BigPictureStyle notification sent with the fixed id 4568. The Boolean from sendNotification
 * chooses the show or the no-permission analytics event.
 */
package app.notifications

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.example.compass.R
import com.example.compass.utility.AppNotificationManager
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.CompassApplication
import java.time.LocalDate
import intents.PendingIntentBuilder

internal class MelriFenNotificationJob(
    private val context: Context,
) {
    fun run() {
        // Runs before the title and text strings are read further down.
        App_Utilities.appLanguage(context)
        // Deep link into the app, telling it which screen the notification opens
        val deepLinkBuilder = PendingIntentBuilder(context)
        deepLinkBuilder.setDefaultGraph()
        deepLinkBuilder.setDefaultActivity()
        PendingIntentBuilder.toIntentWithModule(deepLinkBuilder, R.id.splashFragment)
        deepLinkBuilder.setExtras(bundleOf("notification" to true, "to" to "melriFen"))
        val pendingIntent = deepLinkBuilder.build()

        val epoch = LocalDate.now().toEpochDay()

        // The picture alternates by day
        val images = listOf(
            R.drawable.daily_deen_picture_1,
            R.drawable.daily_deen_picture_2
        )
        // The index is the epoch day mod 2: day 19000 gives picture_1 and day 19001 gives
        // picture_2.
        val daImage =
            BitmapFactory.decodeResource(
                context.resources,
                images[(epoch % images.size).toInt()]
            )

        val notification = NotificationCompat.Builder(context, CompassApplication.CHANNEL_ID).apply {
            setSmallIcon(R.drawable.prayer_ic_notification)
            setColor(Color.BLACK)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setAutoCancel(true)
            setContentTitle(context.getString(R.string.daily_deen_title))
            setContentText(context.getString(R.string.daily_deen_notification_text))
            // setGroup bundles this notification with any others that carry the "melriFen" group
            // key.
            setGroup("melriFen")
            setStyle(NotificationCompat.BigPictureStyle().also { it.run {
                bigPicture(daImage)
                // showBigPictureWhenCollapsed exists only from API 31, so on older devices the
                // picture shows only when the notification is expanded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    showBigPictureWhenCollapsed(true)
            } })
            setContentIntent(pendingIntent)
        }.build()

        AppNotificationManager.sendNotification(
            context,
            4568,
            notification
        ).also { isNotificationShown ->
            if (isNotificationShown) {
                analyticsTrackEventType(type = "Daily Deen", eventName = "qibla_notification_show")
            } else {
                analyticsTrackEventType(type = "Daily Deen", eventName = "qibla_notification_no_permission")
            }
        }
    }
}
