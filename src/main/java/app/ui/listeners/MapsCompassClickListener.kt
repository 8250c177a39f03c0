/*
 * Dispatches the click actions of the MapsCompass screen by id. The actions are: set up the
 * compass view, zoom to the stored location, show map options, toggle the side panel with
 * animations, switch the map type, and zoom out or in. The location zoom stops location updates
 * first and passes a MapsCameraCallback to the camera animation. Each map-type and zoom action
 * does nothing while googleMap is null.
 */
package app.ui.listeners

import android.view.View
import android.view.animation.AnimationUtils
import com.example.compass.activities.MapsCompass
import com.example.compass.utility.App_Utilities
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

class MapsCompassClickListener(private val `this$0`: MapsCompass, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> this@MapsCompassClickListener.`this$0`.setupCompassView()
            1 -> {
                val TAG = MapsCompass.TAG
                // Without a stored location the click does nothing at all; location updates keep
                // running.
                if (App_Utilities.location != null) {
                    `this$0`.locationUpdater?.stopUpdates()
                    val latLng = LatLng(
                        App_Utilities.location!!.latitude,
                        App_Utilities.location!!.longitude
                    )
                    // newLatLngZoom centres the camera on the point and sets zoom level 17 in a
                    // single animated move.
                    val zoomTo = CameraUpdateFactory.newLatLngZoom(latLng, 17.0f)
                    val orNull = `this$0`.googleMap
                    if (orNull != null) {
                        orNull.animateCamera(zoomTo, MapsCameraCallback(`this$0`))
                    }
                }
            }

            2 -> {
                val TAG2 = MapsCompass.TAG
                `this$0`.showMapOptions()
            }

            3 -> {
                val TAG3 = MapsCompass.TAG
                val panel = `this$0`.panel
                // A getVisibility() value of 0 is View.VISIBLE. A visible panel gets one
                // animation, with an AnimationEndListener attached that acts when the animation
                // ends. A hidden or null panel is made visible first and then gets the other
                // animation.
                if (panel != null && panel.getVisibility() == 0) {
                    val loadAnimation = AnimationUtils.loadAnimation(`this$0`, 2130772039)
                    loadAnimation.setAnimationListener(AnimationEndListener(this@MapsCompassClickListener.`this$0`, 0))
                    `this$0`.leftView?.startAnimation(loadAnimation)
                    `this$0`.rightView?.startAnimation(loadAnimation)
                    `this$0`.bottomView?.startAnimation(loadAnimation)
                } else {
                    val loadAnimation2 = AnimationUtils.loadAnimation(`this$0`, 2130772041)
                    `this$0`.panel?.setVisibility(0)
                    `this$0`.leftView?.startAnimation(loadAnimation2)
                    `this$0`.rightView?.startAnimation(loadAnimation2)
                    `this$0`.bottomView?.startAnimation(loadAnimation2)
                }
            }

            4 -> {
                val TAG4 = MapsCompass.TAG
                val orNull2 = `this$0`.googleMap
                if (orNull2 != null) {
                    // Map type 1 is GoogleMap.MAP_TYPE_NORMAL.
                    orNull2.setMapType(1)
                }
            }

            5 -> {
                val TAG5 = MapsCompass.TAG
                val orNull3 = `this$0`.googleMap
                if (orNull3 != null) {
                    // Map type 2 is GoogleMap.MAP_TYPE_SATELLITE.
                    orNull3.setMapType(2)
                }
            }

            6 -> {
                val TAG6 = MapsCompass.TAG
                val orNull4 = `this$0`.googleMap
                if (orNull4 != null) {
                    // Map type 3 is GoogleMap.MAP_TYPE_TERRAIN.
                    orNull4.setMapType(3)
                }
            }

            7 -> {
                val TAG7 = MapsCompass.TAG
                val orNull5 = `this$0`.googleMap
                if (orNull5 != null) {
                    // zoomOut lowers the zoom level by 1.0 for each click; the else branch below
                    // raises it by 1.0 with zoomIn.
                    orNull5.animateCamera(CameraUpdateFactory.zoomOut())
                }
            }

            else -> {
                val TAG8 = MapsCompass.TAG
                val orNull6 = `this$0`.googleMap
                if (orNull6 != null) {
                    orNull6.animateCamera(CameraUpdateFactory.zoomIn())
                }
            }
        }
    }
}
