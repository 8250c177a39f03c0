/*
 * Runs a foreground service that keeps one ongoing, silent notification for the prayer-time
 * countdown, with Salah, Quran and Qibla buttons that reopen MainActivity on a chosen screen.
 * onCreate creates the channel, the three actions and the notification, enters the foreground,
 * registers a screen on/off receiver and sets itself as the listener of the shared
 * TimerAndDataHandler instance. Each onStartCommand reads the cached prayer-times JSON from
 * AppPreferences, builds the five daily prayers in order and hands them to that helper.
 * onRemainingTimeChange, the listener callback, rewrites the notification with the time left.
 * onDestroy cancels the timer, detaches the callbacks, removes the notification and unregisters
 * the receiver.
 */
package com.example.compass.services

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import android.widget.RemoteViews

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat

import com.example.compass.activities.MainActivity
import com.example.compass.models.PrayerModel
import com.example.compass.prayer_times_models.Times
import com.example.compass.utility.TimeUtils
import com.google.gson.Gson

import com.example.compass.R

import prefs.AppPreferences
import receivers.ScreenStateReceiver
import com.example.compass.utility.TimerAndDataHandler as PrayerTimerHelper
import com.example.compass.utility.TimerAndDataHandler.OnTimeChangeService as PrayerTimerListener

@StabilityInferred(parameters = 0)
class PrayerNotificationService : Service(), PrayerTimerListener {
    /**
     * Must match the channel created in onCreate; on Android O and later, a notification that
     * names a channel that does not exist is not shown.
     */
    val channelId = "prayerServiceChannel"
    /**
     * Shared by startForeground, notify and cancel, so each update replaces the foreground
     * notification in place rather than adding a second one.
     */
    val notificationId = 3678
    /**
     * Holds the process-wide helper from getInstance; it is null before onCreate and after
     * onDestroy, hence the safe calls throughout.
     */
    var timeTracker: PrayerTimerHelper? = null
    var lastPrayerTime = ""
    var notificationManager: NotificationManager? = null
    var notificationBuilder: NotificationCompat.Builder? = null
    var remoteViews: RemoteViews? = null
    var largeRemoteViews: RemoteViews? = null

    /**
     * Replaced, not appended to, on each onStartCommand; it holds Fajar to Isha at indices 0 to 4.
     */
    var prayerList: ArrayList<PrayerModel> = ArrayList()
    /**
     * Registered in onCreate and unregistered in onDestroy, and the two must stay paired, since
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    val screenReceiver: ScreenStateReceiver = ScreenStateReceiver(this, 2)

    companion object {
        // Returns arrayList[toIndex] when TimeUtils.getTimeInBetween reports the current time
        // between the prayer at fromIndex and the one at toIndex, and null otherwise. Both indices
        // must be valid for the list, or indexing throws. Each stored time gets ":01" appended
        // before TimeUtils.convertDateToTime parses it.
        @JvmStatic
        fun findUpcomingPrayer(fromIndex: Int, toIndex: Int, arrayList: java.util.ArrayList<PrayerModel>): PrayerModel? {
            // The range Int.MIN_VALUE until toIndex matches exactly when fromIndex is below
            // toIndex; only then is false passed as the last argument, otherwise true. With the
            // service's order, fromIndex 1 and toIndex 2 (Zuhur to Asar) take the first branch,
            // while fromIndex 4 and toIndex 0 (Isha to Fajar) take the second.
            return when (fromIndex) {
                in Int.MIN_VALUE until toIndex -> {
                    if (!TimeUtils.getTimeInBetween(
                            TimeUtils.convertDateToTime(
                                arrayList[fromIndex].prayerTime.toString() + ":01"
                            ),
                            TimeUtils.convertDateToTime(
                                arrayList[toIndex].prayerTime.toString() + ":01"
                            ),
                            TimeUtils.convertDateToTime(
                                TimeUtils.getCurrentTime()
                            ),
                            false
                        )
                    ) {
                        null
                    } else {
                        arrayList[toIndex]
                    }
                }

                else -> {
                    if (!TimeUtils.getTimeInBetween(
                            TimeUtils.convertDateToTime(
                                arrayList[fromIndex].prayerTime.toString() + ":01"
                            ),
                            TimeUtils.convertDateToTime(
                                arrayList[toIndex].prayerTime.toString() + ":01"
                            ),
                            TimeUtils.convertDateToTime(
                                TimeUtils.getCurrentTime()
                            ),
                            true
                        )
                    ) {
                        null
                    } else {
                        arrayList[toIndex]
                    }
                }
            }
        }
    }

    override fun onCreate() {
        // Must run before AppPreferences.getInstance is used in onStartCommand, which the system
        // calls only after onCreate.
        AppPreferences.init(this)
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        remoteViews = RemoteViews(
            packageName,
            R.layout.notification_ongoing_base
        )

        largeRemoteViews = RemoteViews(
            packageName,
            R.layout.notification_large_layout
        )
        val powerManager =
            getSystemService(PowerManager::class.java)
        val keyguardManager =
            getSystemService(
                KeyguardManager::class.java
            )

        // Only screen on and off broadcasts reach screenReceiver; these two actions are delivered
        // only to receivers registered at runtime, not to ones declared in the manifest.
        val screenStateFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        registerReceiver(screenReceiver, screenStateFilter)

        val notification: Notification?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A quiet channel: the countdown is updated every minute and must not ring.
            val serviceChannel: NotificationChannel = NotificationChannel(channelId, getString(R.string.prayer_time), NotificationManager.IMPORTANCE_LOW)
            serviceChannel.setSound(null, null)
            serviceChannel.enableVibration(false)
            serviceChannel.setShowBadge(false)
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel that already exists leaves its importance, sound and vibration
            // unchanged, so edits to the settings above reach only fresh installs or a new
            // channelId.
            manager.createNotificationChannel(serviceChannel)
        }

        val salahIntent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK takes effect only together with NEW_TASK; together they make a tap start
        // MainActivity in a fresh task, dropping any screens already open. The two extras say the
        // tap came from this notification and which screen to show.
        salahIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        salahIntent.putExtra("from", "prayer_noti")
        salahIntent.putExtra("to", "salah")
        // Request codes 111, 112 and 113 keep the three PendingIntents apart: extras do not count
        // when Android matches PendingIntents, so equal codes would yield one shared intent, and
        // FLAG_UPDATE_CURRENT would leave every button with the last extras. FLAG_IMMUTABLE meets
        // the mutability-flag requirement for Android 12 targets.
        val salahPendingIntent =
            PendingIntent.getActivity(
                this,
                111,
                salahIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )


        val quranIntent = Intent(this, MainActivity::class.java)
        quranIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        quranIntent.putExtra("from", "prayer_noti")
        quranIntent.putExtra("to", "quran")
        val quranPendingIntent =
            PendingIntent.getActivity(
                this,
                112,
                quranIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val qiblaIntent = Intent(this, MainActivity::class.java)
        qiblaIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        qiblaIntent.putExtra("from", "prayer_noti")
        qiblaIntent.putExtra("to", "compass")
        val qiblaPendingIntent =
            PendingIntent.getActivity(
                this,
                113,
                qiblaIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        // PRIORITY_HIGH affects only devices below Android O; from O on, the low-importance
        // channel decides. Ongoing keeps the user from swiping it away. No title or text is set
        // here; onRemainingTimeChange fills them in.
        notificationBuilder = NotificationCompat.Builder(
            this, channelId
        )
            .setSmallIcon(R.drawable.ic_notification_icon_new)
            .setColor(Color.BLACK)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(true)
            .setGroup("ongoing")


            .addAction(0, "Salah", salahPendingIntent)
            .addAction(0, "Quran", quranPendingIntent)
            .addAction(0, "Qibla", qiblaPendingIntent)

        notification = notificationBuilder?.build()
        // A service started with startForegroundService must call startForeground within a few
        // seconds; doing it in onCreate meets that before any cache parsing in onStartCommand.
        startForeground(notificationId, notification)
        // The helper is a shared singleton, so the listener set here replaces any earlier one;
        // this wiring happens before onStartCommand first reaches attachNotificationUtils.
        timeTracker = PrayerTimerHelper.getInstance()
        timeTracker?.context = this
        timeTracker?.onTimeChangeService = this
        super.onCreate()
    }

    override fun onDestroy() {

        super.onDestroy()
        // Stopping and clearing the timer and both callbacks keeps the shared helper from calling
        // into, or holding on to, this destroyed service.
        timeTracker?.countDownTimer?.cancel()
        timeTracker?.countDownTimer = null
        timeTracker?.onTimeChangeService = null
        timeTracker?.timeCalculatedCallback = null

        timeTracker = null
        // Removes the ongoing notification posted under the same notificationId as
        // startForeground.
        notificationManager?.cancel(notificationId)
        notificationManager = null
        notificationBuilder = null
        remoteViews = null
        largeRemoteViews = null
        unregisterReceiver(screenReceiver)
    }

    /**
     * May run many times for one instance, and after a START_STICKY restart it receives a null
     * intent, which is why the action is read with a safe call and nothing else depends on the
     * intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.e("NOTIFICATION", "onStartCommand:${intent?.action}")

        val gson = Gson()
        val times = AppPreferences.getInstance()
            .getString("prayer_time_cache", "")

        // An empty cache skips everything and leaves the notification without a countdown;
        // malformed JSON makes Gson throw from fromJson.
        if (times.length > 0) {
            val model = gson.fromJson(
                times,
                Times::class.java
            )

            // Built in day order, Fajar to Isha at indices 0 to 4; each time is stored as the
            // field's toString, unchanged.
            val prayerList: ArrayList<PrayerModel> = ArrayList()
            prayerList.add(
                PrayerModel(
                    prayerName = "Fajar",
                    prayerTime = model.fajr.toString(),

                    )
            )

            prayerList.add(
                PrayerModel(
                    prayerName = "Zuhur",
                    prayerTime = model.dhuhr.toString(),

                    )
            )

            prayerList.add(
                PrayerModel(
                    prayerName = "Asar",
                    prayerTime = model.asr.toString(),

                    )
            )

            prayerList.add(
                PrayerModel(
                    prayerName = "Maghrib",
                    prayerTime = model.maghrib.toString(),

                    )
            )

            prayerList.add(
                PrayerModel(
                    prayerName = "Isha",
                    prayerTime = model.isha.toString(),

                    )
            )
            // Clearing before reassigning also empties the old list object for anyone still
            // holding it.
            this.prayerList.clear()
            this.prayerList = prayerList

            // Only when the helper is wired: the cache is read and parsed a second time and a
            // separate list is built, so the helper's prayers and this.prayerList are distinct
            // objects with equal contents.
            timeTracker?.let {
                val gson = Gson()
                val times = AppPreferences.getInstance()
                    .getString("prayer_time_cache", "")

                if (times.length > 0) {
                    val model = gson.fromJson(
                        times,
                        Times::class.java
                    )

                    val prayerList: ArrayList<PrayerModel> = ArrayList()
                    prayerList.add(
                        PrayerModel(
                            prayerName = "Fajar",
                            prayerTime = model.fajr.toString(),

                            )
                    )

                    prayerList.add(
                        PrayerModel(
                            prayerName = "Zuhur",
                            prayerTime = model.dhuhr.toString(),

                            )
                    )

                    prayerList.add(
                        PrayerModel(
                            prayerName = "Asar",
                            prayerTime = model.asr.toString(),

                            )
                    )

                    prayerList.add(
                        PrayerModel(
                            prayerName = "Maghrib",
                            prayerTime = model.maghrib.toString(),

                            )
                    )

                    prayerList.add(
                        PrayerModel(
                            prayerName = "Isha",
                            prayerTime = model.isha.toString(),

                            )
                    )
                    // The helper's previous list is cleared and the new one assigned, and only
                    // then does attachNotificationUtils run, with the new prayers already in
                    // place.
                    it.prayers.clear()
                    it.prayers = prayerList
                    it.attachNotificationUtils()
                }
            }

        }


        return START_STICKY // Restart if killed
    }

    /**
     * Returning null means clients cannot bind; the service is only ever started.
     */
    override fun onBind(intent: Intent): IBinder? = null

    /** Each countdown tick: the next prayer and the time left ("HH:mm") on the ongoing notification. */
    override fun onRemainingTimeChange(remainingTime: String) {
        // After onDestroy the builder is null, so a late tick returns without posting.
        val builder = notificationBuilder ?: return
        builder.setContentTitle(getString(R.string.upcoming_prayer))
        builder.setContentText(remainingTime)
        // Reusing the builder and notificationId updates the existing notification instead of
        // posting another.
        notificationManager?.notify(notificationId, builder.build())
    }

    /**
     * Required by the listener interface; the service takes no action on this event or on
     * onNextPrayer.
     */
    override fun onFinishTime() {}

    override fun onNextPrayer() {}
}
