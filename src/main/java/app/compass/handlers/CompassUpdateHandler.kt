/*
 * Handles values observed for the compass fragment through an untyped callback, casting the input
 * according to a fixed kind. Kind 0 treats it as a Location and any other kind as
 * PrayerTimesOfDay. Every call returns Unit.
 */
package app.compass.handlers

import android.location.Location
import android.os.Vibrator
import android.view.View
import com.example.compass.models.PrayerTimesOfDay
import com.example.compass.ui.screen.compass.CompassFragment
import com.example.compass.utility.is24Hour
import app.ui.binding.PlayerPanelBinding
import kotlin.jvm.internal.Ref.IntRef
import location.LocationUpdater
import app.qibla.QiblaAdHandler

class CompassUpdateHandler(
    private val fragment: CompassFragment,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // A null location shows a placeholder. Otherwise the altitude is truncated toward
                // zero, so 12.9 is shown as "12 m".
                val loc = p1 as Location?
                if (loc == null) {
                    (fragment.binding as PlayerPanelBinding).titleView.text = "-- m"
                } else {
                    (fragment.binding as PlayerPanelBinding).titleView.text = "${loc.altitude.toInt()} m"
                    fragment.updateQiblaDirection(loc)
                    // prefs must already be set when a location arrives, or the !! throws. The
                    // angle is truncated into pendingDirection, so 292.7 becomes 292.
                    val angle = fragment.prefs!!.getFloat("kiblat_derajat", 0f)
                    fragment.pendingDirection = angle.toInt()
                    if (angle > 1E-4) {
                        (fragment.binding as PlayerPanelBinding).queueIcon.visibility = View.VISIBLE
                    } else {
                        fragment.updateQiblaDirection(loc)
                    }
                    // Each non-null location creates a new LocationUpdater and stores it on the
                    // fragment in place of the previous one. It then attaches a QiblaAdHandler
                    // built with a fresh IntRef and the vibrator.
                    val vibrator = fragment.requireActivity().getSystemService(Vibrator::class.java)
                    val callback = IntRef()
                    val updater = LocationUpdater(fragment.requireContext())
                    fragment.locationListener = updater
                    updater.listener = QiblaAdHandler(fragment, callback, vibrator)
                }
            }
            else -> {
                // Sunrise and maghrib are formatted according to is24Hour(). A null value leaves
                // both text views unchanged.
                val prayerTimes = p1 as PrayerTimesOfDay?
                if (prayerTimes != null) {
                    (fragment.binding as PlayerPanelBinding).speedText.text = prayerTimes.sunrise.format2(is24Hour())
                    (fragment.binding as PlayerPanelBinding).sleepTimerText.text = prayerTimes.maghrib.format2(is24Hour())
                }
            }
        }
        return Unit
    }
}
