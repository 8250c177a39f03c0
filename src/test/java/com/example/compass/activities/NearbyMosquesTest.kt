package com.example.compass.activities

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ads5.AppOpenManager
import com.example.compass.R
import com.example.compass.TestCompassApplication
import com.example.compass.utility.App_Utilities
import localserver.venues.VenueExploreServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Nearby mosques, listed from the venue search (its loopback stand-in), behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class NearbyMosquesTest {
    private val server = VenueExploreServer().start()

    @Before fun pointAtServer() {
        App_Utilities.setFOURSQUARE_BASE_URL(server.baseUrl)
        App_Utilities.nearbyRepoInstance = null
    }

    @After fun stop() = server.stop()

    private fun app() = ApplicationProvider.getApplicationContext<Application>()

    private fun at(lat: Double, lng: Double) = App_Utilities.setLocation(Location("test").apply { latitude = lat; longitude = lng })

    /** Opens the screen and lets its venue request come back. */
    private fun open(check: (NearbyMosquesActivity) -> Unit) = ActivityScenario.launch(NearbyMosquesActivity::class.java).onActivity { a ->
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (a.binding.container.visibility == View.GONE) break
            Thread.sleep(100)
        }
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        check(a)
    }

    private fun rows(a: NearbyMosquesActivity): List<View> {
        val list = a.binding.progressView as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun listsTheMosquesWithinTheRadiusNearestFirst() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        at(21.4225, 39.8262)
        open { a ->
            val rows = rows(a).map(::texts)
            assertEquals(2, rows.size)
            assertTrue("Masjid al-Haram" in rows[0]); assertTrue("0.0 KM" in rows[0])
            assertTrue("Masjid Aisha" in rows[1]); assertTrue(rows[1].any { it.matches(Regex("[67]\\.\\d KM")) })
            assertEquals(View.GONE, a.binding.footerContainer.visibility)
        }
    }

    @Test fun anEmptyAnswerShowsTheEmptyState() {
        at(0.0, 0.0)
        open { a ->
            assertEquals(View.VISIBLE, a.binding.footerContainer.visibility)
            assertEquals(0, rows(a).size)
        }
    }

    @Test fun aMosqueOpensItsDirections() {
        at(21.4225, 39.8262)
        open { a ->
            rows(a)[1].findViewById<View>(R.id.separatorView).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(R.id.goMaps).performClick()
            val intent = shadowOf(a).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("http://maps.google.com/maps?saddr=21.4225,39.8262&daddr=21.4707,39.7846", intent.dataString)
        }
    }

    @Test fun withoutALocationItAsksForThePermissionAndADenialLeaves() {
        App_Utilities.location = null
        open { a ->
            assertFalse(AppOpenManager.getInstance().isAdEnabled)
            val ask = shadowOf(a).lastRequestedPermission
            assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in ask.requestedPermissions)
            a.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size) { -1 })
            ShadowLooper.idleMainLooper()
            assertFalse(prefs.AppPreferences.getInstance().getBoolean("isPermissionGranted", true))
            assertTrue(a.isFinishing)
        }
    }
}
