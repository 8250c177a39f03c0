/*
 * Keeps one shared instance that turns cached daily prayer times into a running countdown to the
 * next prayer. attachNotificationUtils reads the cached Times JSON, builds the prayer list,
 * installs a callback and requests the next prayer. getCurrentPrayerRemainingTime checks each
 * consecutive pair of prayers, with the last wrapping to the first, and reports the prayer whose
 * window contains now together with the time left until the following one. The callback restarts a
 * CountDownTimer for that many whole minutes; its ticks push "HH:mm" text to the listeners, and
 * its finish requests the next prayer again, closing the loop.
 */
package com.example.compass.utility

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import com.example.compass.models.PrayerModel
import com.example.compass.prayer_times_models.Times
import com.google.gson.Gson
import prefs.AppPreferences
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar

class TimerAndDataHandler {
    companion object {

        private var timerAndDataHandler: TimerAndDataHandler? = null

        /**
         * Creates the instance on the first call and returns the same one afterwards, so every
         * user shares prayers, the timer and the listeners.
         */
        fun getInstance(): TimerAndDataHandler? {
            if (timerAndDataHandler == null) {
                timerAndDataHandler = TimerAndDataHandler()
            }
            return timerAndDataHandler
        }
    }

    var onTimeChangeFullScreenIntent: OnTimeChangeFullScreenIntent? = null
    /**
     * Prayer entries in daily order; pairs are formed from neighbours, so the order decides which
     * windows are checked.
     */
    var prayers = ArrayList<PrayerModel>()
    /**
     * Non-null only while a countdown exists; setTimerAndStart refuses to start another until
     * resetTimer clears it.
     */
    var countDownTimer: CountDownTimer? = null
    var onTimeChangeService: OnTimeChangeService? = null
    var timeCalculatedCallback: TimeCalculatedCallback? = null
    var context: Context? = null


    private fun calculateRemainingTime(
        context: Context?,
        finalDailyPrayer: List<PrayerModel>,
        index: Int,
        nextIndex: Int,
        currentTime: Calendar
    ) {

        // This branch covers every pair except the last, whose nextIndex is 0.
        if (index < nextIndex) {
            if (TimeUtils.getTimeInBetween(
                    TimeUtils.convertDateToTime(finalDailyPrayer[index].prayerTime + ":01"),
                    TimeUtils.convertDateToTime(finalDailyPrayer[nextIndex].prayerTime + ":01"),
                    TimeUtils.convertDateToTime(TimeUtils.getCurrentTime()),
                    false
                )
            ) {
                // A prayer time is "HH:mm", and appending ":01" gives the "HH:mm:ss" shape that
                // TimeUtils parses. For example, with Fajar 05:00, Zuhur 12:30 and now 10:15:20,
                // the remaining time is "2:15:0".
                val calculatedTime = TimeUtils.getTimeDifference(
                    TimeUtils.convertTimeToTodayTime(finalDailyPrayer[nextIndex].prayerTime + ":01"),
                    TimeUtils.convertTimeToTodayTime(finalDailyPrayer[index].prayerTime + ":01")
                )
                val splitScheduledTime: List<String> =
                    calculatedTime.split(":")
                val last24 =
                    TimeUtils.convertTimeToTodayTime(finalDailyPrayer.get(nextIndex).prayerTime + ":01")
                val remainingTime = TimeUtils.getTimeDifference(last24, currentTime.time)
                timeCalculatedCallback?.onTimeNameCalculated(
                    finalDailyPrayer[index].prayerName,
                    remainingTime
                )


            }
        } else {
            // last prayer of the day: the next one falls on tomorrow
            if (TimeUtils.getTimeInBetween(
                    TimeUtils.convertDateToTime(finalDailyPrayer[index].prayerTime + ":01"),
                    TimeUtils.convertDateToTime(finalDailyPrayer[nextIndex].prayerTime + ":01"),
                    TimeUtils.convertDateToTime(TimeUtils.getCurrentTime()),
                    true
                )
            ) {
                // With addDay true, the first prayer is moved to tomorrow, so Isha 20:00 to Fajar
                // 05:00 spans midnight. At 23:00:10 the remaining time to tomorrow's Fajar is
                // "6:0:0".
                val calculatedTime = TimeUtils.getTimeDifference(
                    TimeUtils.convertTimeToTomorrowTime(finalDailyPrayer[nextIndex].prayerTime + ":01"),
                    TimeUtils.convertTimeToTodayTime(finalDailyPrayer[index].prayerTime + ":01")
                )
                val splitScheduledTime: List<String> =
                    calculatedTime.split(":")
                val last24 =
                    TimeUtils.convertTimeToTomorrowTime(finalDailyPrayer.get(nextIndex).prayerTime + ":01")
                val remainingTime = TimeUtils.getTimeDifference(last24, currentTime.time)
                timeCalculatedCallback?.onTimeNameCalculated(
                    finalDailyPrayer.get(index).prayerName,
                    remainingTime
                )
            }
        }
    }

    /**
     * Does nothing when the "prayer_time_cache" preference is empty. It replaces any callback set
     * by another caller.
     */
    fun attachNotificationUtils() {
        val gson = Gson()
        val prayerTimeJson = AppPreferences.getInstance()
            .getString("prayer_time_cache", "")
        if (prayerTimeJson.isNotEmpty()) {
            val prayerTime = gson.fromJson(prayerTimeJson, Times::class.java)
            val listTimes = ArrayList<PrayerModel>()
            listTimes.add(PrayerModel("Fajar", prayerTime.fajr.toString()))
            listTimes.add(PrayerModel("Zuhur", prayerTime.dhuhr.toString()))
            listTimes.add(PrayerModel("Asar", prayerTime.asr.toString()))
            listTimes.add(PrayerModel("Maghrib", prayerTime.maghrib.toString()))
            listTimes.add(PrayerModel("Isha", prayerTime.isha.toString()))
            prayers.clear()
            prayers = listTimes
            setOnTimeCalculatedCallback(
                object : TimeCalculatedCallback {
                    override fun onTimeNameCalculated(prayerName: String, time: String) {
                        // Cancel first, because setTimerAndStart ignores the request while a timer
                        // still exists.
                        resetTimer()
                        onTimeChangeService?.onNextPrayer()
                        onTimeChangeFullScreenIntent?.onNextPrayer()
                        val splitedTime = time.split(":")
                        Log.e("NOTIFICATION", "setNotificationsForPrayerTimes: current prayer $prayerName")
                        Log.e("NOTIFICATION", "setNotificationsForPrayerTimes: time to next $time")
                        val to = "${splitedTime[0]}"
                        // Converts "h:m:s" to whole minutes and drops the seconds, so "2:15:40"
                        // gives 135; an empty part counts as 0.
                        val time: Int = ((if (to != "" && !TextUtils.isEmpty(to)) to.toInt() else 0) * 60) +
                                (if (splitedTime[1] != "" && !TextUtils.isEmpty(splitedTime[1])) splitedTime[1].toInt() else 0)
                        setTimerAndStart(minutes = time)
                    }
                }
            )
            requestNextPrayerTime()
        }
    }

    /**
     * Each pair is checked on its own, so the callback fires once for every window containing now.
     * An empty list checks nothing, and a one-entry list compares the prayer with itself through
     * the wrap-around branch.
     */
    fun getCurrentPrayerRemainingTime(finalDailyPrayer: List<PrayerModel>, context: Context?) {
        val currentTime = Calendar.getInstance()
        currentTime.timeInMillis = System.currentTimeMillis()
        /**
         * SET TIMER ON THE BASIS OF CURRENT TIME
         */
        for ((index, data) in finalDailyPrayer.withIndex()) {
            if (index < finalDailyPrayer.size - 1) {
                calculateRemainingTime(context, finalDailyPrayer, index, index + 1, currentTime)
            } else {
                calculateRemainingTime(context, finalDailyPrayer, index, 0, currentTime)
            }
        }
    }

    fun requestNextPrayerTime() {
        getCurrentPrayerRemainingTime(prayers, context)
    }


    /**
     * Stops the timer and drops every listener and the callback. prayers and context stay, so a
     * later request computes a result but reports it to nobody until a callback is set again.
     */
    fun resetAndDispose() {
        resetTimer()
        onTimeChangeService = null
        onTimeChangeFullScreenIntent = null
        timeCalculatedCallback = null


    }


    /**
     * Setting the field to null after cancelling lets the next setTimerAndStart build a fresh
     * timer.
     */
    fun resetTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun setContextScreen(context: Context) {
        this.context = context
    }

    fun setListenerForFullScreenIntent(onTimeChangeFullScreenIntent: OnTimeChangeFullScreenIntent) {
        this.onTimeChangeFullScreenIntent = onTimeChangeFullScreenIntent
    }

    fun setListenerForService(onTimeChangeService: OnTimeChangeService) {
        this.onTimeChangeService = onTimeChangeService

    }

    fun setOnTimeCalculatedCallback(timeCalculatedCallback: TimeCalculatedCallback) {
        this.timeCalculatedCallback = timeCalculatedCallback
    }

    /**
     * Does nothing while a timer exists. It counts down minutes × 60,000 ms with one-second ticks,
     * and a zero duration finishes at once.
     */
    fun setTimerAndStart(minutes: Int) {
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer((1000 * 60 * (minutes)).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val f: NumberFormat = DecimalFormat("00")
                    // Hours modulo 24 and minutes modulo 60, each zero-padded, with no seconds
                    // shown: 8,100,000 ms left gives "02:15".
                    val hour = millisUntilFinished / 3600000 % 24
                    val min = millisUntilFinished / 60000 % 60
                    val variableIs = "${f.format(hour)}" + ":" + "${f.format(min)}"
                    onTimeChangeService?.onRemainingTimeChange(variableIs)
                    onTimeChangeFullScreenIntent?.onRemainingTimeChange(variableIs)
                    Log.d("NOTIFICATION", "onTick: ")
                }

                // Clears the timer so that the callback chain can start the next one. It then
                // tells the service that time is up and recomputes, which triggers a new
                // countdown.
                override fun onFinish() {
                    resetTimer()
                    onTimeChangeService?.onFinishTime()
                    requestNextPrayerTime()

                }
            }
            countDownTimer?.start()
        }
    }

    /**
     * Receives the per-second remaining text, the end of a countdown, and the switch to a new
     * prayer.
     */
    interface OnTimeChangeService {
        fun onRemainingTimeChange(remainingTime: String)
        fun onFinishTime()
        fun onNextPrayer()
    }

    /**
     * Receives the same remaining text and the switch to a new prayer, but no finish event.
     */
    interface OnTimeChangeFullScreenIntent {
        fun onRemainingTimeChange(remainingTime: String)
        fun onNextPrayer()
    }


    /**
     * Receives the name of the prayer whose window contains now and the unpadded "h:m:s" time
     * until the next prayer.
     */
    interface TimeCalculatedCallback {
        fun onTimeNameCalculated(prayerName: String, time: String)
    }

}
