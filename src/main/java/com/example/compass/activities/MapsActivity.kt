/*
 * Shows a MapView and asks for location permission once the map is ready. The activity forwards
 * its lifecycle calls to the MapView: creation with the saved bundle, resume, pause, low memory
 * and destroy. It also forwards pause and resume to IronSource. The app-open ad is disabled from
 * onCreate on and is turned back on in onDestroy only when BillingManager reports no active
 * purchases. onMapReady stores the map and observes GlobalVariables.lastLocation with this
 * activity as owner.
 */
package com.example.compass.activities

import app.ads5.AppOpenManager
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.billing2.BillingManager
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.GlobalVariables
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.ironsource.mediationsdk.IronSource
import app.learning.ui.CallbackFunction
import app.ui.util.UiUtils
import permissions.PermissionResultCallback
import app.ui.listeners.FunctionObserverAdapter
import app.ui.listeners.MultiClickListener
import utils.AppUtils

class MapsActivity : FragmentActivity(), OnMapReadyCallback {
    /**
     * Null until onMapReady runs.
     */
    var googleMap: GoogleMap? = null
    var mapView: MapView? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        AppUtils.configureSystemBars(this)
        AppUtils.runSafelyOnActivity(this, false)
        AppOpenManager.getInstance().isAdEnabled = false
        setContentView(R.layout.activity_maps)
        App_Utilities.setContextAndActivity(this, this)
        mapView = findViewById(R.id.mapView)
        // The MapView receives onCreate with the saved bundle before getMapAsync, which later
        // calls onMapReady on this activity.
        mapView?.onCreate(bundle)
        mapView?.getMapAsync(this)
        findViewById<ImageView>(R.id.backArrowImage).setOnClickListener(
            MultiClickListener(this, 3)
        )
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        App_Utilities.appLanguage(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 11234 restarts this activity with its own intent.
        // overridePendingTransition(0, 0) around finish and startActivity suppresses both
        // animations.
        if (requestCode == 11234) {
            finish()
            val intent = intent
            overridePendingTransition(0, 0)
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        val mapView: MapView? = mapView
        mapView?.onResume()
        IronSource.onResume(this)
    }


    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // This activity is passed as the lifecycle owner of the observer.
        GlobalVariables.lastLocation
            .observe(this, FunctionObserverAdapter(0, CallbackFunction(this, 7)))

        // Check for location permissions
        val dialogBuilder = UiUtils.createDefaultDialogInfo(this)

        dialogBuilder.callback = PermissionResultCallback(this, 1)
        dialogBuilder.message =
            "Location Permission is needed to fetch your city and Prayers Timing"
        dialogBuilder.permissions =
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        dialogBuilder.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        val mapView: MapView? = mapView
        mapView?.onDestroy()

        val billingManager = BillingManager.billingClient
        // Turns the ad back on only for users without an active purchase.
        if (!BillingManager.hasActivePurchases()) {
            AppOpenManager.getInstance().isAdEnabled = true
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        val mapView: MapView? = mapView
        mapView?.onLowMemory()
    }


    companion object {
        @JvmStatic
        fun callSuperOnBackPressed(mapsActivity: MapsActivity) {
            // Static entry that calls onBackPressed on the given activity.
            mapsActivity.onBackPressed()
        }
    }


    override fun onPause() {
        super.onPause()
        mapView?.onPause()
        IronSource.onPause(this)
    }
}
