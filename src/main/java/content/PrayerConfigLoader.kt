package content

import app.core3.PrayerTimesConfigRepository

suspend fun PrayerTimesViewModel.loadPrayerConfig() {
    // postValue lets this run from any thread; all configs go to lansalorListLiveData.
    val prayerTimesConfigs = PrayerTimesConfigRepository.getAll()
    lansalorListLiveData.postValue(prayerTimesConfigs)
}
