package com.example.compass.activities.lockscreens

import app.compass.analytics.trackEvent
import app.ui.binding.ItemHeaderBinding
import com.example.compass.R
import intents.PendingIntentBuilder
import keyguard.KeyguardDismisser
import app.lockscreen.LockscreenCountdownTimer
import app.lockscreen.LockscreenWindowHelper
import app.prayer.model.TimeOfDay
import androidx.viewbinding.ViewBindings
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.compass.models.PrayerTimeType
import com.example.compass.utility.AppNotificationManager
import com.example.compass.utility.App_Utilities
import com.google.android.material.textview.MaterialTextView
import prefs.AppPreferences
import java.util.Calendar

class RamadanUpcomingLockscreenActivity : AppCompatActivity() {

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        App_Utilities.appLanguage(this)
    }

    /**
     * Sends the pending intent with the given extras, then closes. The keyguard dismiss request is
     * made only on API 26 and later; older versions just finish.
     */
    fun notifyAndDismiss(bundle: Bundle?) {
        PendingIntentBuilder(this).apply {
            reset()
            setup()
            setTarget(R.id.splashFragment)
            setExtras(bundle)
        }.build().send()
        finish()
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            KeyguardDismisser.dismiss(keyguardManager, this)
        }
    }

    lateinit var binding: ItemHeaderBinding
    lateinit var prayerType: PrayerTimeType
    lateinit var prayerTime: TimeOfDay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackEvent(null, "lockscreen_show")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            LockscreenWindowHelper.showRamadanUpcomingOverLockscreen(this)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }

        val view = layoutInflater.inflate(R.layout.lockscreen_ramadan_upcoming, null, false)

        // Every view of the layout is looked up in order; the first missing one is reported
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.ls_header) ?: run {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ls_header)}")
        }
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.ls_close) ?: run {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ls_close)}")
        }
        val linearContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ls_container) ?: run {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ls_container)}")
        }
        val messageView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.ls_message) ?: run {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ls_message)}")
        }
        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.ls_location) ?: run {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ls_location)}")
        }
        val subtitleView = ViewBindings.findChildViewById<TextView>(view, R.id.ls_subtitle) ?: run {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ls_subtitle)}")
        }
        val valueView = ViewBindings.findChildViewById<TextView>(view, R.id.ls_countdown) ?: run {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ls_countdown)}")
        }
        val txtPrayerName = ViewBindings.findChildViewById<TextView>(view, R.id.ls_prayer_name) ?: run {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ls_prayer_name)}")
        }
        // The result is discarded; the layout must still contain this view.
        ViewBindings.findChildViewById<TextView>(view, R.id.textView_82b) ?: run {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.textView_82b)}")
        }
        // The layout root must be a ConstraintLayout, or this cast throws.
        val linearLayout = view as ConstraintLayout

        this.binding = ItemHeaderBinding(
            linearLayout,
            imageView,
            linearContainer,
            messageView,
            titleView,
            subtitleView,
            valueView,
            txtPrayerName,
            1
        )
        setContentView(linearLayout)

        // A missing or unrecognised prayerType name falls back to Fajar.
        this.prayerType = intent?.getStringExtra("prayerType")?.let { PrayerTimeType.valueOfOrNull(it) }
            ?: PrayerTimeType.Fajar
        // The extra is minutes after midnight: 1110 gives 18:30. getIntExtra never returns null,
        // so TimeOfDay() is used only without an intent; a missing extra gives -1, i.e. -1 / 60 =
        // 0 and -1 % 60 = -1.
        this.prayerTime = intent?.getIntExtra("prayerTime", -1)?.let {
            TimeOfDay(it / 60, it % 60, 0)
        } ?: TimeOfDay()

        // Only a null lastAddress falls back to lastCity; a stored empty address hides the title
        // instead.
        val lastAddress = AppPreferences.instance().getString("lastAddress") ?: AppPreferences.instance().getString(
            "lastCity") ?: ""
        if (lastAddress.isNotEmpty()) {
            binding.titleView.text = lastAddress
        } else {
            binding.titleView.visibility = View.GONE
        }
        binding.subtitleView.text = getString(R.string.lockscreen_time_left) + " (" + getString(this.prayerType.titleId) + ")"

        val timeInSeconds = prayerTime.toSeconds()
        val calendar = Calendar.getInstance()
        // Seconds from now until prayerTime, by the local clock since midnight, scaled to
        // milliseconds as a Long. If toSeconds() gives 66600 at 18:00:00 (64800), this is
        // 1,800,000. A time already past today gives zero or less; nothing rolls over to the next
        // day.
        val remainingMillis = (timeInSeconds - ((calendar.get(Calendar.HOUR_OF_DAY) * 3600) + (calendar.get(
            Calendar.MINUTE) * 60) + calendar.get(Calendar.SECOND))) * 1000L
        if (remainingMillis > 0L) {
            LockscreenCountdownTimer(remainingMillis, this, 0).start()
        } else {
            // The time has passed, so notification 3333 is cancelled and the screen closes.
            // finish() does not destroy the activity at once, so the label is still set.
            AppNotificationManager.cancelNotification(this, 3333)
            finish()
            binding.valueView.text = "00:00"
        }

        binding.imageView.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                KeyguardDismisser.dismiss(getSystemService(KEYGUARD_SERVICE) as KeyguardManager, this)
            } else {
                finish()
            }
        }
        // These taps only close the screen; the keyguard stays up.
        binding.linearContainer.setOnClickListener {
            finish()
        }

        binding.messageView.setOnClickListener {
            finish()
        }
    }
}
