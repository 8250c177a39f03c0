package com.example.compass.ui.screen.compass

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.os.Vibrator
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.compass.activities.MapsCompass
import com.example.compass.utility.App_Utilities
import org.robolectric.shadows.ShadowDialog
import app.compass.handlers.CompassClickListener
import app.compass.handlers.CompassDialogAction
import app.compass.handlers.CompassViewModel
import app.core3.CompassSettings
import com.example.compass.R
import com.example.compass.ScreenTest
import com.example.compass.TestCompassApplication
import com.example.compass.models.CompassDesign
import com.example.compass.ui.screen.compass.compassdesign.CompassDesignFragment
import com.example.compass.utility.GlobalVariables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.cos
import kotlin.math.sin

/** The qibla compass and its design picker, from MainActivity's graph behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class CompassTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sensors = context.getSystemService(SensorManager::class.java)

    private fun openAt(latitude: Double, longitude: Double, check: (CompassFragment) -> Unit) {
        listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD).forEach { shadowOf(sensors).addSensor(ShadowSensor.newInstance(it)) }
        GlobalVariables.lastLocation.value = Location("test").apply { this.latitude = latitude; this.longitude = longitude }
        ScreenTest.open<CompassFragment>(R.id.compassFragment) { _, _, compass -> check(compass) }
    }

    /** The phone lies flat, its top pointing [heading] degrees from magnetic north (long enough for the smoothing to follow). */
    private fun point(heading: Double) = repeat(300) {
        val r = Math.toRadians(heading)
        mapOf(Sensor.TYPE_ACCELEROMETER to floatArrayOf(0f, 0f, 9.81f),
            Sensor.TYPE_MAGNETIC_FIELD to floatArrayOf((-20 * sin(r)).toFloat(), (20 * cos(r)).toFloat(), -40f)).forEach { (type, v) ->
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(type)).setValues(v).setTimestamp(1).build())
        }
        ScreenTest.idle()
    }

    @Test fun showsQiblaFromStoredLocationAndTurnsWithTheSensor() = openAt(51.5074, -0.1278) { compass ->
        val b = compass.binding
        assertEquals(119f, compass.prefs!!.getFloat("kiblat_derajat", 0f), 0.5f)

        point(30.0)
        assertEquals(30f, compass.lastAzimuth, 1f)
        // The bearing is shown in whole degrees, cut down: 118.99 shows as 118.
        assertEquals("Qibla Angle : 118°", b.durationText.text.toString())
        assertEquals(View.INVISIBLE, b.shuffleIcon.visibility)
        ScreenTest.waitUntil({ "heading label ${b.titleText.text}${b.lyricsText.text}" }) { b.titleText.text == "NE" && b.lyricsText.text == " . 30" }

        // Facing the Kaaba: the mark shows and the phone vibrates.
        point(119.5)
        assertEquals(View.VISIBLE, b.shuffleIcon.visibility)
        assertEquals(View.VISIBLE, b.progressText.visibility)
        assertEquals(300L, shadowOf(context.getSystemService(Vibrator::class.java)).milliseconds)
    }

    @Test fun aPositionAtZeroZeroIsUnknown() = openAt(51.5074, -0.1278) { compass ->
        fun at(latitude: Double, longitude: Double) = Location("test").apply { this.latitude = latitude; this.longitude = longitude }
        compass.updateQiblaDirection(at(0.0005, -0.0002))
        assertEquals(119f, compass.prefs!!.getFloat("kiblat_derajat", 0f), 0.5f)
        compass.updateQiblaDirection(at(0.0005, 10.0))
        assertEquals(51.7f, compass.prefs!!.getFloat("kiblat_derajat", 0f), 0.5f)
    }

    @Test fun aDesignIsChosenAndKept() = openAt(51.5074, -0.1278) { compass ->
        // The style button.
        CompassClickListener(compass, 1).onClick(null)
        ScreenTest.idle()
        val nav = NavHostFragment.findNavController(compass)
        assertEquals(R.id.compassDesignFragment, nav.currentDestination!!.id)
        val design = compass.parentFragmentManager.fragments.filterIsInstance<CompassDesignFragment>().last()
        ScreenTest.click(design.requireView(), "Silver")
        ScreenTest.waitUntil({ "saved design ${CompassSettings.savedCompassIndex}" }) { CompassSettings.savedCompassIndex == CompassDesign.Silver.ordinal }

        // Kept: the qibla screen's design, and the picker opened again, show it.
        ScreenTest.waitUntil({ "design ${CompassViewModel().design.value}" }) { CompassViewModel().design.value.compassDesign == CompassDesign.Silver }
        nav.popBackStack()
        CompassClickListener(compass, 1).onClick(null)
        ScreenTest.idle()
        val again = compass.parentFragmentManager.fragments.filterIsInstance<CompassDesignFragment>().last()
        val texts = ScreenTest.texts(again.requireView())
        assertEquals("Selected", texts[texts.indexOf("Silver") + 1])
    }

    @Test fun calibrationDialogAndQiblaMapOpenFromTheCompass() = openAt(51.5074, -0.1278) { compass ->
        CompassClickListener(compass, 3).onClick(null)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnCeliberate).performClick()
        assertFalse(dialog.isShowing)

        CompassClickListener(compass, 2).onClick(null)
        val map = shadowOf(compass.requireActivity()).nextStartedActivity
        assertEquals(MapsCompass::class.java.name, map.component!!.className)
        App_Utilities.location = GlobalVariables.lastLocation.value
        ActivityScenario.launch<MapsCompass>(map).onActivity { maps ->
            assertEquals("119° SE", maps.qiblaText!!.text.toString())
            point(200.0)
            assertEquals(200f, maps.currentDegree, 1f)
        }
    }

    @Test fun streakAndQuranActionsLeadToTheirScreens() = openAt(51.5074, -0.1278) { compass ->
        val nav = NavHostFragment.findNavController(compass)
        // The streak label: the check-in screen.
        CompassDialogAction(compass, 4)()
        ScreenTest.idle()
        assertEquals(R.id.checkInFragment, nav.currentDestination!!.id)
        nav.popBackStack()
        ScreenTest.idle()
        // Continue reading without the Quran file: the Quran screen.
        CompassDialogAction(compass, 0)()
        ScreenTest.idle()
        assertEquals(R.id.quranFragment, nav.currentDestination!!.id)
    }

    @Test fun headerOpensPrayerTimesRemindersSettingsAndTheFastingTimes() = openAt(51.5074, -0.1278) { compass ->
        val nav = NavHostFragment.findNavController(compass)
        val header = compass.binding.uiState
        for ((view, destination) in listOf(header.footerLayout to R.id.prayerTimesFragment,
                header.secondLayout to R.id.notificationSettingFragment, header.thirdLayout to R.id.settingsFragment)) {
            view.performClick()
            ScreenTest.idle()
            assertEquals(destination, nav.currentDestination!!.id)
            nav.popBackStack()
            ScreenTest.idle()
        }
        compass.binding.uiState.actionsLayout.performClick()
        ScreenTest.idle()
        val started = org.robolectric.Shadows.shadowOf(compass.requireActivity()).nextStartedActivity
        assertEquals(com.example.compass.activities.SeharAftarTimeActivity::class.java.name, started.component!!.className)
    }

    @Test fun moreButtonShowsTheCheckInStreak() = openAt(51.5074, -0.1278) { compass ->
        compass.binding.moreButton.performClick()
        ScreenTest.waitUntil({ compass.checkInViewModel.uiState.value }) { compass.checkInViewModel.uiState.value.showDialog }
        ScreenTest.idle()
        val streak = compass.checkInViewModel.uiState.value.streak
        val dialogTexts = ScreenTest.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(dialogTexts.toString(), "Streak: $streak" in dialogTexts)
    }

    @Test fun aPhoneWithoutACompassSensorIsTold() {
        openAt(51.5074, -0.1278) { _ ->
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(R.id.btnSensors).performClick()
            assertFalse(dialog.isShowing)
        }
        ShadowDialog.reset()
        listOf(PackageManager.FEATURE_SENSOR_ACCELEROMETER, PackageManager.FEATURE_SENSOR_COMPASS).forEach {
            shadowOf(context.packageManager).setSystemFeature(it, true)
        }
        openAt(51.5074, -0.1278) { _ -> assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.btnSensors) != null }) }
    }
}
