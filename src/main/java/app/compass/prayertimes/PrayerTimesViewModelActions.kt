package app.compass.prayertimes

import androidx.lifecycle.viewModelScope
import com.example.compass.models.PrayerModel
import content.PrayerAlarmUpdate
import content.PrayerTimesViewModel
import kotlinx.coroutines.launch

/**
 * Saves [prayerModel]'s done, alarm and silent settings for its day, off the caller's thread, then
 * refreshes the lists; [reload] also recalculates the prayer times.
 */
fun PrayerTimesViewModel.setPrayerInvokeAlarmUpdate(prayerModel: PrayerModel, reload: Boolean) {
    viewModelScope.launch { PrayerAlarmUpdate(prayerModel, reload, this@setPrayerInvokeAlarmUpdate).run() }
}
