/*
 * Runs the qibla compass screen: it turns a GPS fix into a qibla bearing, stores it, themes the
 * dial images, and wires the bottom bar and screen buttons to NavClickListener indices. Location
 * flows from requestLocationPermission through PermissionHelper to LocationHelper with a
 * GpsLocationListener. The listener is made in onViewCreated, unregistered in onStop and recreated
 * in onStart. compassHelper is refreshed in onStart and onResume and released in onStop and
 * onDestroy. The screen is kept on from onViewCreated until onDestroyView, and a non-cancelable
 * dialog appears when the device lacks an accelerometer or compass feature.
 */
package com.example.compass.fragments

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import com.example.compass.models.RemoteConfig
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import common.ObserverWrapper
import common.PermissionCallback
import common.WindowUtils
import ads.AdManager
import permission.PermissionHelper
import location.CompassHelper
import location.GpsLocationListener
import location.LocationHelper
import prayertime.compassdirection.qiblafinder.hijricalender.R
import databinding.FragmentCompassBinding
import utils.AppUtils
import config.RemoteFlags
import compass.CompassContent
import compass.CompassObserver
import compass.NavClickListener
import compass.SensorDialogListener
import app.compass.handlers.CompassViewModel
import storage.Prefs
import base.BaseFragment
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class CompassFragment : BaseFragment(R.layout.fragment_compass) {

    lateinit var locationHelper: LocationHelper
    var compassHelper: CompassHelper? = null
    var locationListener: GpsLocationListener? = null
    lateinit var prefs: SharedPreferences
    var sensorState = 0
    var bearing = 0f
    var openAppConfig: RemoteConfig? = null
    lateinit var apiClient: GoogleApiClient
    /**
     * Scoped to the host activity, so other fragments of that activity share the same instance and
     * its updates.
     */
    val viewModel: CompassViewModel by activityViewModels()
    /**
     * Only this request code is acted on in onActivityResult.
     */
    val updateRequestCode = 8

    fun calculateQiblaFromLocation(location: Location) {
        val lat = location.latitude
        val lon = location.longitude
        Log.e("TAG", "GPS is on")
        // A position within 0.001 degrees of both latitude 0 and longitude 0 returns early, so
        // nothing is stored for it.
        if (abs(lat) < 0.001 && abs(lon) < 0.001) return

        // Great-circle bearing from the current position towards the Kaaba
        val lat1 = Math.toRadians(21.422487)
        // Kept in degrees because only the difference lon1 - lon is converted to radians.
        val lon1 = 39.826206
        val lat2 = Math.toRadians(lat)
        val l = Math.toRadians(lon1 - lon)
        val y = sin(l) * cos(lat1)
        // lat2 is the start and lat1 the destination in the initial-bearing formula. Example:
        // latitude 0 at longitude 39.826206 gives l = 0, so y = 0 and x = sin(lat1) > 0, and atan2
        // yields 0, due north.
        val x = (cos(lat2) * sin(lat1)) - (sin(lat2) * cos(lat1) * cos(l))
        var q = Math.toDegrees(atan2(y, x))
        // atan2 returns -180 to 180 degrees; adding 360 and taking the remainder maps it to 0 up
        // to 360, so -45 becomes 315 and 90 stays 90.
        q = (q + 360) % 360
        // prefs is lateinit and set in onViewCreated, so this must run after that. commit = false
        // writes asynchronously through apply.
        prefs.edit(commit = false) { putFloat("kiblat_derajat", q.toFloat()) }
        (viewBinding() as FragmentCompassBinding).u.visibility = View.VISIBLE
    }

    fun requestLocationPermission() {
        PermissionHelper.with(requireContext())
            .callback(object : PermissionCallback {
                // Empty, so a refused permission triggers nothing further here.
                override fun onDenied() {}
                override fun onGranted() {
                    val isGpsOn =
                        locationHelper.checkLocationPermission(this@CompassFragment, locationListener)
                    if (!isGpsOn) locationHelper.checkAndEnableGetLocation()
                    else Log.e(TAG, "GPS is off")
                }
            })
            .message(getString(R.string.home_location_permission_content)).permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code is ignored; the toast reports the raw result code either way.
        if (requestCode == updateRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                AppUtils.showToast(
                    requireContext(), "Update flow done! Result code: $resultCode"
                )
            } else {
                AppUtils.showToast(
                    requireContext(), "Update flow faoled! Result code: $resultCode"
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compassHelper?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // apiClient is lateinit, so the guard avoids an access exception if onViewCreated never
        // reached its assignment.
        if (::apiClient.isInitialized) apiClient.disconnect()
        // Undoes the keep-screen-on flag added in onViewCreated.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        val binding = viewBinding() as FragmentCompassBinding
        // With a model, images come from it and selected_compass (0 when unset) drives colors. 0
        // gives black m, t and l and shows g. 2 gives white m, t, l and o and shows g. Any other
        // value hides g and keeps m, t and l unchanged. o is very_dark_gray for every value except
        // 2. Without a model, default drawables are set, g is shown and text colors are left
        // untouched.
        if (AppUtils.iconsModel != null) {
            val model = AppUtils.iconsModel!!
            binding.u.setImageResource(model.qiblaIcon)
            binding.s.setImageResource(model.northIcon)
            binding.n.setImageResource(model.dialIcon)
            binding.r.setImageResource(model.needle)
            val selectedCompass = Prefs.get().getInt("selected_compass", 0)
            if (selectedCompass == 0 || selectedCompass == 2) {
                if (selectedCompass == 0) {
                    binding.m.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    binding.t.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    binding.l.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                } else {
                    binding.m.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    binding.t.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    binding.l.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                binding.g.visibility = View.VISIBLE
            } else binding.g.visibility = View.GONE
            if (selectedCompass == 2) binding.o.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            else binding.o.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.very_dark_gray
                )
            )
        } else {
            binding.u.setImageResource(R.drawable.qibla1)
            binding.s.setImageResource(R.drawable.north1)
            binding.n.setImageResource(R.drawable.dial1)
            binding.g.visibility = View.VISIBLE
        }
        compassHelper?.refresh(requireContext())
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "start compass")
        com.facebook.appevents.i.g(null, "qibla_scr")
        compassHelper?.refresh(requireContext())
        // On the first start the listener from onViewCreated still exists and this is skipped.
        // After onStop cleared it, a new listener is made and registered again through
        // checkLocationPermission.
        if (locationListener == null && ::locationHelper.isInitialized) {
            locationListener = GpsLocationListener(requireContext())
            locationHelper.checkLocationPermission(this, locationListener)
        }
        // Runs on every start: the primary ad if it reports ready, otherwise the fallback.
        if (AdManager.getPrimary().value.isReady()) AdManager.getPrimary().value.show(
            requireActivity()
        )
        else AdManager.fallback().show(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "stop compass")
        compassHelper?.release()
        // The listener is unregistered and cleared so a repeated onStop does nothing. It is
        // created again in onStart.
        locationListener?.let {
            it.locationManager?.removeUpdates(it)
            locationListener = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding() as FragmentCompassBinding
        val context = requireContext()

        com.facebook.appevents.i.g(null, "compass_scr")

        WindowUtils.setEdgeToEdge(requireActivity(), true)

        // A new client is built and connected for each view and disconnected in onDestroyView.
        apiClient = GoogleApiClient.Builder(context).addApi(
            LocationServices.API
        ).build()
        apiClient.connect()
        Prefs.get().setBoolean("isUserOpenApp", true)

        openAppConfig = com.facebook.appevents.i.a("ads_open_app")

        binding.j.isSelected = true

        val sunrise = Prefs.get().getString("sunrise_time")
        binding.y.text = com.bumptech.glide.c.m(sunrise)

        val sunset = Prefs.get().getString("sunset_time")
        binding.z.text = com.bumptech.glide.c.m(sunset)

        // locationHelper and locationListener must exist before the permission request at the end
        // of this method, because the grant callback uses both.
        locationHelper = LocationHelper(requireContext())
        prefs = requireActivity().getSharedPreferences("", Context.MODE_PRIVATE)
        locationListener = GpsLocationListener(requireContext())

        // All three observers are bound to viewLifecycleOwner, so they stop with the view. The
        // CompassObserver index tells apart the remote ads flags, the remote config and the
        // view-model updates.
        RemoteFlags.adsState.observe(viewLifecycleOwner, ObserverWrapper(CompassObserver(this, 0), 9))

        RemoteFlags.configState.observe(viewLifecycleOwner, ObserverWrapper(CompassObserver(this, 1), 9))

        viewModel.updates.observe(viewLifecycleOwner, ObserverWrapper(CompassObserver(this, 2), 9))

        binding.d.i.setImageResource(R.drawable.ic_bottom_home)
        binding.d.q.setImageResource(R.drawable.ic_bottom_quran)
        binding.d.m.setImageResource(R.drawable.ic_bottom_prayers)
        binding.d.c.setImageResource(R.drawable.ic_bottom_calendar)

        binding.d.k.setTextColor(ContextCompat.getColor(requireActivity(), R.color.nav_icon_tint))
        binding.d.r.setTextColor(ContextCompat.getColor(requireActivity(), R.color.nav_icon_tint))
        binding.d.o.setTextColor(ContextCompat.getColor(requireActivity(), R.color.nav_icon_tint))
        binding.d.g.setTextColor(ContextCompat.getColor(requireActivity(), R.color.nav_icon_tint))

        // Bottom-bar items use indices 0 to 3 and the screen's own buttons 4 to 8;
        // NavClickListener receives this fragment with each index.
        binding.d.j.setOnClickListener(
            NavClickListener(
                this, 0
            )
        )
        binding.d.p.setOnClickListener(NavClickListener(this, 1))
        binding.d.n.setOnClickListener(NavClickListener(this, 2))
        binding.d.h.setOnClickListener(NavClickListener(this, 3))
        binding.d.f.visibility = View.VISIBLE

        // Cleared again in onDestroyView.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (AppUtils.isRamadan()) binding.d.l.setBackgroundResource(R.drawable.img_menu_background_ramadan)

        binding.c.setContent(CompassContent.content)
        binding.i.setOnClickListener(NavClickListener(this, 4))
        binding.k.setOnClickListener(NavClickListener(this, 5))
        binding.x.setOnClickListener(NavClickListener(this, 6))
        binding.h.setOnClickListener(NavClickListener(this, 7))
        binding.p.setOnClickListener(NavClickListener(this, 8))

        val pm: PackageManager = requireContext().packageManager

        val sensorAccelerometer = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)
        val sensorCompass = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)

        // The dialog appears if either feature is missing, for example a device with an
        // accelerometer but no compass.
        if (!sensorAccelerometer || !sensorCompass) {
            val dialog = Dialog(requireContext())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.compass_sensor_dialog)
            val window = dialog.window
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )
            val ok = dialog.findViewById<Button>(R.id.ok)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses and outside touches do not close the dialog; the ok button is given
            // SensorDialogListener with the dialog.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            ok.setOnClickListener(SensorDialogListener(dialog, 3))
            dialog.show()
        }
        // Runs on every view creation, after the sensor check, so a missing-sensor dialog and the
        // permission prompt can both appear.
        requestLocationPermission()
    }
}
