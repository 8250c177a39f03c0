/*
 * Hosts the navigation graph and runs app start-up. It restores the saved compass choice, turns
 * ads on, runs an init task, starts the ad consent flow and launches a flexible in-app update.
 * setUpdate stores the update mode and show count on the shared UpdateHelper. onActivityResult
 * reads that mode again to decide whether ads stay paused and whether the update flow must
 * restart. IronSource is paused and resumed along with the activity.
 */
package com.example.compass.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import common.AppConfig
import common.ConfigLoader
import common.InitTask
import common.UpdateMode
import common.WindowHelper
import app.compass.analytics.AppComposeUtils
import com.ironsource.mediationsdk.IronSource
import update.UpdateHelper
import ads.AdManager
import settings.AdSettings
import com.example.compass.R
import databinding.ActivityHomeBinding
import utils.AppStateLiveData
import utils.AppUtils
import prefs.PrefsManager as Prefs

class Home : AppCompatActivity() {

    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the inflated layout has no NavHostFragment under this id, so
        // setContentView must run first.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController


        WindowHelper.setupWindow(this)
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightNavigationBars = true
        }
        WindowHelper.setSystemBars(this, false)
        AppComposeUtils.findRemoteConfig("home_ad_banner")
        AppUtils.prepareScreen(this, this)
        // Falls back to 0 when no compass has been saved.
        val savedCompass = Prefs.get().getInt("selected_compass", 0)
        AppUtils.setSelectedCompass(savedCompass)

        AppStateLiveData(this).observe(this, ConfigLoader(this))

        AdSettings.instance().showAds = true
        AdSettings.instance().listener = { }

        // appConfig is reset to the default on each onCreate before InitTask runs. Any exception
        // from InitTask is only printed, so start-up goes on.
        appConfig = AppConfig.DEFAULT
        try {
            InitTask(this).invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AdManager.consent.value.init(this)
        setUpdate()
    }


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        AppUtils.applyLocale(this)

    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
        val isForce = UpdateHelper.get(this).updateType == "force_update"
        UpdateHelper.get(this).task?.addOnSuccessListener { }

        if (WindowHelper.isConnected(this)) {
            AdSettings.instance().adsPaused = true
        }
    }

    private fun setUpdate() {
        val helper = UpdateHelper.get(this)
        // A missing or null preference both become "optional_update", and showTimes defaults to 1.
        // showed is cleared on every call.
        val mode = Prefs.get().prefs.getString("in_app_update", "optional_update") ?: "optional_update"
        val showTimes = Prefs.get().prefs.getInt("in_app_update_show_times", 1)
        helper.updateType = mode
        helper.showTimes = showTimes
        helper.showed = false
        UpdateHelper.get(this).start(this, UpdateMode.FLEXIBLE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On success adsPaused becomes false. On any other result it is true unless the mode is
        // "force_update". For example, with "force_update" and a cancelled result, adsPaused
        // becomes false, the failure is logged and the flow restarts in DEFAULT mode.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                AdSettings.instance().adsPaused = false
            } else {
                AdSettings.instance().adsPaused = UpdateHelper.get(this).updateType != "force_update"
            }
            val helper = UpdateHelper.get(this)
            if (requestCode == 1000 && resultCode != RESULT_OK) {
                Log.e("AppUpdateManager", "Update flow failed! Result code: $resultCode")
                if (helper.updateType == "force_update") {
                    // The !! throws if the helper holds no activity at this point.
                    helper.start(helper.activity!!, UpdateMode.DEFAULT)
                }
            }
        }
    }

    companion object {
        /**
         * A single shared value, reset by every Home onCreate.
         */
        var appConfig: AppConfig? = null
    }
}
