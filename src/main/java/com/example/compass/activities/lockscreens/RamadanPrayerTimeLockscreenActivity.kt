/*
 * Shows a Ramadan-styled prayer name and time over the device lockscreen on a day or night
 * background, and routes taps back into the app. onCreate sets up the window according to the API
 * level, inflates and checks the layout into ItemCardBinding, and fills the lateinit prayerType
 * and prayerTime from the launching intent. It then writes them into the views and attaches four
 * click listeners. Unlike the plain prayer lockscreen, it never finishes on bad extras but falls
 * back to defaults. unlockAndOpenApp forwards the caller's bundle to the splash destination,
 * finishes the activity and requests keyguard dismissal.
 */
package com.example.compass.activities.lockscreens

import analytics.AnalyticsHelper
import android.app.KeyguardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ItemCardBinding
import com.example.compass.R
import com.example.compass.models.PrayerTimeType
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.is24Hour
import com.google.android.material.textview.MaterialTextView
import intents.PendingIntentBuilder
import java.util.Calendar
import keyguard.KeyguardDismisser
import app.lockscreen.LockscreenWindowHelper
import app.lockscreen.RamadanPrayerTimeLockscreenClickListener
import app.prayer.model.TimeOfDay
import androidx.viewbinding.ViewBindings

class RamadanPrayerTimeLockscreenActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // appLanguage is applied once super has attached the base context.
        App_Utilities.appLanguage(this@RamadanPrayerTimeLockscreenActivity)
    }

    /**
     * finish() only schedules destruction, so the activity still serves as the context for the
     * dismissal, which is requested only on API 26 and above.
     */
    fun unlockAndOpenApp(bundle: Bundle?) {
        val targetActivity = PendingIntentBuilder(this)
        targetActivity.setNewTask()
        targetActivity.setClearTop()
        PendingIntentBuilder.setDestination(targetActivity, R.id.splashFragment)
        targetActivity.putExtras(bundle)
        targetActivity.build().send()
        finish()

        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            KeyguardDismisser.dismissRamadanKeyguard(keyguardManager, this@RamadanPrayerTimeLockscreenActivity)
        }
    }

    /**
     * These lateinit fields are set only in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prayerType: PrayerTimeType
    lateinit var binding: ItemCardBinding
    lateinit var prayerTime: TimeOfDay

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        AnalyticsHelper.logEvent(null, "lockscreen_show")

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            // API 27 and above use LockscreenWindowHelper; older releases set
            // FLAG_SHOW_WHEN_LOCKED on the window.
            LockscreenWindowHelper.showRamadanPrayerTimeOverLockscreen(this)
        } else {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }

        val view = layoutInflater.inflate(R.layout.lockscreen_ramadan_prayer_time, null, false)
        // The background, row and icon lookups whose results are dropped only check that the
        // layout has those views. Any missing view throws before setContentView.
        ViewBindings.findChildViewById<ImageView>(view, R.id.ls_ramadan_bg)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_ramadan_bg)}"
            )
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.ls_prayer_label)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_prayer_label)}"
            )
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.ls_close)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_close)}"
            )
        val root = view as ConstraintLayout
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.ls_ramadan_row)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_ramadan_row)}"
            )
        val materialTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.ls_open_button)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_open_button)}"
            )
        val secondTextView = ViewBindings.findChildViewById<TextView>(view, R.id.ls_time_text)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_time_text)}"
            )
        val firstLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ls_row_first)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_row_first)}"
            )
        val secondLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ls_row_second)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_row_second)}"
            )
        ViewBindings.findChildViewById<ImageView>(view, R.id.ls_ramadan_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_ramadan_icon)}"
            )
        // The root layout is passed twice, once as the binding root and once as the next view
        // argument.
        binding = ItemCardBinding(
            root, textView, imageView, root, materialTextView, secondTextView, firstLayout, secondLayout
        )
        setContentView(root)

        val intent = getIntent()
        val extra = intent?.getStringExtra("prayerType")
        val prayerType2: PrayerTimeType?
        if (intent != null && extra != null) {
            prayerType2 = PrayerTimeType.valueOfOrNull(extra)
        } else {
            prayerType2 = null
        }
        // A missing extra, or a null from valueOfOrNull, falls back to Fajar.
        prayerType = prayerType2 ?: PrayerTimeType.Fajar
        val intent2 = getIntent()
        if (intent2 != null) {
            // The extra is split as minutes: 1215 gives 20 and 15, which is 20:15:00. A missing
            // extra gives -1, which becomes TimeOfDay(0, -1, 0) under truncating division. Only a
            // null intent uses the no-argument TimeOfDay().
            val intExtra = intent2.getIntExtra("prayerTime", -1)
            prayerTime = TimeOfDay(intExtra / 60, intExtra % 60, 0)
        } else {
            prayerTime = TimeOfDay()
        }
        val instance = Calendar.getInstance()
        val hours: Int = instance.get(/*field =*/ Calendar.HOUR_OF_DAY)
        val minutes: Int = instance.get(/*field =*/ Calendar.MINUTE)
        val seconds: Int = instance.get(/*field =*/ Calendar.SECOND)
        val drawable: Drawable
        // Hours 18 to 23 select the Ramadan night background and hours 0 to 17 the day one.
        if (hours >= 18) {
            drawable = resources.getDrawable(R.drawable.prayer_lockscreen_ramadan_night, null)
        } else {
            drawable = resources.getDrawable(R.drawable.prayer_lockscreen_ramadan_day, null)
        }
        val content = binding.rootLayout
        content.background = drawable
        val drawer = binding.actionButton as TextView
        // The label shows the prayer type's titleId string, and the title shows format2 of the
        // time under the device's 24-hour setting.
        drawer.text = getString(prayerType.titleId)
        val item = binding.titleView
        item.text = prayerTime.format2(is24Hour())
        // Each tappable view gets its own listener instance, told apart by the indexes 0 to 3.
        binding.iconView.setOnClickListener(RamadanPrayerTimeLockscreenClickListener(this, 0))
        binding.subtitleView.setOnClickListener(RamadanPrayerTimeLockscreenClickListener(this, 1))
        binding.footerView.setOnClickListener(RamadanPrayerTimeLockscreenClickListener(this, 2))
        binding.previewView.setOnClickListener(RamadanPrayerTimeLockscreenClickListener(this, 3))
    }
}
