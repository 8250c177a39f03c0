/*
 * Shows a daily content screen on top of the device lockscreen and routes taps back into the app.
 * onCreate logs a show event and makes the window visible over the keyguard in a way that depends
 * on the API level. It then cancels the pending notification, inflates and checks the layout,
 * wraps the required views in ContentRowBinding and attaches one DailyLockscreenClickListener per
 * tappable view. unlockAndOpenCompass is the exit path: it sends a pending intent to the splash
 * destination with compass extras, finishes the activity and asks the keyguard to dismiss.
 */
package com.example.compass.activities.lockscreens

import analytics.AnalyticsHelper
import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import app.ui.binding.ContentRowBinding
import com.example.compass.R
import com.example.compass.utility.AppNotificationManager
import com.google.android.material.textview.MaterialTextView
import intents.PendingIntentBuilder
import keyguard.KeyguardDismisser
import app.lockscreen.DailyLockscreenClickListener
import app.lockscreen.LockscreenWindowHelper
import androidx.viewbinding.ViewBindings

class DailyLockscreenActivity : AppCompatActivity() {

    lateinit var binding: ContentRowBinding

    /**
     * The extras to=compass and lockscreen=true travel with the intent to splashFragment. finish()
     * only schedules destruction, so this activity still serves as the dismissal context
     * afterwards. Dismissal is requested only on API 26 and above.
     */
    fun unlockAndOpenCompass() {
        val pendingIntentBuilder = PendingIntentBuilder(this)
        pendingIntentBuilder.setNewTask()
        pendingIntentBuilder.setClearTop()
        PendingIntentBuilder.setDestination(pendingIntentBuilder, R.id.splashFragment)
        pendingIntentBuilder.putExtras(bundleOf("to" to "compass", "lockscreen" to true))
        pendingIntentBuilder.build().send()
        finish()

        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            KeyguardDismisser.dismissDailyKeyguard(keyguardManager, this@DailyLockscreenActivity)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        AnalyticsHelper.logEvent(null, "lockscreen_show")

        // Set lockscreen behavior for DailyLockScreen
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            // API 27 and above delegate to LockscreenWindowHelper; older releases fall back to the
            // FLAG_SHOW_WHEN_LOCKED window flag, which API 27 deprecated.
            LockscreenWindowHelper.showDailyOverLockscreen(this)
        } else {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }

        // Cancel the notification
        AppNotificationManager.cancelNotification(this, 4567)

        val view = layoutInflater.inflate(R.layout.lockscreen_daily, null, false)
        // Lookups whose result is not kept only check that the layout has these views; a missing
        // one aborts onCreate before setContentView.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.ls_header)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_header)}"
            )
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.ls_close)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_close)}"
            )
        ViewBindings.findChildViewById<TextView>(view, R.id.ls_daily_text)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_daily_text)}"
            )
        val title = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.ls_message)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_message)}"
            )
        val container = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ls_daily_container)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.ls_daily_container)}"
            )
        val root = view as ConstraintLayout
        // binding must be assigned here before the listeners below read it, because reading an
        // unassigned lateinit property throws.
        binding = ContentRowBinding(root, image, title, container, 2)
        setContentView(root)

        // Set click listeners
        binding.image.setOnClickListener(DailyLockscreenClickListener(this, 0))
        // The three listeners, on image, container and list, share one class and differ only in
        // the index passed: 0, 1 or 2.
        binding.container.setOnClickListener(DailyLockscreenClickListener(this, 1))
        binding.list.setOnClickListener(DailyLockscreenClickListener(this, 2))
    }
}
