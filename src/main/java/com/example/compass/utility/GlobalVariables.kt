/*
 * Holds process-wide app state for a compass app: the device location and its reverse-geocoded
 * address and city as LiveData, plus counters and flags for ads and navigation. init wires
 * everything once by creating the location clients, registering the object as a process lifecycle
 * observer and starting a background collector that geocodes each new location. Lifecycle events
 * and permission changes both remove the location registration and re-request updates every 60
 * seconds only while the process is at least STARTED and both location permissions are granted.
 * Accepted fixes are published on the main looper, saved to preferences and then geocoded on an IO
 * coroutine.
 */
package com.example.compass.utility

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Log

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.asFlow

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import prefs.AppPreferences

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * A single instance acts as both the fused-location callback and the process lifecycle observer,
 * so removeLocationUpdates(this) always cancels the one registration that
 * requestLocationUpdates(this) made.
 */
object GlobalVariables : LocationCallback(), LifecycleEventObserver {
    private const val TAG = "GlobalVariables"

    val locationAvailable: MutableLiveData<Boolean> = MutableLiveData(false)
    val lastLocation: MutableLiveData<Location?> = MutableLiveData(null)
    val address: MutableLiveData<String?> = MutableLiveData(null)
    val city: MutableLiveData<String?> = MutableLiveData(null)
    private lateinit var locationClient: FusedLocationProviderClient
    private lateinit var locationManager: LocationManager
    /**
     * Set by the first init call so later calls return without registering a second observer or
     * collector.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Mirrors the last lifecycle target state so notifyLocationPermissionsChange can decide
     * whether to request updates outside a lifecycle event.
     */
    private var currentState: Lifecycle.State = Lifecycle.State.INITIALIZED
    var promotionalBannerClosed by mutableStateOf(false)
    var adConsented = true
    var showNoAdsDialog by mutableStateOf(false)
    /**
     * Only changed through increaseInterstitialAdsShowed and resetInterstitialShowed.
     */
    var interstitialAdsShowed = 0
        private set
    /**
     * Before init the lateinit locationManager throws, which the catch turns into false; the same
     * holds for networkLocationEnabled.
     */
    val gpsEnabled: Boolean
        get() = try {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            false
        }
    val networkLocationEnabled: Boolean
        get() = try {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            false
        }

    var countNavigateFromHome = 0
    var disableInterBack = false
    var isCheckedInThisSession = false

    /**
     * Coordinates are stored as strings through three separate edits, each applied on its own.
     */
    private fun saveLastLocation(location: LocationResult) {
        val loc = location.lastLocation ?: return
        (AppPreferences.store().c as SharedPreferences).edit()
            .putString("last_latitude", loc.latitude.toString()).apply()
        (AppPreferences.store().c as SharedPreferences).edit()
            .putString("last_longitude", loc.longitude.toString()).apply()
        (AppPreferences.store().c as SharedPreferences).edit()
            .putString("last_altitude", loc.altitude.toString()).apply()
    }

    fun increaseInterstitialAdsShowed() {
        interstitialAdsShowed += 1

        // Counts of 3, 6, 9 and so on set the dialog flag; resetting returns the cycle to zero.
        if (interstitialAdsShowed != 0 && interstitialAdsShowed % 3 == 0) {
            showNoAdsDialog = true
        }
    }

    fun resetInterstitialShowed() {
        interstitialAdsShowed = 0
    }

    fun init(context: Context) {
        Log.d(TAG, "init")

        // getAndSet makes this check and the flag update one atomic step, so concurrent callers
        // cannot both pass.
        if (initialized.getAndSet(true)) return

        locationClient = LocationServices.getFusedLocationProviderClient(context)
        locationManager = context.getSystemService(LocationManager::class.java)

        // Adding the observer delivers the events up to the current state at once, so updates may
        // be requested right here.
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(this)

        // Reverse-geocode every new location and remember the resulting address and city
        GlobalScope.launch(Dispatchers.IO) {
            // The flow emits the current value and then each change; the null start value is
            // skipped.
            lastLocation.asFlow()
                .collectLatest { location ->
                    if (location == null) return@collectLatest
                    var newAddress: String? = null
                    var newCity: String? = null
                    try {
                        val gcd = Geocoder(context, Locale.getDefault())
                        val addresses: List<Address> =
                            gcd.getFromLocation(location.latitude, location.longitude, 1) as List<Address>
                        if (addresses.isNotEmpty()) {
                            newAddress = addresses[0].getAddressLine(0)
                            // postValue is used because this runs on an IO thread, not the main
                            // thread.
                            address.postValue(newAddress)
                            // Falls back to the country name when the address has no locality.
                            newCity = addresses[0].locality ?: addresses[0].countryName
                            city.postValue(newCity)
                        } else {
                            address.postValue(null)
                            city.postValue(null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        address.postValue(null)
                        city.postValue(null)
                    }

                    Log.d(TAG, "init: $newCity")

                    // Preferences keep the previous address and city when geocoding fails or finds
                    // nothing, even though the LiveData is cleared to null.
                    newAddress?.let { AppPreferences.store().f0("lastAddress", it) }
                    newCity?.let { AppPreferences.store().f0("lastCity", it) }
                }
        }
    }

    fun notifyLocationPermissionsChange() {
        // Calling this before init throws, because locationClient is still uninitialized.
        locationClient.removeLocationUpdates(this)

        if (ContextCompat.checkSelfPermission(
                CompassApplication.instance,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                CompassApplication.instance,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
                locationClient.requestLocationUpdates(
                    LocationRequest.Builder(60_000).build(),
                    this,
                    Looper.getMainLooper()
                )
            }
        }
    }

    override fun onLocationAvailability(availability: LocationAvailability) {
        Log.d(TAG, "onLocationAvailability: $availability")
        // setValue is allowed because updates are delivered on the main looper.
        locationAvailable.setValue(availability.isLocationAvailable)
    }

    override fun onLocationResult(result: LocationResult) {
        Log.d(TAG, "onLocationResult: $result")
        val oldValue = lastLocation.value
        // Example: an old latitude of 10.0000 and a new one of 10.0003 with the same longitude is
        // ignored, while 10.0006 is accepted; a move past 0.0005 degrees on either axis alone is
        // enough.
        val value = result.lastLocation
        // Ignore updates that barely moved from the current location
        if (oldValue != null && value != null &&
            abs(oldValue.longitude - value.longitude) < 0.0005 &&
            abs(oldValue.latitude - value.latitude) < 0.0005
        ) {
            return
        }

        // Only accepted fixes update LiveData and preferences, so the geocoder reruns only after a
        // real move.
        lastLocation.setValue(result.lastLocation)
        tryWithoutCatch { saveLastLocation(result) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Log.d(TAG, "onStateChanged: ${event.targetState}")
        // ON_STOP targets CREATED, so updates stay removed while the app is in the background, and
        // ON_START restores them.
        currentState = event.targetState

        locationClient.removeLocationUpdates(this)

        if (ContextCompat.checkSelfPermission(
                CompassApplication.instance,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                CompassApplication.instance,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (event.targetState.isAtLeast(Lifecycle.State.STARTED)) {
                locationClient.requestLocationUpdates(
                    LocationRequest.Builder(60_000).build(),
                    this,
                    Looper.getMainLooper()
                )
            }
        }
    }
}
