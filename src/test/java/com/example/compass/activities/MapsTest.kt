package com.example.compass.activities

import android.Manifest
import android.app.Application
import android.location.Location
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ads5.AppOpenManager
import com.example.compass.ScreenTest
import com.example.compass.TestCompassApplication
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.GlobalVariables
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import localserver.venues.VenueExploreServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The map screen, opened from the nearby mosques list as the app does, behind the licence check. The map itself is
 * drawn by Play services, which the host has not: the test hands the screen the map as Play services would once
 * ready (onMapReady), over a recording map delegate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class MapsTest {
    private val server = VenueExploreServer().start()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The calls the screen made on the map: method name and arguments (camera updates unwrapped). */
    private val calls = ArrayList<Pair<String, List<Any?>>>()

    /** A map part whose calls go to [answer]; parts it hands out (settings, lines) record into [calls] too. */
    private fun <T> recording(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            answer(m.name, args ?: emptyArray()) ?: when {
                m.returnType == java.lang.Boolean.TYPE -> false
                m.returnType == Integer.TYPE -> 0
                m.returnType == java.lang.Float.TYPE -> 0f
                m.returnType.isInterface && m.returnType.name != "android.os.IBinder" ->
                    recording(m.returnType) { name, a -> calls += name to a.toList(); null }
                else -> null
            }
        })

    private val map by lazy {
        CameraUpdateFactory.zza(recording(ICameraUpdateFactoryDelegate::class.java) { name, args -> ObjectWrapper.wrap(name to args.toList()) })
        GoogleMap(recording(IGoogleMapDelegate::class.java) { name, args ->
            calls += name to args.map { if (it is com.google.android.gms.dynamic.IObjectWrapper) ObjectWrapper.unwrap<Any>(it) else it }; null
        })
    }

    @Before fun setUp() {
        App_Utilities.setFOURSQUARE_BASE_URL(server.baseUrl)
        App_Utilities.nearbyRepoInstance = null
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        App_Utilities.setLocation(Location("test").apply { latitude = 21.4225; longitude = 39.8262 })
    }

    @After fun stop() = server.stop()

    /** Opens the nearby mosques list, waits for its answer and taps its map button. */
    private fun openMapFromTheList(): android.content.Intent {
        var intent: android.content.Intent? = null
        ActivityScenario.launch(NearbyMosquesActivity::class.java).onActivity { list ->
            ScreenTest.waitUntil({ "the mosques listed" }) { list.binding.container.visibility == View.GONE }
            list.binding.imageView.performClick()
            intent = shadowOf(list).nextStartedActivity
        }
        return intent!!
    }

    @Test fun theMapOpensAtTheUsersLocationWithTheMosquesAround() {
        val intent = openMapFromTheList()
        assertEquals(MapsActivity::class.java.name, intent.component!!.className)
        ActivityScenario.launch<MapsActivity>(intent).onActivity { screen ->
            assertFalse(AppOpenManager.getInstance().isAdEnabled)
            screen.onMapReady(map)
            GlobalVariables.onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = 21.4225; longitude = 39.8262 })))
            ScreenTest.idle()
            val markers = calls.filter { it.first == "addMarker" }.map { it.second[0] as MarkerOptions }
            assertEquals("You are here", markers[0].title)
            assertEquals(LatLng(21.4225, 39.8262), markers[0].position)
            assertEquals(listOf("Masjid al-Haram", "Masjid Aisha"), markers.drop(1).map { it.title })
            val camera = calls.filter { it.first == "moveCamera" }.map { it.second[0] as Pair<*, *> }.single()
            assertEquals(LatLng(21.4225, 39.8262), (camera.second as List<*>)[0])
            // Permission held: the map shows the user's own location too.
            assertTrue(calls.any { it.first == "setMyLocationEnabled" && it.second[0] == true })
        }
    }

    @Test fun theQiblaMapDrawsTheLineFromTheUserToTheKaaba() {
        App_Utilities.setLocation(Location("test").apply { latitude = 24.4672; longitude = 39.6111 })
        ActivityScenario.launch(MapsCompass::class.java).onActivity { screen ->
            screen.onMapReady(map)
            ScreenTest.idle()
            val user = LatLng(24.4672, 39.6111)
            val kaaba = LatLng(App_Utilities.KAABA_LAT, App_Utilities.KAABA_LNG)
            assertEquals(listOf(user, kaaba), calls.filter { it.first == "addMarker" }.map { (it.second[0] as MarkerOptions).position })
            val line = calls.single { it.first == "addPolyline" }.second[0] as com.google.android.gms.maps.model.PolylineOptions
            assertEquals(listOf(user, kaaba), line.points)
            val camera = calls.single { it.first == "moveCamera" }.second[0] as Pair<*, *>
            assertEquals(listOf(user, 17.0f), camera.second)
        }
    }
}
