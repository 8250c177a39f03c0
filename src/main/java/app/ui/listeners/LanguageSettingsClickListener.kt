/*
 * Click handler for LanguageSettingsActivity, selected by id. Id 0 only finishes the activity. Any
 * other id logs a done event, finishes the activity together with those under it, and then opens
 * MainActivity with the languageSettings extra set to true.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import app.compass.analytics.trackEvent
import com.example.compass.activities.LanguageSettingsActivity
import com.example.compass.activities.MainActivity

class LanguageSettingsClickListener(private val `this$0`: LanguageSettingsActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val TAG = LanguageSettingsActivity.TAG
                this@LanguageSettingsClickListener.`this$0`.finish()
            }

            else -> {
                val TAG = LanguageSettingsActivity.TAG
                trackEvent(null, "language_settings_scr_done_click")
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so the MainActivity started next becomes the base of a rebuilt
                // screen stack.
                this@LanguageSettingsClickListener.`this$0`.finishAffinity()
                this@LanguageSettingsClickListener.`this$0`.startActivity(
                    Intent(
                        `this$0`,
                        MainActivity::class.java
                    ).putExtra("languageSettings", true)
                )
            }
        }
    }
}
