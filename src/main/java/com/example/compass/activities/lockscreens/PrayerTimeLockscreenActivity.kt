/*
 * Shows a prayer name and time over the device lockscreen on a day or night background, and routes
 * taps back into the app. The prayer comes from the launching intent's prayerType and prayerTime
 * extras and is held in two Compose MutableState holders, which start as Fajar and as the clock
 * time at construction. onCreate sets up the window, inflates and checks the layout into
 * ItemSectionBinding, parses the extras and then fills the views from the state. unlockAndOpenApp
 * sends the caller's bundle to the splash destination, finishes the activity and requests keyguard
 * dismissal.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ItemSectionBinding
import com.dinuscxj.progressbar.CircleProgressBar
import com.example.compass.R
import com.example.compass.models.PrayerTimeType
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.is24Hour
import com.google.android.material.textview.MaterialTextView
import intents.PendingIntentBuilder
import java.util.Calendar
import keyguard.KeyguardDismisser
import app.lockscreen.LockscreenWindowHelper
import app.lockscreen.PrayerTimeLockscreenClickListener
import app.prayer.model.TimeOfDay
import androidx.viewbinding.ViewBindings

class PrayerTimeLockscreenActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // This runs after super so that the base context is attached before
        // App_Utilities.appLanguage is applied to this activity.
        App_Utilities.appLanguage(this@PrayerTimeLockscreenActivity)
    }

    /**
     * This is the same exit path as the other lockscreens, but the extras are whatever bundle the
     * caller supplies, possibly null. Keyguard dismissal is requested only on API 26 and above,
     * after finish() has merely scheduled destruction.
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
            KeyguardDismisser.dismissPrayerTimeKeyguard(keyguardManager, this@PrayerTimeLockscreenActivity)
        }
    }

    lateinit var binding: ItemSectionBinding

    val prayerTypeState: MutableState<PrayerTimeType> = mutableStateOf(PrayerTimeType.Fajar)
    val prayerTimeState: MutableState<TimeOfDay>

    /**
     * Seeds prayerTimeState with the wall-clock hour, minute and second at object construction, so
     * a value exists before onCreate reads the intent.
     */
    init {
        val calendar = Calendar.getInstance()
        val hours: Int = calendar.get(/*field =*/ Calendar.HOUR_OF_DAY)
        val minutes: Int = calendar.get(/*field =*/ Calendar.MINUTE)
        val seconds: Int = calendar.get(/*field =*/ Calendar.SECOND)
        prayerTimeState = mutableStateOf(
            TimeOfDay(
                hours, minutes, seconds
            ),
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        AnalyticsHelper.logEvent(null, "lockscreen_show")

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            // API 27 and above go through LockscreenWindowHelper; older releases use the
            // FLAG_SHOW_WHEN_LOCKED window flag.
            LockscreenWindowHelper.showPrayerTimeOverLockscreen(this)
        } else {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }

        val view = layoutInflater.inflate(R.layout.lockscreen_prayer_time, null, false)
        // Every required view is looked up before binding. A missing one throws a
        // NullPointerException with its resource name before anything is shown.
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.ls_prayer_label)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_prayer_label)}"
            )
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.ls_close)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_close)}"
            )
        val root = view as ConstraintLayout
        val materialTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.ls_open_button)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_open_button)}"
            )
        val secondTextView = ViewBindings.findChildViewById<TextView>(view, R.id.ls_time_text)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_time_text)}"
            )
        val progressBar = ViewBindings.findChildViewById<CircleProgressBar>(view, R.id.ls_progress)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_progress)}"
            )
        val firstLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ls_row_first)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_row_first)}"
            )
        val secondLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ls_row_second)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_row_second)}"
            )
        binding = ItemSectionBinding(
            root, textView, imageView, root, materialTextView, secondTextView, progressBar, firstLayout, secondLayout
        )
        setContentView(root)

        val intent = getIntent()
        val extra = intent?.getStringExtra("prayerType")
        val prayerType2: PrayerTimeType?
        if (intent != null && extra != null) {
            // Only a present string extra is parsed; an absent extra or a null result from
            // valueOfOrNull leaves prayerType2 null.
            prayerType2 = PrayerTimeType.valueOfOrNull(extra)
        } else {
            prayerType2 = null
        }
        val intent2 = getIntent()
        val prayerTime2: TimeOfDay?
        if (intent2 == null) {
            prayerTime2 = null
        } else {
            // The extra is split as minutes: 330 gives 330 / 60 = 5 and 330 % 60 = 30, which is
            // 05:30:00. A missing extra yields -1, which truncating division turns into
            // TimeOfDay(0, -1, 0), so this value is non-null whenever an intent exists.
            val intExtra = intent2.getIntExtra("prayerTime", -1)
            prayerTime2 = TimeOfDay(intExtra / 60, intExtra % 60, 0)
        }
        if (prayerTime2 != null && prayerType2 != null) {
            prayerTypeState.value = prayerType2
            prayerTimeState.value = prayerTime2
        } else {
            // finish() does not leave onCreate. The code below still runs and renders from the
            // unchanged default states.
            finish()
        }
        val secondaryLayout = binding.rootLayout
        val instance = Calendar.getInstance()
        val hours: Int = instance.get(/*field =*/ Calendar.HOUR_OF_DAY)
        val minutes: Int = instance.get(/*field =*/ Calendar.MINUTE)
        val seconds: Int = instance.get(/*field =*/ Calendar.SECOND)
        val then: Drawable
        // Hours 18 to 23 get the night background and hours 0 to 17 the day one; for example,
        // 17:59 is day and 18:00 is night.
        if (hours >= 18) {
            then = resources.getDrawable(R.drawable.prayer_lockscreen_night, null)
        } else {
            then = resources.getDrawable(R.drawable.prayer_lockscreen_day, null)
        }
        secondaryLayout.background = then
        val circleProgressBar = binding.progressView as CircleProgressBar
        // The ring is drawn full at 100. The label text comes from the prayer type's titleId
        // string, and the time text comes from format2 under the device's 24-hour setting.
        circleProgressBar.progress = 100
        val thirdView = binding.thirdView as TextView
        thirdView.text = getString(prayerTypeState.value.titleId)
        val titleView = binding.titleView as TextView
        titleView.text = prayerTimeState.value.format2(is24Hour())
        // Four views get separate listener instances, keyed by the indexes 0 to 3.
        binding.imageView.setOnClickListener(PrayerTimeLockscreenClickListener(this, 0))
        binding.secondaryView.setOnClickListener(PrayerTimeLockscreenClickListener(this, 1))
        binding.footerContainer.setOnClickListener(PrayerTimeLockscreenClickListener(this, 2))
        binding.container.setOnClickListener(PrayerTimeLockscreenClickListener(this, 3))
    }
}
