package com.example.compass.ui.screen.home

import ads.AdManagerProvider
import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.LinearGradient
import android.graphics.Shader
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.home.callbacks.CompassRotationCoroutine
import app.home.callbacks.FunctionWrapper
import app.home.callbacks.HomeCaseAction
import app.home.callbacks.HomeClickListener
import app.home.callbacks.HomeLayoutListener
import app.home.callbacks.HomeNavigationAction
import app.home.callbacks.HomeResultListener
import app.home.callbacks.HomeUpdateObserver
import app.home.callbacks.HomeViewModelSource
import app.home.callbacks.LocationSettingsCallback
import app.home.callbacks.PrayerCountdownObserver
import app.home.callbacks.RandomAyatAction
import app.home.callbacks.ShowAfterLocationAction
import app.home.callbacks.d1
import app.home.callbacks.d2
import app.home.callbacks.d3
import app.home.callbacks.daysTv
import app.home.callbacks.homeShortcuts
import app.home.callbacks.hoursTv
import app.home.callbacks.minutesTv
import app.home.callbacks.secondsTv
import app.home.callbacks.viewMoreBtn
import app.permission.MoreFeatureBottomSheet
import app.ui.binding.DetailBinding
import app.ui.binding.ScreenBinding
import checkin.CheckInViewModel
import com.example.compass.R
import com.example.compass.models.AllDua
import com.example.compass.models.AyatModel
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.GlobalVariables
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import java.time.LocalDate
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.BannerSize

/**
 * Home screen: today's next prayer and the Sehri/Iftar countdown, a mini qibla view, the random
 * ayat and the dua of the day, check-in and the shortcuts to the other screens. The `to` argument
 * (from splash, notifications and lock screens) opens its screen once home is shown.
 */
class HomeFragment : Fragment() {
    val TAG = "HomeFragment"

    lateinit var binding: DetailBinding

    @JvmName("viewBinding")
    fun getBinding(): DetailBinding = binding

    val homeViewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        { HomeViewModelSource(this, 0)() as ViewModelStore },
        { HomeViewModelSource(this, 1)() as CreationExtras },
        { HomeViewModelSource(this, 2)() as ViewModelProvider.Factory },
    )

    /** The activity's check-in view model, read as `locationViewModel.value`. */
    val locationViewModel = createViewModelLazy(
        CheckInViewModel::class,
        { HomeViewModelSource(this, 3)() as ViewModelStore },
        { HomeViewModelSource(this, 4)() as CreationExtras },
        { HomeViewModelSource(this, 5)() as ViewModelProvider.Factory },
    )

    var sharedPreferences: SharedPreferences? = null
    var prefs: SharedPreferences? = null
    /** Last angle the mini compass was turned to, in degrees. */
    var lastAngle = 0f

    val googleApiClient: GoogleApiClient by lazy {
        GoogleApiClient.Builder(requireContext()).addApi(LocationServices.API).build()
    }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            // Either grant is enough; the shared location source then starts and the settings
            // check asks for GPS if it is off.
            if (result.values.any { it }) {
                tryNotifyLocation()
                requestLocationSettings()
            }
        }

    private var sensorManager: SensorManager? = null
    private val compassListener = object : SensorEventListener {
        private val rotation = FloatArray(9)
        private val orientation = FloatArray(3)

        override fun onSensorChanged(event: SensorEvent) {
            SensorManager.getRotationMatrixFromVector(rotation, event.values)
            SensorManager.getOrientation(rotation, orientation)
            val azimuth = ((Math.toDegrees(orientation[0].toDouble()) + 360) % 360).toFloat()
            // Turns only for a change of more than one degree, so small jitter doesn't restart the
            // animation.
            if (abs(azimuth - lastAngle) > 1f && view != null) {
                viewLifecycleOwner.lifecycleScope.launch(block = CompassRotationCoroutine(this@HomeFragment, azimuth))
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App_Utilities.appLanguage(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScreenBinding(inflater.inflate(R.layout.fragment_home, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mode 0 is MODE_PRIVATE; the qibla bearing is kept here under "kiblat_derajat".
        prefs = requireActivity().getSharedPreferences("", 0)
        sharedPreferences = prefs

        GlobalVariables.city.observe(viewLifecycleOwner, FunctionWrapper(0, HomeUpdateObserver(this, 0)))
        GlobalVariables.lastLocation.observe(viewLifecycleOwner, FunctionWrapper(0, HomeUpdateObserver(this, 1)))
        homeViewModel.prayerTimesOfDay.observe(viewLifecycleOwner, FunctionWrapper(0, HomeUpdateObserver(this, 2)))
        viewLifecycleOwner.lifecycleScope.launch(block = PrayerCountdownObserver(this))

        for ((shortcut, clickType) in binding.homeShortcuts) {
            shortcut.setOnClickListener(HomeClickListener(this, clickType))
        }
        binding.logoImage.setOnClickListener(HomeClickListener(this, 6))
        binding.captionText.setOnClickListener(HomeClickListener(this, 14))
        binding.summaryText.setOnClickListener(HomeClickListener(this, 14))
        binding.retryText.setOnClickListener { HomeCaseAction(this, 8)() }
        binding.mediaLayout.setOnClickListener { HomeCaseAction(this, 12)() }

        binding.rightPanel.viewTreeObserver.addOnGlobalLayoutListener(HomeLayoutListener(this, 0))
        binding.viewMoreBtn.viewTreeObserver.addOnGlobalLayoutListener(HomeLayoutListener(this, 1))

        // The "more" sheet answers with the picked feature.
        parentFragmentManager.setFragmentResultListener(MoreFeatureBottomSheet.REQUEST_KEY, viewLifecycleOwner) { key, bundle ->
            HomeResultListener(this, 0)(key, bundle)
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            HomeCaseAction(this@HomeFragment, 3)()
        }

        loadAyatAndDua()

        // Opens the screen named by "to" once home is in place.
        view.post { if (isAdded) HomeNavigationAction(this, 0)() }
    }

    override fun onResume() {
        super.onResume()
        sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)?.let {
            sensorManager?.registerListener(compassListener, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(compassListener)
    }

    /** A random ayat and the dua of the day (one per day of the year), read from the assets. */
    private fun loadAyatAndDua() {
        viewLifecycleOwner.lifecycleScope.launch {
            val context = requireContext().applicationContext
            val (ayat, dua) = withContext(Dispatchers.IO) {
                val repo = App_Utilities.getAyatAndDuaRepoInstance()
                val ayats = repo.getAyatListFromJson(context.assets.open("ayat_json.json"))
                val duas = repo.getDuaListFromJson(context.assets.open("duas_json.json"))
                Pair(ayats.randomOrNull(), duas.getOrNull(LocalDate.now().dayOfYear % duas.size.coerceAtLeast(1)))
            }
            showAyat(ayat)
            showDua(dua)
        }
    }

    private fun showAyat(ayat: AyatModel?) {
        if (ayat == null || view == null) return
        binding.nameText.text = ayat.engTranslation
        binding.authorText.text = ayat.reference
        binding.detailsLayout.setOnClickListener { RandomAyatAction(this, ayat)() }
        binding.nameText.setOnClickListener { RandomAyatAction(this, ayat)() }
    }

    private fun showDua(dua: AllDua?) {
        if (dua == null || view == null) return
        binding.codeText.text = dua.purpose
        binding.labelText.text = dua.translation
        binding.labelText.setOnClickListener { HomeCaseAction(this, 12)() }
    }

    /** Runs [action], after the home interstitial when [withAd] and one is ready. */
    fun navigateWithAd(withAd: Boolean, action: () -> Unit) {
        val ads = AdManagerProvider.getNewHomeInterAds()
        if (withAd && ads.isReady()) {
            ads.show(requireActivity(), action, action)
        } else {
            action()
        }
    }

    fun performAction(withAd: Boolean, action: () -> Unit) = navigateWithAd(withAd, action)

    /** The qibla card: with location permission the compass opens once a location is known. */
    fun handleDirectClick() {
        if (hasLocationPermission()) {
            ShowAfterLocationAction(this, true, HomeNavigationAction(this, 5))()
        } else {
            HomeResultListener(this, 1)("", Unit)
        }
    }

    fun hasLocationPermission(): Boolean {
        val context = requireContext()
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    fun requestLocationPermission() {
        permissionLauncher.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    /** Asks Play services whether location is on; LocationSettingsCallback shows the fix. */
    fun requestLocationSettings() {
        try {
            googleApiClient.connect()
            val request = LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L).build())
                .setAlwaysShow(true)
                .build()
            LocationServices.SettingsApi.checkLocationSettings(googleApiClient, request)
                .setResultCallback(LocationSettingsCallback(this))
        } catch (e: Exception) {
            Log.e(TAG, "requestLocationSettings: " + e.message)
        }
    }

    private fun tryNotifyLocation() {
        try {
            GlobalVariables.notifyLocationPermissionsChange()
        } catch (e: Exception) {
            Log.e(TAG, "notifyLocationPermissionsChange: " + e.message)
        }
    }

    /** Leaving home leaves the app. */
    fun navigateBack() {
        activity?.finish()
    }

    /** Paints the text of [view] with the gold gradient across its width. */
    fun applyGoldGradient(view: TextView) {
        val width = view.paint.measureText(view.text.toString()).coerceAtLeast(1f)
        view.paint.shader = LinearGradient(
            0f, 0f, width, view.textSize,
            intArrayOf(0xFFF3DA8B.toInt(), 0xFFC8963E.toInt()), null, Shader.TileMode.CLAMP
        )
        view.invalidate()
    }

    companion object {
        /** Shows one countdown reading, two digits per field. */
        @JvmStatic
        fun updateCountdown(fragment: HomeFragment, time: BannerSize) {
            if (fragment.view == null) return
            val binding = fragment.binding
            binding.daysTv.text = "%02d".format(time.days)
            binding.hoursTv.text = "%02d".format(time.hours)
            binding.minutesTv.text = "%02d".format(time.minutes)
            binding.secondsTv.text = "%02d".format(time.seconds)
            binding.d1.visibility = View.VISIBLE
            binding.d2.visibility = View.VISIBLE
            binding.d3.visibility = View.VISIBLE
        }
    }
}
