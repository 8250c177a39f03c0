/*
 * Writes one prayer's settings from a PrayerModel into the stored per-day prayer configuration,
 * then refreshes the prayer screen's view model. The day's config is read by epoch day and copied
 * with only the five fields of the model's prayer type changed, then saved back. After the save it
 * can reload the prayer models, launches a config reload, and recomputes the selected day's prayer
 * times.
 */
package content

import androidx.lifecycle.viewModelScope
import app.core3.PrayerTimesConfigRepository
import com.example.compass.models.PrayerModel
import com.example.compass.models.PrayerTimeType
import kotlinx.coroutines.launch

class PrayerAlarmUpdate(
    private val prayerModel: PrayerModel,
    private val reloadAfterSave: Boolean,
    private val viewModel: PrayerTimesViewModel,
) {
    suspend fun run() {
        // Uses the model's own epoch day, not the view model's selectedEpochDay.
        val config = PrayerTimesConfigRepository.getConfigForDay(prayerModel.epochDay)
        // Because this when is an expression, it must cover every PrayerTimeType. Each branch
        // changes only that prayer's done flag, alarm switch, alarm time in minutes, sound and
        // silent mode, so the fields of every other prayer are kept as stored.
        val updatedConfig = when (prayerModel.prayerTimeType) {
            PrayerTimeType.Fajar -> config.copy(
                isFajarDone = prayerModel.isDone,
                isFajarAlarmEnabled = prayerModel.isAlarmEnabled,
                fajarAlarmTime = prayerModel.alarmTime.toMinutes(),
                fajarAlarmSound = prayerModel.alarmSound,
                isFajarSilentModeEnabled = prayerModel.isSilentModeEnabled,
            )
            PrayerTimeType.Sunrise -> config.copy(
                isSunriseDone = prayerModel.isDone,
                isSunriseAlarmEnabled = prayerModel.isAlarmEnabled,
                sunriseAlarmTime = prayerModel.alarmTime.toMinutes(),
                sunriseAlarmSound = prayerModel.alarmSound,
                isSunriseSilentModeEnabled = prayerModel.isSilentModeEnabled,
            )
            PrayerTimeType.Zuhur -> config.copy(
                isZuhurDone = prayerModel.isDone,
                isZuhurAlarmEnabled = prayerModel.isAlarmEnabled,
                zuhurAlarmTime = prayerModel.alarmTime.toMinutes(),
                zuhurAlarmSound = prayerModel.alarmSound,
                isZuhurSilentModeEnabled = prayerModel.isSilentModeEnabled,
            )
            PrayerTimeType.Asar -> config.copy(
                isAsarDone = prayerModel.isDone,
                isAsarAlarmEnabled = prayerModel.isAlarmEnabled,
                asarAlarmTime = prayerModel.alarmTime.toMinutes(),
                asarAlarmSound = prayerModel.alarmSound,
                isAsarSilentModeEnabled = prayerModel.isSilentModeEnabled,
            )
            PrayerTimeType.Maghrib -> config.copy(
                isMaghribDone = prayerModel.isDone,
                isMaghribAlarmEnabled = prayerModel.isAlarmEnabled,
                maghribAlarmTime = prayerModel.alarmTime.toMinutes(),
                maghribAlarmSound = prayerModel.alarmSound,
                isMaghribSilentModeEnabled = prayerModel.isSilentModeEnabled,
            )
            PrayerTimeType.Isha -> config.copy(
                isIshaDone = prayerModel.isDone,
                isIshaAlarmEnabled = prayerModel.isAlarmEnabled,
                ishaAlarmTime = prayerModel.alarmTime.toMinutes(),
                ishaAlarmSound = prayerModel.alarmSound,
                isIshaSilentModeEnabled = prayerModel.isSilentModeEnabled,
            )
        }

        // The save finishes before any of the reloads below are started.
        PrayerTimesConfigRepository.configDao.save(updatedConfig)
        if (reloadAfterSave) viewModel.reloadPrayerTimes()
        // loadPrayerConfig runs in its own coroutine, so run does not wait for it, while the
        // loadPrayerTimes call below is awaited directly.
        viewModel.viewModelScope.launch { viewModel.loadPrayerConfig() }
        viewModel.loadPrayerTimes()
    }
}
