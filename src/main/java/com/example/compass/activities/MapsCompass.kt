package com.example.compass.activities

import adsdk.AdLoader
import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.GeomagneticField
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import app.compass.analytics.AppComposeUtils
import app.ui.listeners.MapsCompassClickListener
import app.ui.listeners.MapsPermissionCallback
import app.ui.util.UiUtils
import com.example.compass.models.RemoteConfig
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.FetchLocation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.ironsource.mediationsdk.IronSource
import databinding.ActivityMapsCompassBinding
import gps.LocationCheckCallback
import location.AzimuthListener
import location.LocationUpdater
import java.util.Locale
import utils.AppUtils

/**
 * The qibla on a map: a line from the user's location to the Kaaba, red until the device heads
 * towards the qibla (then green), while the compass heading turns the map and the dial. Without a
 * known location it asks for the location permission first (MapsPermissionCallback), and the
 * location result (DispatchRunnable2 kind 9) starts the map and the compass.
 */
class MapsCompass : BaseInterBackActivity(), OnMapReadyCallback, AzimuthListener {

    lateinit var binding: ActivityMapsCompassBinding
    var remoteConfig: RemoteConfig? = null

    /** Set while the screen waits for the first location; app open ads stay off meanwhile. */
    var awaitingLocation = false

    /** The same flag under the name the location callback of DispatchRunnable uses. */
    var waitingForLocation: Boolean
        get() = awaitingLocation
        set(value) {
            awaitingLocation = value
        }

    var preferences: SharedPreferences? = null

    /** The same preferences, where the qibla bearing is kept under "kiblat_derajat". */
    val sharedPreferences: SharedPreferences?
        get() = preferences

    var mapView: MapView? = null
    var googleMap: GoogleMap? = null
    var qiblaLine: Polyline? = null
    var userLatLng: LatLng? = null
    val kaabaLatLng = LatLng(App_Utilities.KAABA_LAT, App_Utilities.KAABA_LNG)

    /** The heading shown last, in degrees, and the qibla bearing in whole degrees. */
    var currentDegree = 0f
    var qiblaDegree = 0

    /** Sensor heading; stopped while the camera animates back to the user. */
    @JvmField
    var locationUpdater: LocationUpdater? = null

    /** The controls panel; hidden (GONE) once its exit animation ends. */
    @JvmField
    var overlayView: View? = null
    val panel: View?
        get() = overlayView
    var leftView: View? = null
    var rightView: View? = null
    var bottomView: View? = null
    var qiblaText: TextView? = null
    var compassDial: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.configureSystemBars(this)
        binding = ActivityMapsCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        App_Utilities.setContextAndActivity(this, this)
        remoteConfig = AppComposeUtils.findRemoteConfig("ads_open_app")
        // Mode 0 is MODE_PRIVATE, the same file the compass screens keep the qibla bearing in.
        preferences = getSharedPreferences("", 0)

        overlayView = binding.panel
        leftView = binding.leftControls
        rightView = binding.rightControls
        bottomView = binding.bottomBar
        qiblaText = binding.qiblaText
        compassDial = binding.compassDial
        mapView = binding.mapView
        // MapView needs its lifecycle forwarded: onCreate with saved state, then the calls below.
        mapView?.onCreate(savedInstanceState)

        binding.compassButton.setOnClickListener(MapsCompassClickListener(this, 0))
        binding.myLocationButton.setOnClickListener(MapsCompassClickListener(this, 1))
        binding.optionsButton.setOnClickListener(MapsCompassClickListener(this, 2))
        binding.panelToggle.setOnClickListener(MapsCompassClickListener(this, 3))
        binding.mapTypeNormal.setOnClickListener(MapsCompassClickListener(this, 4))
        binding.mapTypeSatellite.setOnClickListener(MapsCompassClickListener(this, 5))
        binding.mapTypeTerrain.setOnClickListener(MapsCompassClickListener(this, 6))
        binding.zoomOut.setOnClickListener(MapsCompassClickListener(this, 7))
        binding.zoomIn.setOnClickListener(MapsCompassClickListener(this, 8))
        binding.backButton.setOnClickListener { showInterBackOrFinish() }
        onBackPressedDispatcher.addCallback(this) { showInterBackOrFinish() }

        if (App_Utilities.location != null) {
            initMap()
            initCompass()
        } else {
            // The location result clears the flag and turns the ads back on.
            awaitingLocation = true
            AdLoader.getInstance().enabled = false
            val dialogBuilder = UiUtils.createDefaultDialogInfo(this)
            dialogBuilder.callback = MapsPermissionCallback(this)
            dialogBuilder.message = "Location Permission is needed to fetch your city and Prayers Timing"
            dialogBuilder.permissions =
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            dialogBuilder.show()
        }
    }

    /** Loads the map; onMapReady draws the qibla line from App_Utilities.location. */
    fun initMap() {
        mapView?.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        val location = App_Utilities.location ?: return
        val user = LatLng(location.latitude, location.longitude)
        userLatLng = user
        map.uiSettings.isCompassEnabled = false
        map.addMarker(MarkerOptions().position(user).title("You"))
        map.addMarker(MarkerOptions().position(kaabaLatLng).title("Kaaba"))
        // Red (-65536) until the heading reaches the qibla; geodesic, so it follows the great circle.
        qiblaLine = map.addPolyline(
            PolylineOptions().add(user, kaabaLatLng).width(16.0f).color(-65536)
                .geodesic(true).startCap(RoundCap()).endCap(RoundCap())
        )
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(user, 17.0f))
    }

    /**
     * Works out the qibla bearing from App_Utilities.location (kept under "kiblat_derajat" and
     * shown as text), then starts the heading updates.
     */
    fun initCompass() {
        val location = App_Utilities.location
        if (location != null) {
            val kaaba = Location("").apply {
                latitude = kaabaLatLng.latitude
                longitude = kaabaLatLng.longitude
            }
            // bearingTo gives -180..180; the stored bearing is 0..360.
            val bearing = (location.bearingTo(kaaba) + 360f) % 360f
            qiblaDegree = bearing.toInt()
            preferences?.edit()?.putFloat("kiblat_derajat", bearing)?.apply()
            qiblaText?.text = String.format(Locale.ENGLISH, "%.0f° %s", bearing, directionLabel(bearing))
        }
        val updater = locationUpdater ?: LocationUpdater(this).also { locationUpdater = it }
        updater.listener = this
        updater.update(this)
    }

    /**
     * Turns the dial against the heading and the map to the true-north heading, and colours the
     * line green while the heading is within six degrees before the qibla bearing.
     */
    override fun onAzimuthChanged(currentAzimuth: Int, azimuth: Float, pitch: Float) {
        // Pivot type 1 is relative to the view, and 0.5 centres the rotation.
        val rotation: Animation = RotateAnimation(-currentDegree, -azimuth, 1, 0.5f, 1, 0.5f)
        rotation.duration = 500L
        rotation.fillAfter = true
        compassDial?.startAnimation(rotation)
        currentDegree = azimuth

        val map = googleMap ?: return
        val location = App_Utilities.location
        var bearing = azimuth
        if (location != null) {
            bearing += GeomagneticField(
                location.latitude.toFloat(), location.longitude.toFloat(), location.altitude.toFloat(),
                System.currentTimeMillis()
            ).declination
        }
        val position = CameraPosition.builder(map.cameraPosition).bearing(bearing).build()
        map.moveCamera(CameraUpdateFactory.newCameraPosition(position))
        val heading = ((bearing % 360f + 360f) % 360f).toInt()
        qiblaLine?.color = if (heading >= qiblaDegree - 6 && heading <= qiblaDegree) -16711936 else -65536
    }

    /** Shows or hides the compass dial over the map. */
    fun setupCompassView() {
        val dial = compassDial ?: return
        dial.visibility = if (dial.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** Shows or hides the map type choices (normal, satellite, terrain). */
    fun showMapOptions() {
        val options = binding.mapTypeOptions
        options.visibility = if (options.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the location settings that showEnableGpsDialog opened: try the location again.
        if (requestCode == 1123456 && awaitingLocation) {
            if (!FetchLocation.getInstance().getLocation(this, LocationCheckCallback(this, 14))) {
                App_Utilities.showToast(this, "Failed to get location, please try again")
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        locationUpdater?.update(this)
        IronSource.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
        locationUpdater?.stopUpdates()
        IronSource.onPause(this)
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        locationUpdater?.stopUpdates()
        mapView?.onDestroy()
    }

    companion object {
        const val TAG = "MapsCompass"

        /** The nearest of the eight compass points: 0 gives "N", 100 gives "E", 300 gives "NW". */
        @JvmStatic
        fun directionLabel(degree: Float): String {
            val points = arrayOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")
            val index = (((degree % 360f + 360f) % 360f + 22.5f) / 45f).toInt() % 8
            return points[index]
        }
    }
}
