/*
 * Sets up the main screen and reacts to the result of the in-app update flow. onCreate inflates
 * activity_main and checks that its two required child views exist. It then starts main_graph with
 * the launching intent's "notification" flag and renders a Compose tree into the binding's list
 * view. Each entry point first creates the shared TexturePool.instance if it is missing, with
 * primary "off_pop_up_update", counter 1, the "in_app_update_prefs" preferences and Firebase
 * Analytics. onActivityResult reads that same instance to decide whether the app-open ad is
 * enabled and whether a "force_update" flow starts again. onResume consumes a pending go-to target
 * held in App_Utilities.
 */
package com.example.compass.activities

import app.ads5.AppOpenManager
import analytics.AnalyticsHolder
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.billing2.BillingManager
import app.ui.binding.SimpleRowBinding
import callbacks.InAppUpdateCallback
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.tryWithoutCatch
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import app.compass.analytics.AppComposeUtils
import app.core.TexturePool
import edge.EdgeToEdgeHelper
import util.DbUtil
import androidx.core.view.WindowCompat
import ui.GoToScreenAction
import ui.MainDestinationListener
import app.ui.listeners.MainScreenContent
import util.AppUtils
import androidx.viewbinding.ViewBindings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

class MainActivity : Hilt_MainActivity() {

    companion object {
        const val TAG = "MainActivity"
    }

    /**
     * Request code matched in onActivityResult; results with any other code are only passed to
     * super.
     */
    private val UPDATE_REQUEST_CODE = 1000

    /**
     * Assigned only on the successful path of onCreate; reading it earlier, or after the
     * missing-view throw, raises UninitializedPropertyAccessException.
     */
    lateinit var binding: SimpleRowBinding
    lateinit var navController: NavController

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Runs after super so that the base context is attached before App_Utilities.appLanguage
        // receives this activity.
        App_Utilities.appLanguage(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UPDATE_REQUEST_CODE) {
            // RESULT_OK disables the app-open ad. Any other result, such as a cancel, enables it
            // only when primary is not "force_update" and BillingManager reports no active
            // purchases.
            if (resultCode == RESULT_OK) {
                AppOpenManager.getInstance().isAdEnabled = false
            } else {
                // Creates the in-app update manager on first use
                if (TexturePool.instance == null) {
                    val manager = TexturePool()
                    manager.primary = "off_pop_up_update"
                    manager.counter = 1
                    TexturePool.instance = manager
                    if (DbUtil.preferences == null) {
                        DbUtil.preferences = getSharedPreferences("in_app_update_prefs", MODE_PRIVATE)
                    }
                    AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                }
                if (TexturePool.instance!!.primary == "force_update") {
                    // No app open ad while a forced update is pending
                    AppOpenManager.getInstance().isAdEnabled = false
                } else {
                    val billingManager = BillingManager.billingClient
                    if (!BillingManager.hasActivePurchases()) {
                        // Only enable app open ad if not subscribed
                        AppOpenManager.getInstance().isAdEnabled = true
                    }
                }
            }

            // On the RESULT_OK path the block above was skipped, so the instance may still be
            // missing here; it is created before the non-null assertion below.
            if (TexturePool.instance == null) {
                val manager = TexturePool()
                manager.primary = "off_pop_up_update"
                manager.counter = 1
                TexturePool.instance = manager
                if (DbUtil.preferences == null) {
                    DbUtil.preferences = getSharedPreferences("in_app_update_prefs", MODE_PRIVATE)
                }
                AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            }
            val updateManager = TexturePool.instance!!
            val onShowInAppUpdate = InAppUpdateCallback(22)
            // For a non-OK result the failure is logged. Only a "force_update" primary runs
            // checkUpdateApp again, on the activity stored in the pool's secondary field.
            if (requestCode == UPDATE_REQUEST_CODE && resultCode != RESULT_OK) {
                Log.e("AppUpdateManager", "Update flow failed! Result code: $resultCode")
                // A cancelled forced update is started again
                if (updateManager.primary == "force_update") {
                    updateManager.checkUpdateApp(updateManager.secondary as MainActivity, onShowInAppUpdate)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // missingId always holds the ID of the next view to be checked, so the throw at the end
        // names the first lookup that failed.
        val view = LayoutInflater.from(this).inflate(R.layout.activity_main, null, false)
        var missingId = R.id.mainComposeView
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.mainComposeView) as ComposeView?
        if (composeView != null) {
            missingId = R.id.homeFragmentContainer
            // Example: if mainComposeView is found but homeFragmentContainer is not, missingId is
            // still homeFragmentContainer and the exception names that view.
            if ((ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.homeFragmentContainer) as FragmentContainerView?) != null) {
                val layout = view as ConstraintLayout
                binding = SimpleRowBinding(layout, composeView, 0)
                setContentView(layout)

                Log.d("LifeCheck", "onCreate: from hajj activity")
                // The "notification" extra defaults to false when absent and is passed as the
                // start-destination arguments of main_graph.
                val bundle = Bundle().apply {
                    putBoolean(
                        "notification",
                        intent.getBooleanExtra("notification", false)
                    )
                }
                // Requires the container to hold a NavHostFragment once setContentView has run;
                // otherwise the cast throws.
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
                navController = navHostFragment.navController

                navController.setGraph(navController.navInflater.inflate(R.xml.main_graph), bundle)

                navController.addOnDestinationChangedListener(MainDestinationListener())
                EdgeToEdgeHelper.enable(this)
                with(AppUtils) { applyImmersiveBars() }

                // The insets controller for this API level: dark status-bar icons
                val currentWindow = window
                val decorView = window.decorView
                WindowCompat.getInsetsController(currentWindow, decorView).isAppearanceLightStatusBars = true

                AppUtils.runSafelyOnActivity(this, false)

                AppComposeUtils.findRemoteConfig("home_ad_banner")

                App_Utilities.setContextAndActivity(this, this)

                // Check for app updates
                if (TexturePool.instance == null) {
                    // An instance is created only if none exists, so a later onActivityResult
                    // reuses the same primary and counter.
                    val manager = TexturePool()
                    manager.primary = "off_pop_up_update"
                    manager.counter = 1
                    TexturePool.instance = manager
                    if (DbUtil.preferences == null) {
                        DbUtil.preferences = getSharedPreferences("in_app_update_prefs", MODE_PRIVATE)
                    }
                    AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                }
                TexturePool.instance!!.checkUpdateApp(this, InAppUpdateCallback(21))

                (binding.list as ComposeView).setContent(
                    composableLambdaInstance(-1434335437, true, MainScreenContent(this, 1)) as @Composable () -> Unit
                )
                // Returning here skips the throw; every failed lookup falls through to it.
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are forwarded to IronSource so that it follows this activity's
        // lifecycle.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
        with(AppUtils) { applyImmersiveBars() }
        Log.d("LifeCheck", "onResume: from hajj activity")
        // A pending target is cleared to null before GoToScreenAction runs, so a later resume does
        // not navigate again. Null or any value other than "Quran" or "Compass" does nothing.
        when (App_Utilities.getGoTo()) {
            "Quran" -> {
                App_Utilities.setGoTo(null)
                tryWithoutCatch(GoToScreenAction(this, 0))
            }

            "Compass" -> {
                App_Utilities.setGoTo(null)
                tryWithoutCatch(GoToScreenAction(this, 1))
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies the immersive bars whenever focus changes, as onCreate and onResume also do.
        with(AppUtils) { applyImmersiveBars() }
    }
}
