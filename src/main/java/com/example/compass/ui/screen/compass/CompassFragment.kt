/*
 * Runs the compass and qibla screen, where onViewCreated does all one-time setup: it reads
 * preferences into views, starts an in-app update when one is pending, finds a last known position
 * through a LocationTracker registered with the network or GPS provider, and wires up navigation
 * clicks. Positions arriving on GlobalVariables.lastLocation and prayer times from the
 * activity-scoped view model each go to a CompassUpdateHandler with a different mode number.
 * updateQiblaDirection turns a position into a bearing saved in shared preferences, and
 * updateLabels writes the heading labels. onDestroyView undoes what setup registered: the API
 * client connection, the location updates and the keep-screen-on flag.
 */
package com.example.compass.ui.screen.compass

import util.AppUtils
import ads.AdManagerProvider
import app.compass.analytics.AppComposeUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.base.BindingFragment
import checkin.CheckInViewModel
import com.example.compass.R
import com.example.compass.utility.AllDialogs
import com.example.compass.utility.AppUpdateUtils
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.GlobalVariables
import com.example.compass.utility.TimeUtils
import com.example.compass.utility.collectLatestOnResume
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import androidx.core.content.ContextCompat
import content.PrayerTimesViewModel
import app.ui.binding.PlayerPanelBinding as FragmentCompassBinding
import location.LocationTracker
import location.LocationUpdater
import prefs.AppPreferences
import qibla.CompassComposables
import app.compass.handlers.CompassViewModel
import app.compass.handlers.CompassUpdateHandler
import sensors.CompassHelper
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class CompassFragment : BindingFragment<FragmentCompassBinding>(R.layout.fragment_compass) {
    var qiblaCalculator: CompassHelper? = null
    var pendingDirection = 0
    var lastAzimuth = 0f
    /**
     * Assigned in onViewCreated; updateQiblaDirection dereferences it with !!, so calling that
     * method before the view is created throws a NullPointerException.
     */
    var prefs: SharedPreferences? = null

    /**
     * Activity-scoped, so other fragments of the same activity share this instance; it receives
     * each new location through onChanged and exposes the prayer times observed below.
     */
    val compassViewModel: PrayerTimesViewModel by activityViewModels()
    val qiblaViewModel: CompassViewModel by viewModels()
    /**
     * Activity-scoped like the view model CheckInFragment uses, so loadData from the more button
     * acts on the same instance within one activity.
     */
    val checkInViewModel: CheckInViewModel by activityViewModels()
    /**
     * Used only when non-null: onStart and onResume both call start, while onStop and onDestroy
     * both call stop.
     */
    var locationListener: LocationUpdater? = null
    /**
     * Held so that onDestroyView can disconnect the client built in onViewCreated.
     */
    private var apiClient: GoogleApiClient? = null
    /**
     * Held so that onDestroyView can remove this tracker from the LocationManager it was
     * registered with.
     */
    private var trackerForUpdates: LocationTracker? = null
    /**
     * Passed to AppUpdateUtils.startUpdate and matched in onActivityResult to recognise the result
     * of the update flow.
     */
    val updateRequestCode = 8

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppComposeUtils.trackEvent(null, "compass_scr")
        AppUtils.runSafelyOnActivity(requireActivity(), true)

        // Connected here and disconnected in onDestroyView, so each view creation builds a fresh
        // client.
        val api = GoogleApiClient.Builder(requireContext())
            .addApi(LocationServices.API)
            .build()
        api.connect()
        apiClient = api
        AppPreferences.getInstance().setBoolean("isUserOpenApp", true)
        AppComposeUtils.findRemoteConfig("ads_open_app")
        // A missing showPointer key defaults to true, so the pointer icon stays visible until the
        // preference is turned off.
        if (AppPreferences.getInstance().getBoolean("showPointer", true)) {
            binding.uiState.iconView.visibility = View.VISIBLE
        } else {
            binding.uiState.iconView.visibility = View.GONE
        }

        // The update starts only when the availability flag is set and the update info is
        // non-null.
        if (AppUpdateUtils.isAppUpdateAvailable && AppUpdateUtils.appUpdateInfo != null) {
            App_Utilities.showToast(requireContext(), "Update available")
            AppUpdateUtils.startUpdate(requireActivity(), updateRequestCode)
        }

        // A missing sunrise or sunset entry becomes an empty string before conversion instead of
        // passing null.
        binding.speedText.setText(
            TimeUtils.convertTimeFrom24To12Hours(AppPreferences.getInstance().getString("sunrise_time") ?: ""))
        binding.sleepTimerText.setText(
            TimeUtils.convertTimeFrom24To12Hours(AppPreferences.getInstance().getString("sunset_time") ?: ""))

        qiblaCalculator = CompassHelper(requireContext())
        // Mode 0 is private mode; updateQiblaDirection later writes the computed bearing into this
        // file.
        prefs = requireActivity().getSharedPreferences("", 0)

        // Determine the last known position from the network or GPS provider
        val locationTracker = LocationTracker()
        locationTracker.context = requireContext()
        trackerForUpdates = locationTracker
        // Any exception here, such as a missing location permission or a null hit by one of the !!
        // calls, is printed and swallowed, so the rest of the view setup still runs.
        try {
            locationTracker.locationManager =
                locationTracker.context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            locationTracker.isEnabled =
                locationTracker.locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)!!
            val networkEnabled =
                locationTracker.locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)!!

            // Nothing is registered unless at least one of the two providers is enabled; the
            // network provider is tried first.
            if (locationTracker.isEnabled || networkEnabled) {
                if (networkEnabled) {
                    // Asks for updates no more often than every 60000 ms and only after a move of
                    // at least 100 m; the tracker itself is the listener that onDestroyView
                    // removes.
                    locationTracker.locationManager?.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        60000L, 100f,
                        locationTracker
                    )
                    Log.d("Network", "Network")
                    if (locationTracker.locationManager != null) {
                        locationTracker.lastLocation =
                            locationTracker.locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        if (locationTracker.lastLocation != null) {
                            val latitude = locationTracker.lastLocation?.latitude!!
                            val longitude = locationTracker.lastLocation?.longitude!!
                        }
                    }
                }
                // If GPS enabled, get latitude/longitude using GPS Services
                if (locationTracker.isEnabled && locationTracker.lastLocation == null) {
                    locationTracker.locationManager?.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        60000L, 100f,
                        locationTracker
                    )
                    Log.d("GPS Enabled", "GPS Enabled")
                    if (locationTracker.locationManager != null) {
                        locationTracker.lastLocation =
                            locationTracker.locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        if (locationTracker.lastLocation != null) {
                            val latitude = locationTracker.lastLocation?.latitude!!
                            val longitude = locationTracker.lastLocation?.longitude!!
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        locationTracker.lastLocation = locationTracker.lastLocation

        // The observer is tied to the view lifecycle; null locations are ignored, and each
        // non-null one first goes through CompassUpdateHandler with mode 0 and then to
        // compassViewModel.onChanged.
        GlobalVariables.lastLocation.observe(viewLifecycleOwner) { location: Location? ->
            location?.let {
                CompassUpdateHandler(this, 0)(it)
                compassViewModel.onChanged(it)
            }
        }

        // Every emission is logged and passed to CompassUpdateHandler with mode 1, for as long as
        // the view lifecycle lasts.
        compassViewModel.prayerTimesOfDayLiveData.observe(viewLifecycleOwner) {
            Log.d(TAG, "prayerTimesOfDayLiveData = $it")
            CompassUpdateHandler(this, 1)(it)
        }


        binding.uiState.footerIcon.setImageResource(R.drawable.morning)
        binding.uiState.actionIconTwo.setImageResource(R.drawable.dhuhr_new)
        binding.uiState.thirdIcon.setImageResource(R.drawable.afternoon)
        binding.uiState.actionIconView.setImageResource(R.drawable.azante_magrib_night_icon)

        binding.uiState.footerText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding.uiState.secondText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding.uiState.thirdText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding.uiState.titleText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))

        // Each destination has two triggers: footerLayout and nextButton open prayerTimeFragment2,
        // actionsLayout and playButton open fastingReminderFragment2, secondLayout and
        // rightContainer open prayerReminderFragment2, and thirdLayout and centerContainer open
        // playerSettingFragment5.
        binding.uiState.footerLayout.setOnClickListener {
            findNavController().navigate(R.id.prayerTimeFragment2)
        }

        binding.uiState.actionsLayout.setOnClickListener {
            findNavController().navigate(R.id.fastingReminderFragment2)
        }

        binding.uiState.secondLayout.setOnClickListener {
            findNavController().navigate(R.id.prayerReminderFragment2)

        }

        binding.uiState.thirdLayout.setOnClickListener {
            findNavController().navigate(R.id.playerSettingFragment5)

        }
        binding.uiState.headerLayout.visibility = View.VISIBLE
        // The avatar is shown only while App_Utilities.isRamadan returns true and is hidden
        // otherwise.
        if (App_Utilities.isRamadan()) {
            binding.uiState.avatarView.visibility = View.VISIBLE
        } else {
            binding.uiState.avatarView.visibility = View.GONE
        }
        // Keeps the display awake while the compass is shown; onDestroyView clears the same flag.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.composeHeader.setContent(CompassComposables.header)
        binding.miniComposeView.setContent {
            CompassComposables.MiniContent(this@CompassFragment)
        }
        binding.nextButton.setOnClickListener {
            findNavController().navigate(R.id.prayerTimeFragment2)
        }
        binding.playButton.setOnClickListener {
            findNavController().navigate(R.id.fastingReminderFragment2)
        }
        // Triggers a check-in data load on the shared view model instead of navigating.
        binding.moreButton.setOnClickListener {
            checkInViewModel.loadData()
        }

        binding.centerContainer.isSelected = true
        // Click events for center and right containers
        binding.centerContainer.setOnClickListener {
            findNavController().navigate(R.id.playerSettingFragment5)
        }

        binding.rightContainer.setOnClickListener {
            findNavController().navigate(R.id.prayerReminderFragment2)
        }

        val pm = requireContext().packageManager
        val accelerometer = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)
        val compass = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)
        // The dialog appears if either the accelerometer or the compass sensor is missing, and
        // setup continues afterwards.
        if (!accelerometer || !compass) {
            AllDialogs.showCompassSensorDialog(requireContext())
        }

        // The secondary ad is shown when it is already loaded, otherwise the primary one; onStart
        // repeats the same choice.
        if (AdManagerProvider.secondary().isLoaded()) {
            AdManagerProvider.secondary().showAd(requireActivity())
        } else {
            AdManagerProvider.primary().showAd(requireActivity())

        }
    }

    /**
     * Releases the client connection, the location registration and the screen flag set up in
     * onViewCreated, and nulls the fields so that a later view creation starts fresh.
     */
    override fun onDestroyView() {
        apiClient?.disconnect()
        apiClient = null
        // Removes the same tracker object that was passed as the listener to
        // requestLocationUpdates.
        trackerForUpdates?.let { it.locationManager?.removeUpdates(it) }
        trackerForUpdates = null
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App_Utilities.appLanguage(context)
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "stop compass")
        if (locationListener != null) {
            locationListener!!.stop()
        }
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "start compass")
        AppComposeUtils.trackEvent(null, "qibla_scr")
        if (locationListener != null) {
            locationListener!!.start(requireContext())
        }
        if (AdManagerProvider.secondary().isLoaded()) {
            AdManagerProvider.secondary().showAd(requireActivity())
        } else {
            AdManagerProvider.primary().showAd(requireActivity())

        }
    }

    override fun onResume() {
        super.onResume()
        // Only logs each design value it receives.
        collectLatestOnResume(qiblaViewModel.design) { design ->
            Log.d(TAG, "design = $design")
        }
        if (locationListener != null) {
            locationListener!!.start(requireContext())
        }
    }

    /**
     * Computes the bearing from the given position to a fixed target, saves it under
     * kiblat_derajat and then shows queueIcon; positions within 0.001 degrees of 0,0 change
     * nothing.
     */
    fun updateQiblaDirection(location: Location) {
        val latitude = location.latitude
        val longitude = location.longitude
        Log.e("TAG", "GPS is on")
        // A position at 0,0 is treated as unknown
        if (!(abs(latitude) < 1e-3 && abs(longitude) < 1e-3)) {
            // Initial great-circle bearing from the current position to the Kaaba
            val east = 39.826206
            // Despite the names, east serves as the target longitude in dLon and west as the
            // target latitude in lat2.
            val west = 21.422487
            val dLon = Math.toRadians(east - longitude)
            val lat1 = Math.toRadians(latitude)
            val lat2 = Math.toRadians(west)
            val y = sin(dLon) * cos(lat2)
            val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
            // atan2 returns -180 to 180 degrees, and adding 360 then taking % 360 maps this to 0
            // to 360. For example, at latitude 40 and longitude 39.826206, dLon is 0, so y is 0
            // and x is negative, atan2 gives 180, and (180 + 360) % 360 = 180, which is due south.
            val azimuth = ((Math.toDegrees(atan2(y, x)) + 360) % 360).toFloat()
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            val editor = prefs!!.edit()
            editor.putFloat("kiblat_derajat", azimuth)
            editor.apply()
            // queueIcon becomes visible only here, after a bearing has been stored.
            binding.queueIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Only the update request code is handled; other codes are ignored, and super is not called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == updateRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                App_Utilities.showToast(requireContext(), "Update flow done! Result code: $resultCode")
            } else {
                App_Utilities.showToast(requireContext(), "Update flow faoled! Result code: $resultCode")
            }
        }

    }

    /**
     * Stops locationListener as onStop does, and clears the listener registered with
     * AppUpdateUtils.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (locationListener != null) {
            locationListener!!.stop()
        }
        AppUpdateUtils.clearListener()
    }

    /**
     * Shows the labels that CompassHelper.findNearestValueLabels found for the heading: the first
     * goes to the heading texts, the second (when present) after a dot. Null or other sizes leave
     * the views as they are.
     */
    fun updateLabels(values: List<String>?) {
        if (values == null || values.isEmpty() || values.size > 2) return
        binding.timeTotalText.text = values[0]
        binding.titleText.text = values[0]
        // For example, ["12"] gives ".0", while ["12", "5"] gives " . 5".
        binding.lyricsText.text = if (values.size == 1) ".0" else " . " + values[1]
    }

    companion object {
        /**
         * Log tag for the lifecycle and observer logs here; updateQiblaDirection logs with the
         * literal "TAG" instead.
         */
        const val TAG = "CompassFragment"
    }
}
