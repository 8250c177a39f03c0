/*
 * Shows the prayer alert settings screen, with one switch per prayer time and a show-time
 * checkbox. The switch states are read from AppPreferences and the checkbox state from
 * App_Utilities settings. The "firstTime" intent extra decides whether a continue button or the
 * top bar with its back button is shown. onCreate builds the binding by hand, stopping on any
 * absent view, then sets the initial states. Every tap goes to an AlertToggleListener built with
 * this activity and its own integer code from 0 to 8. On Android 13 and later it also requests the
 * notification permission, while start, pause and resume drive ad loading and IronSource.
 */
package com.example.compass.activities

import androidx.activity.enableEdgeToEdge
import app.compass.analytics.trackEvent
import util.AppUtils
import ads.AdManagerProvider
import app.ads.load.ActivityAdManager
import app.settings.PrayerTimeAlertContent
import com.example.compass.utility.App_Utilities
import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.ironsource.mediationsdk.IronSource
import databinding.PrayerTimeAlertBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.example.compass.R
import prefs.AppPreferences
import ui.AlertToggleListener

class PrayerTimeAlertActivity : AppCompatActivity() {
    lateinit var binding: PrayerTimeAlertBinding

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs from attachBaseContext, before any view is inflated, so the inflated layout sees
        // whatever App_Utilities.appLanguage sets up.
        App_Utilities.appLanguage(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the status and navigation bars.
        enableEdgeToEdge()
        val rootView = LayoutInflater.from(this).inflate(R.layout.activity_prayer_time_alert, null, false)

        // Fails on the first required child view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val asarLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.asarLayout)
            ?: missingView(R.id.asarLayout)
        val asarSwitch = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.asarSwitch)
            ?: missingView(R.id.asarSwitch)
        val backBtn = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.back_btn)
            ?: missingView(R.id.back_btn)
        val bannerCompose = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.bannerCompose)
            ?: missingView(R.id.bannerCompose)
        val checkbox = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.checkbox)
            ?: missingView(R.id.checkbox)
        val continueBtn = ViewBindings.findChildViewById<TextView>(rootView, R.id.continueBtn)
            ?: missingView(R.id.continueBtn)
        // Kept only as an existence check, since PrayerTimeAlertBinding takes no description view;
        // image, scrollView and titleTv are handled the same way.
        ViewBindings.findChildViewById<TextView>(rootView, R.id.description)
            ?: missingView(R.id.description)
        val fajarLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.fajarLayout)
            ?: missingView(R.id.fajarLayout)
        val fajarSwitch = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.fajarSwitch)
            ?: missingView(R.id.fajarSwitch)
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.image)
            ?: missingView(R.id.image)
        val ishaLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ishaLayout)
            ?: missingView(R.id.ishaLayout)
        val ishaSwitch = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.ishaSwitch)
            ?: missingView(R.id.ishaSwitch)
        val maghribLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.maghribLayout)
            ?: missingView(R.id.maghribLayout)
        val maghribSwitch = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.maghribSwitch)
            ?: missingView(R.id.maghribSwitch)
        ViewBindings.findChildViewById<ScrollView>(rootView, R.id.scrollView)
            ?: missingView(R.id.scrollView)
        val showTimeLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.showTimeLayout)
            ?: missingView(R.id.showTimeLayout)
        val sunriseLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.sunriseLayout)
            ?: missingView(R.id.sunriseLayout)
        val sunriseSwitch = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.sunriseSwitch)
            ?: missingView(R.id.sunriseSwitch)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.titleTv)
            ?: missingView(R.id.titleTv)
        val topBar = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.topBar)
            ?: missingView(R.id.topBar)
        val zuhurLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.zuhurLayout)
            ?: missingView(R.id.zuhurLayout)
        val zuhurSwitch = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.zuhurSwitch)
            ?: missingView(R.id.zuhurSwitch)
        // Assumes the layout root is a ConstraintLayout, otherwise ClassCastException.
        val root = rootView as ConstraintLayout
        // Arguments are matched by position, and many share a type (LinearLayout, SwitchCompat).
        // Swapping two of them would still compile but wire the wrong row.
        this.binding = PrayerTimeAlertBinding(
            root, asarLayout, asarSwitch, backBtn, bannerCompose, checkbox, continueBtn, fajarLayout,
            fajarSwitch, ishaLayout, ishaSwitch, maghribLayout, maghribSwitch, showTimeLayout,
            sunriseLayout, sunriseSwitch, topBar, zuhurLayout, zuhurSwitch
        )
        setContentView(root)

        // An absent extra reads as false and takes the else branch. In the first-time branch the
        // top bar is INVISIBLE, keeping its space, and the back button gets no listener; the
        // continue button is GONE outside this branch, so it takes no space there.
        if (intent.getBooleanExtra("firstTime", false)) {
            trackEvent(null, "set_noti_fo_scr")
            AppUtils.runSafelyOnActivity(this, true)
            this.binding.topBar.visibility = View.INVISIBLE
            this.binding.continueBtn.visibility = View.VISIBLE
            // Code 0 goes to the continue button and code 1 to the back button; only one of the
            // two is wired on any launch.
            this.binding.continueBtn.setOnClickListener(
                AlertToggleListener(this, 0)
            )
        } else {
            AppUtils.runSafelyOnActivity(this, false)
            this.binding.topBar.visibility = View.VISIBLE
            this.binding.continueBtn.visibility = View.GONE
            this.binding.backBtn.setOnClickListener(
                AlertToggleListener(this, 1)
            )
        }

        // Defaults apply when a key is unset: on a fresh install fajar, zuhur, asar, maghrib and
        // isha start on, while sunrise starts off.
        this.binding.fajarSwitch.isChecked = AppPreferences.getInstance().getBoolean("isFajarNotificationEnabled", true)
        this.binding.sunriseSwitch.isChecked = AppPreferences.getInstance().getBoolean("isSunriseNotificationEnabled", false)
        this.binding.zuhurSwitch.isChecked = AppPreferences.getInstance().getBoolean("isZuhurNotificationEnabled", true)
        this.binding.asarSwitch.isChecked = AppPreferences.getInstance().getBoolean("isAsarNotificationEnabled", true)
        this.binding.maghribSwitch.isChecked = AppPreferences.getInstance().getBoolean("isMaghribNotificationEnabled", true)
        this.binding.ishaSwitch.isChecked = AppPreferences.getInstance().getBoolean("isIshaNotificationEnabled", true)

        // Codes 2 to 7 follow the row order fajar, sunrise, zuhur, asar, maghrib, isha. The
        // listener is the only link between a code and its row, so changing a code here changes
        // which row it acts on.
        this.binding.fajarLayout.setOnClickListener(AlertToggleListener(this, 2))
        this.binding.sunriseLayout.setOnClickListener(AlertToggleListener(this, 3))
        this.binding.zuhurLayout.setOnClickListener(AlertToggleListener(this, 4))
        this.binding.asarLayout.setOnClickListener(AlertToggleListener(this, 5))
        this.binding.maghribLayout.setOnClickListener(AlertToggleListener(this, 6))
        this.binding.ishaLayout.setOnClickListener(AlertToggleListener(this, 7))

        // The setting defaults to true, so with no stored value the selected checkbox icon is
        // shown.
        this.binding.checkbox.setImageResource(if (App_Utilities.getBooleanSettings("ongoing_notification_show_time", true)) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_unselected)
        // The whole showTimeLayout row takes the tap with code 8, not just the checkbox image.
        this.binding.showTimeLayout.setOnClickListener(AlertToggleListener(this, 8))

        this.binding.bannerCompose.setContent(PrayerTimeAlertContent)

        // Registered inside onCreate because an activity result launcher must be registered before
        // the activity reaches STARTED. Launching one registered later throws
        // IllegalStateException.
        val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }

        // Asks for the notification permission once the screen is up
        var job: Job? = null
        job = lifecycleScope.launch {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older
            // versions nothing is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            job?.cancel()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a new ad load is requested each time the screen returns to the
        // foreground.
        ActivityAdManager.loadAd(AdManagerProvider.getAdConfig(), this, false, 6)
    }

    override fun onPause() {
        super.onPause()
        // Keeps IronSource in step with this activity's pause, paired with the resume call below.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }
}
