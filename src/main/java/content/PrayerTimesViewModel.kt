/*
 * Holds the prayer-time state for a screen and reacts to changes in the shared last location.
 * Location updates from GlobalVariables arrive in onChanged, which passes each one to
 * prayerTimesOnLocationIsSetStart in a background coroutine. Selecting a day sets selectedEpochDay
 * and calls loadPrayerTimes. That method turns the epoch day into a date, computes the times from
 * lastLocation, reads the day's stored config, and posts both the config and the mapped prayer
 * models.
 */
package content

import android.app.Application
import android.location.Location
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.core2.PrayerTimesConfigEntity
import app.core3.PrayerTimesConfigRepository
import dates.GregorianDate
import helpers.PrayerTimeMath
import com.example.compass.models.PrayerModel
import com.example.compass.models.PrayerTimesOfDay
import com.example.compass.utility.GlobalVariables
import com.example.compass.utility.toSimpleDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.LocalDate

class PrayerTimesViewModel(application: Application) : AndroidViewModel(application), Observer<Location?> {

    var lastLocation: Location? = null
    val prayerTimesOfDayLiveData = MutableLiveData<PrayerTimesOfDay?>(null)
    val calendarDaysLiveData = MutableLiveData<List<Any>>(emptyList())
    val prayerModelsLiveData = MutableLiveData<List<PrayerModel>?>(emptyList())
    val dayRecordLiveData = MutableLiveData<PrayerTimesConfigEntity?>(null)
    var selectedEpochDay: Long = LocalDate.now().toEpochDay()

    init {
        // observeForever has no lifecycle owner, so the observer must be removed in onCleared or
        // this view model stays registered.
        GlobalVariables.lastLocation.observeForever(this)
    }

    override fun onCleared() {
        GlobalVariables.lastLocation.removeObserver(this)
    }

    override fun onChanged(t: Location?) {
        viewModelScope.launch(Dispatchers.Default) {
            prayerTimesOnLocationIsSetStart(t)
        }
    }

    fun selectDay(position: Int) {
        Log.d("PrayerTimesViewModel", "onSelectedDayChange: $position")
        viewModelScope.launch(Dispatchers.Default) {
            // The position is used as the epoch day itself with no offset, so callers must pass
            // epoch days.
            selectedEpochDay = position.toLong()
            loadPrayerTimes()
        }
    }

    fun reloadPrayerTimes() {
        viewModelScope.launch { loadPrayerModels() }
    }

    suspend fun loadPrayerTimes() {
        val selectedDate = LocalDate.ofEpochDay(selectedEpochDay).toSimpleDate()
        val calculatedPrayerTimes = calculatePrayerTimes(lastLocation, selectedDate)
        val dayConfig = PrayerTimesConfigRepository.getConfigForDay(selectedEpochDay)
        dayRecordLiveData.postValue(dayConfig)
        // When lastLocation is null the computed times are null, so null is posted as the model
        // list while the day config is still posted.
        val mappedPrayerModels = calculatedPrayerTimes?.toPrayerModels(selectedEpochDay, dayConfig)
        prayerModelsLiveData.postValue(mappedPrayerModels)
    }

    fun calculatePrayerTimes(lastLocation: Location?, selectedDate: GregorianDate): PrayerTimesOfDay? {
        return if (lastLocation != null) {
            PrayerTimeMath.computePrayerTimes(
                lastLocation.latitude, lastLocation.longitude, selectedDate
            )
        } else {
            // Without a location, the day's times LiveData is cleared as a side effect before null
            // is returned.
            prayerTimesOfDayLiveData.postValue(null)
            null
        }
    }

    fun getTomorrowPrayerTimes(): PrayerTimesOfDay? {
        return calculatePrayerTimes(lastLocation, LocalDate.now().plusDays(1).toSimpleDate())
    }

    val lansalorListLiveData = MutableLiveData<List<PrayerTimesConfigEntity>>(emptyList())
}
