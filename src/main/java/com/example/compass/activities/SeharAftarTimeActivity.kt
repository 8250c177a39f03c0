/*
 * Shows a Ramadan timetable for the device's current location, with a progress bar while it loads.
 * onCreate fills the header with the Gregorian and Hijri dates and wires click listeners on the
 * image and the badge. It then calls loadPrayerTimes, which hides the list and status views and
 * disables the badge. If App_Utilities reports a location, calculateRamadanDate builds the
 * timetable from its latitude and longitude and shows the list again. Without a location, a dialog
 * asks for fine and coarse location permission. IronSource is paused and resumed along with the
 * activity.
 */
package com.example.compass.activities

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ProgressListBinding
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.TimeUtils
import com.ironsource.mediationsdk.IronSource
import content.PrayerTimesViewModel
import listeners.LocationPermissionListener
import app.ui.listeners.SeharActivityClickListener
import app.ui.util.UiUtils
import app.ramadan.RamadanTimetable
import prefs.AppPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer

class SeharAftarTimeActivity : AppCompatActivity() {

    /**
     * Set in onCreate before loadPrayerTimes runs, so every method that touches views can rely on
     * it.
     */
    private lateinit var binding: ProgressListBinding
    private val viewModel by viewModels<PrayerTimesViewModel>()
    /**
     * English locale keeps parsing of the stored yyyy-MM-dd string independent of the device
     * language.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    private var ramazanDate = "2022-04-02"
    /**
     * Replaced on every load and cancelled in onDestroy.
     */
    private var timer = Timer()

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Applies the app's chosen language once the base context is attached.
        App_Utilities.appLanguage(this)
    }

    fun loadPrayerTimes() {
        binding.list.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        // A cancelled Timer cannot schedule again, so a fresh one replaces it.
        timer.cancel()
        timer = Timer()
        binding.divider.visibility = View.GONE
        binding.emptyText.visibility = View.GONE
        binding.statusText.visibility = View.GONE
        binding.detailText.visibility = View.GONE
        // Stays disabled until calculateRamadanDate finishes and enables it again.
        binding.badgeView.isEnabled = false
        // A null location takes the dialog branch, and the list stays hidden behind the progress
        // bar until loadPrayerTimes runs again.
        val location = App_Utilities.getLocation()
        location?.let {
            calculateRamadanDate()
        } ?: run {
            UiUtils.createDefaultDialogInfo(this@SeharAftarTimeActivity).apply {
                // The dialog's result goes to a LocationPermissionListener that holds this
                // activity.
                callback =
                    LocationPermissionListener(this@SeharAftarTimeActivity)

                message = "Location Permission is needed to fetch your city and Prayers Timing"
                permissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                show()
            }
        }
    }


    fun calculateRamadanDate() {
        // Reads the stored start date from preferences under "ramazan_date", falling back to the
        // default; SimpleDateFormat.parse throws ParseException if the stored text does not match
        // yyyy-MM-dd.
        ramazanDate = AppPreferences.getInstance().getString("ramazan_date", "2022-04-02")
        val date1 = dateFormat.parse(ramazanDate)
        val calendar = Calendar.getInstance()
        calendar.time = date1
        calendar.add(Calendar.DATE, 30)
        // The timetable of those days at the current place, worked out on the device.
        val location = App_Utilities.getLocation()!!
        // The !! above requires a non-null location; loadPrayerTimes only calls this method after
        // checking for one, and any other caller must do the same.
        RamadanTimetable.show(binding.list, RamadanTimetable.days(location.latitude, location.longitude))
        // Reverses the hiding done in loadPrayerTimes: the progress bar goes away, and the list
        // and badge come back.
        binding.progressBar.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
        binding.badgeView.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sticky immersive mode hides the navigation bar; a swipe shows it briefly before it hides
        // again.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        binding = ScreenBindings.seharAftar(layoutInflater)
        setContentView(binding.root)
        binding.footer.visibility = View.GONE
        binding.titleText.text = TimeUtils.getEngDateWithMonthName()
        binding.subtitleText.text = App_Utilities.getHijriDate(this)
        binding.image.setOnClickListener(SeharActivityClickListener(this, 0))
        binding.badgeView.setOnClickListener(SeharActivityClickListener(this, 1))
        // Runs last, so the binding and listeners exist before any view is hidden or shown.
        loadPrayerTimes()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so none of its tasks run after the activity is gone.
        timer.cancel()
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }
}
