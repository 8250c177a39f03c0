/*
 * Click handler for NearbyMosquesActivity, selected by id. Id 0 logs a map-click event and starts
 * MapsActivity on top of the current screen. Any other id logs a back-click event and calls the
 * activity's showInterBackOrFinish.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import app.compass.analytics.AppComposeUtils
import com.example.compass.activities.MapsActivity
import com.example.compass.activities.NearbyMosquesActivity

class NearbyMosquesClickListener(private val `this$0`: NearbyMosquesActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                AppComposeUtils.trackEvent(null, "mosque_scr_map_click")
                this.`this$0`.startActivity(Intent(`this$0`, MapsActivity::class.java))
            }

            else -> {
                AppComposeUtils.trackEvent(null, "mosque_scr_back_click")
                this.`this$0`.showInterBackOrFinish()
            }
        }
    }
}
