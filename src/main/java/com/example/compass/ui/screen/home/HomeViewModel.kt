package com.example.compass.ui.screen.home

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.core3.PrayerTimesConfigRepository
import com.example.compass.models.PrayerModel
import com.example.compass.models.PrayerTimesOfDay
import com.example.compass.utility.GlobalVariables
import dates.GregorianDate
import helpers.PrayerTimeMath
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Today's prayer times for the home screen, computed for the last known location. Observes the
 * shared location LiveData until cleared.
 */
class HomeViewModel(application: Application) : AndroidViewModel(application), Observer<Location?> {

    var lastLocation: Location? = null
    /** Today's six times; null until a location has arrived. */
    var todayTimes: PrayerTimesOfDay? = null
    val prayerTimesOfDay = MutableLiveData<PrayerTimesOfDay?>(null)
    val prayerModels = MutableLiveData<List<PrayerModel>?>(null)

    init {
        GlobalVariables.lastLocation.observeForever(this)
    }

    override fun onCleared() {
        GlobalVariables.lastLocation.removeObserver(this)
    }

    override fun onChanged(value: Location?) {
        if (value == null) return
        lastLocation = value
        viewModelScope.launch(Dispatchers.Default) { loadPrayerTimes() }
    }

    /** Posts today's times and prayer models; does nothing without a location. */
    suspend fun loadPrayerTimes() {
        val today = LocalDate.now()
        val times = calculatePrayerTimes(today) ?: return
        todayTimes = times
        prayerTimesOfDay.postValue(times)
        val epochDay = today.toEpochDay()
        prayerModels.postValue(times.toPrayerModels(epochDay, PrayerTimesConfigRepository.getConfigForDay(epochDay)))
    }

    fun calculatePrayerTimes(date: LocalDate): PrayerTimesOfDay? {
        val location = lastLocation ?: return null
        return PrayerTimeMath.computePrayerTimes(
            location.latitude, location.longitude, GregorianDate(date.dayOfMonth, date.monthValue, date.year)
        )
    }

    /** Returns null until a location has arrived. */
    fun getTomorrowPrayerTimes(): PrayerTimesOfDay? = calculatePrayerTimes(LocalDate.now().plusDays(1))

    /** Marks the prayer of this model as done in today's list. */
    fun insertPrayerTime(prayerModel: PrayerModel) {
        val models = prayerModels.value ?: return
        prayerModels.value = models.map {
            if (it.prayerTimeType == prayerModel.prayerTimeType) it.copy(isDone = true) else it
        }
    }
}
