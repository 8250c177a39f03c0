package com.example.compass.activities

import android.media.MediaPlayer
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import alarms.PrayerAlarmScheduler
import app.callbacks.PlayerCompletionListener
import app.prayer.model.TimeOfDay
import com.example.compass.models.AlarmSound
import com.example.compass.models.PrayerModel
import com.example.compass.utility.is24Hour
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import content.PrayerAlarmUpdate
import content.PrayerTimesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The prayer alarm settings screen's actions on the prayer times view model: saving a prayer's
 * alarm, picking its time and previewing its sound.
 */

/**
 * Saves the prayer's alarm as on or off (with its time and sound) in that day's config, reloads
 * the prayer times, then sets the day's alarms again.
 */
fun PrayerTimesViewModel.handleAlarms(prayerModel: PrayerModel, isEnabled: Boolean) {
    val updated = prayerModel.copy(isAlarmEnabled = isEnabled)
    viewModelScope.launch {
        PrayerAlarmUpdate(updated, true, this@handleAlarms).run()
        withContext(Dispatchers.IO) { PrayerAlarmScheduler.scheduleAlarms() }
    }
}

/**
 * Opens a time picker at the prayer's alarm time (12 or 24 hours as the app is set); a picked time
 * becomes the alarm time and the alarm is saved as on.
 */
fun PrayerTimesViewModel.showTimePickerDialog(fragmentManager: FragmentManager, prayerModel: PrayerModel) {
    val picker = MaterialTimePicker.Builder()
        .setTimeFormat(if (is24Hour()) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
        .setHour(prayerModel.alarmTime.hour)
        .setMinute(prayerModel.alarmTime.minute)
        .build()
    picker.addOnPositiveButtonClickListener {
        handleAlarms(prayerModel.copy(alarmTime = TimeOfDay(picker.hour, picker.minute, 0)), true)
    }
    picker.show(fragmentManager, "prayer_alarm_time")
}

/**
 * Plays the sound as a preview on the screen's player, stopping any preview before it, and marks
 * its row as playing; the row returns to play when the sound ends. Silent plays nothing.
 */
fun PrayerTimesViewModel.playSound(activity: PrayerTimeSetting, sound: AlarmSound, position: Int) {
    activity.mediaPlayer?.let { if (it.isPlaying) it.stop() }
    activity.mediaPlayer?.release()
    activity.mediaPlayer = null
    if (!sound.playable) {
        activity.adapter.setPlayingPosition(-1)
        return
    }
    val player = MediaPlayer.create(activity, sound.resourceId) ?: return
    activity.mediaPlayer = player
    player.setOnCompletionListener(PlayerCompletionListener(activity, 1))
    player.start()
    activity.adapter.setPlayingPosition(position)
}
