/*
 * Lists mosques near the user. onCreate checks twelve child views in a fixed order, passes nine of
 * them to ItemSectionBinding, loads ads, reads the "ads_open_app" remote config and shows the
 * loading container while hiding the footer. With a stored location it fetches at once. Otherwise
 * it disables the app-open ad and shows a permission dialog handled by
 * NearbyMosquesPermissionCallback. fetchNearbyMosques shows a loading title and starts
 * NearbyMosquesLoader in lifecycleScope. onStart fetches again when an adapter exists with an
 * empty list, then shows an ad.
 */
package com.example.compass.activities

import androidx.viewbinding.ViewBindings

import androidx.activity.addCallback

import app.adapters.DuaAyatNearbyAdapter
import app.ads.load.ActivityAdManager
import ads.AdManagerProvider
import app.ads5.AppOpenManager
import android.Manifest
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSectionBinding
import com.example.compass.R
import com.example.compass.models.RemoteConfig
import com.example.compass.utility.App_Utilities
import com.facebook.shimmer.ShimmerFrameLayout
import com.ironsource.mediationsdk.IronSource
import app.compass.analytics.AppComposeUtils
import app.learning.ui.CallbackFunction
import app.ui.util.UiUtils
import kotlinx.coroutines.launch
import app.ui.listeners.NearbyMosquesClickListener
import ui.NearbyMosquesComposables
import app.ui.listeners.NearbyMosquesLoader
import app.ui.listeners.NearbyMosquesPermissionCallback
import utils.AppUtils

class NearbyMosquesActivity : BaseInterBackActivity() {

    lateinit var binding: ItemSectionBinding
    /**
     * onStart fetches again only when this is non-null and its listener list is empty; a null
     * adapter skips the retry.
     */
    var mosquesAdapter: DuaAyatNearbyAdapter? = null
    /**
     * Set from findRemoteConfig("ads_open_app") in onCreate.
     */
    var remoteConfig: RemoteConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen event is tracked before any layout work, so it is sent even if a view lookup
        // later throws.
        AppComposeUtils.trackEvent(null, "mosque_scr")
        AppUtils.configureSystemBars(this)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_nearby_mosques, null, false)
        // Each step moves missingId to the next expected ID. Example: if nearbyShimmer is absent,
        // missingId is R.id.nearbyShimmer and the final exception names it.
        var missingId = R.id.back_btn
        val backButton = ViewBindings.findChildViewById<View>(view, R.id.back_btn) as ImageButton?
        if (backButton != null) {
            missingId = R.id.bannerCompose
            val composeView = ViewBindings.findChildViewById<View>(view, R.id.bannerCompose) as ComposeView?
            if (composeView != null) {
                missingId = R.id.nearbyLoadingContainer
                val linearLayout = ViewBindings.findChildViewById<View>(view, R.id.nearbyLoadingContainer) as LinearLayout?
                if (linearLayout != null) {
                    missingId = R.id.nearbyMapButton
                    val imageButton = ViewBindings.findChildViewById<View>(view, R.id.nearbyMapButton) as ImageButton?
                    if (imageButton != null) {
                        missingId = R.id.nearbyTitle
                        val textView = ViewBindings.findChildViewById<View>(view, R.id.nearbyTitle) as TextView?
                        if (textView != null) {
                            missingId = R.id.nearbyBannerFrame
                            val frameLayout = ViewBindings.findChildViewById<View>(view, R.id.nearbyBannerFrame) as FrameLayout?
                            if (frameLayout != null) {
                                missingId = R.id.nearbyHeader
                                // nearbyHeader is only checked for presence; the same holds for
                                // nearbyShimmer, nearbyScroll and topBar, which are not passed to
                                // the binding.
                                if ((ViewBindings.findChildViewById<View>(view, R.id.nearbyHeader) as RelativeLayout?) != null) {
                                    missingId = R.id.nearbyList
                                    val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.nearbyList) as RecyclerView?
                                    if (recyclerView != null) {
                                        missingId = R.id.nearbyShimmer
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.nearbyShimmer) as ShimmerFrameLayout?) != null) {
                                            missingId = R.id.nearbyEmptyContainer
                                            val secondLinearLayout =
                                                ViewBindings.findChildViewById<View>(view, R.id.nearbyEmptyContainer) as LinearLayout?
                                            if (secondLinearLayout != null) {
                                                missingId = R.id.nearbyScroll
                                                if ((ViewBindings.findChildViewById<View>(view, R.id.nearbyScroll) as NestedScrollView?) != null) {
                                                    missingId = R.id.topBar
                                                    if ((ViewBindings.findChildViewById<View>(view, R.id.topBar) as LinearLayout?) != null) {
                                                        val root = view as ConstraintLayout
                                                        // The argument order fixes which binding field holds
                                                        // which view, and the casts below depend on it. For
                                                        // example, binding.imageView must be the back button
                                                        // and binding.actionButton the map button.
                                                        binding = ItemSectionBinding(
                                                            root, backButton, composeView, linearLayout,
                                                            imageButton, textView, frameLayout, recyclerView,
                                                            secondLinearLayout
                                                        )
                                                        setContentView(root)
                                                        // Ads start loading before the location check, so
                                                        // they load whether or not permission is asked.
                                                        AdManagerProvider.getInstance()
                                                            .loadAds(this)
                                                        App_Utilities.setContextAndActivity(this, this)
                                                        remoteConfig = AppComposeUtils.findRemoteConfig("ads_open_app")

                                                        (binding.container as LinearLayout).visibility = View.VISIBLE
                                                        (binding.footerContainer as LinearLayout).visibility = View.GONE

                                                        // A stored location skips the permission dialog and
                                                        // fetches straight away.
                                                        if (App_Utilities.getLocation() != null) {
                                                            val location = App_Utilities.getLocation()!!
                                                            fetchNearbyMosques(location)
                                                        } else {
                                                            // The app-open ad is disabled before the permission
                                                            // dialog is shown.
                                                            AppOpenManager.getInstance().isAdEnabled = false
                                                            // Check for location permissions
                                                            val dialogBuilder = UiUtils.createDefaultDialogInfo(this)
                                                            dialogBuilder.callback =
                                                                NearbyMosquesPermissionCallback(this)
                                                            dialogBuilder.message =
                                                                "Location Permission is needed to fetch your city and Prayers Timing"
                                                            dialogBuilder.permissions =
                                                                arrayOf(
                                                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                                                )
                                                            dialogBuilder.show()
                                                        }
                                                        (binding.imageView as ImageButton).setOnClickListener(
                                                            NearbyMosquesClickListener(this, 0)
                                                        )
                                                        (binding.secondaryView as ComposeView).setContent(
                                                            NearbyMosquesComposables.content
                                                        )

                                                        (binding.actionButton as ImageButton).setOnClickListener(
                                                            NearbyMosquesClickListener(
                                                                this,
                                                                1
                                                            )
                                                        )

                                                        // Back presses go to CallbackFunction(this, 8).
                                                        // Because the callback is registered with this
                                                        // activity as owner, it is active only while the
                                                        // activity is at least started.
                                                        onBackPressedDispatcher.addCallback(this) { CallbackFunction(this@NearbyMosquesActivity, 8).invoke(this) }
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        // Requires a stored location: the non-null assertion throws if App_Utilities.getLocation()
        // returns null here.
        if (mosquesAdapter != null && (mosquesAdapter!!.listener as List<*>).size <= 0) {
            val location = App_Utilities.getLocation()!!
            fetchNearbyMosques(location)
        }
        // Runs on every onStart, after the retry check.
        ActivityAdManager.showAd(
            AdManagerProvider.getAdManager(),
            this,
            false,
            6
        )
    }

    fun fetchNearbyMosques(location: Location) {
        val lat = location.latitude
        val lng = location.longitude
        // Show loading state
        (binding.titleView as TextView).text = "Loading nearby Mosques..."
        // Coordinates are copied before launch. The coroutine belongs to lifecycleScope, so it is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch { NearbyMosquesLoader(this@NearbyMosquesActivity, lat, lng).load() }
    }
}
