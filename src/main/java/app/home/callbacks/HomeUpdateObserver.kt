/*
 * Reacts to values emitted by the home screen's observed data, with the kind choosing how the
 * untyped value is cast and used. The value is one of: version text, a device location, the day's
 * prayer times, a selected index, a message or a prayer record. A location computes the Qibla
 * bearing and caches it once in shared preferences. Prayer times fill the next-prayer caption and
 * time, falling back to tomorrow's schedule after the last prayer of the day.
 */
package app.home.callbacks

import app.compass.analytics.AppComposeUtils.Companion.trackEvent
import android.location.Location
import android.view.View
import android.widget.Toast
import androidx.core.content.edit
import app.prayer.model.TimeOfDay
import com.example.compass.R
import com.example.compass.models.PrayerModel
import com.example.compass.models.PrayerTimesOfDay
import com.example.compass.ui.screen.home.HomeFragment
import com.example.compass.utility.is24Hour
import java.util.Calendar
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

// Observers of the home screen's live data, selected by kind.
class HomeUpdateObserver(
    private val fragment: HomeFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val text = it as String?
                if (!text.isNullOrEmpty()) {
                    // Both branches hide the spinner; an empty or null text shows the
                    // versionNumber string instead.
                    fragment.binding.loadingSpinner.visibility = View.GONE
                    fragment.binding.versionText.text = text
                } else {
                    fragment.binding.versionText.text = fragment.getString(R.string.versionNumber)
                    fragment.binding.loadingSpinner.visibility = View.GONE
                }
            }
            1 -> {
                (it as Location?)?.let { location ->
                    val prefs = fragment.sharedPreferences!!

                    val currentQiblaDegree = prefs.getFloat("kiblat_derajat", 0f)

                    // A stored bearing above 0.0001 counts as already computed, so later locations
                    // are ignored; a stored 0, including the default, is computed again.
                    if (currentQiblaDegree > 0.0001) return@let

                    // Initial great-circle bearing from the device to the Kaaba
                    val lat = location.latitude
                    val lon = location.longitude
                    val kaabaLat = Math.toRadians(21.422487)
                    val deviceLat = Math.toRadians(lat)

                    val deltaLon = Math.toRadians(39.826206 - lon)

                    // Initial great-circle bearing: y = sin(Δλ)·cos(φ2) and x = cos(φ1)·sin(φ2) −
                    // sin(φ1)·cos(φ2)·cos(Δλ), where φ1 is the device latitude, φ2 the Kaaba
                    // latitude and Δλ the longitude difference.
                    val y = sin(deltaLon) * cos(kaabaLat)
                    val x = cos(deviceLat) * sin(kaabaLat) - cos(deltaLon) * (cos(kaabaLat) * sin(deviceLat))
                    val bearing = Math.toDegrees(atan2(y, x))

                    // atan2 returns −180 to 180 degrees, and adding 360 then taking the remainder
                    // maps that to 0 up to 360, so −90 becomes 270. A device due south on the
                    // Kaaba's meridian gives 0, which the check above treats as not yet set.
                    val qiblaDirection = ((bearing + 360) % 360).toFloat()
                    fragment.sharedPreferences!!.edit { putFloat("kiblat_derajat", qiblaDirection) }
                }
            }
            2 -> {
                val prayerTimes = it as PrayerTimesOfDay?

                prayerTimes?.let {
                    val now = Calendar.getInstance()
                    val currentTime =
                        TimeOfDay(
                            now[Calendar.HOUR_OF_DAY],
                            now[Calendar.MINUTE],
                            now[Calendar.SECOND],
                        )

                    var nextPrayerPair = prayerTimes.getNextPrayerTime(currentTime)

                    // With no prayer left today, the first prayer of tomorrow's schedule, searched
                    // from 00:00:00, is shown instead; if that is also missing, the time shows
                    // --:--.
                    if (nextPrayerPair == null) {
                        val tomorrowSchedule = fragment.homeViewModel.getTomorrowPrayerTimes()
                        nextPrayerPair = tomorrowSchedule?.getNextPrayerTime(TimeOfDay(0, 0, 0))
                    }

                    nextPrayerPair?.let { (type, time) ->
                        fragment.binding.captionText.text =
                            fragment.getString(R.string.next_prayer) + " - " + fragment.getString(type.titleId)
                        fragment.binding.summaryText.text = time.format2(is24Hour())
                    } ?: run {
                        fragment.binding.captionText.text = fragment.getString(R.string.next_prayer)
                        fragment.binding.summaryText.text = "--:--"
                    }
                }
            }
            3 -> {
                val index = it as Int
                trackEvent(null, "home_scr_historic_places_click")
                // The emitted Int is passed to KalmaAction as its index, with 0 as the last
                // argument, and run later through navigateWithAd.
                fragment.navigateWithAd(false, KalmaAction(fragment, index, 0))
            }
            4 -> {
                Toast.makeText(
                    fragment.requireContext(),
                    it as String,
                    Toast.LENGTH_SHORT,
                ).show()
            }
            else -> {
                // Any kind above 4 treats the value as a PrayerModel, logs the check event and
                // stores the record through the view model.
                val prayerModel = it as PrayerModel
                trackEvent(null, "prayer_scr_check_done_click")
                fragment.homeViewModel.insertPrayerTime(prayerModel)
            }
        }
    }
}
