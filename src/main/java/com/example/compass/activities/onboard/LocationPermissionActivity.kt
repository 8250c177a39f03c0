/*
 * Shows the location-permission onboarding screen, with its allow and deny buttons handled by
 * PermissionClickListener under different index arguments. A stored preference decides whether
 * layoutShimmer is refilled with the small native ad layout. A native ad is loaded in a lifecycle
 * coroutine only when the native ad group is enabled and a network is available, and the whole
 * group is released in onDestroy. finishOnboarding clears the first-run flag, opens
 * PrayerTimeAlertActivity marked as a first run, and closes this screen.
 */
package com.example.compass.activities.onboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ads.AdManagerProvider
import app.ads.load.NativeAdGroup
import app.compass.analytics.trackEvent
import com.example.compass.activities.PrayerTimeAlertActivity
import util.AppUtils
import databinding.ActivityLocationPermissionBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import onboarding.PermissionClickListener
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import prefs.AppPreferences

class LocationPermissionActivity : AppCompatActivity() {

    lateinit var binding: ActivityLocationPermissionBinding

    fun finishOnboarding() {
        AppPreferences.getInstance().putBoolean("first_time", false)
        startActivity(Intent(this@LocationPermissionActivity, PrayerTimeAlertActivity::class.java)
            .putExtra("firstTime", true))
        // finish() takes this activity off the back stack, so back from the alert screen does not
        // return here.
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        AppUtils.runSafelyOnActivity(this, true)
        trackEvent(null, "locate_permission_scr")
        binding = ActivityLocationPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.allowBtn.setOnClickListener(PermissionClickListener(this, 0))
        binding.denyBtn.setOnClickListener(PermissionClickListener(this, 1))

        // Defaults to true when the key was never written, so a fresh install gets the replacement
        // layout.
        val useLowCtrLayout = AppPreferences.getInstance().getBoolean("use_low_ctr_layout", true)
        if (useLowCtrLayout) {
            binding.layoutShimmer.removeAllViews()
            binding.layoutShimmer.addView(LayoutInflater.from(this).inflate(R.layout.ads_layout_native_meta_small, null, false))
        }

        if (AdManagerProvider.nativeAdGroup().isEnabled() && App_Utilities.isNetworkAvailable(this)) {
            // The variable is declared before launch so the lambda can refer to it; loadNativeAd
            // receives its current value together with the layout choice.
            var job: Job? = null
            job = lifecycleScope.launch {
                this@LocationPermissionActivity.loadNativeAd(job, useLowCtrLayout)
            }
        } else {
            // INVISIBLE keeps the container's space in the layout, unlike GONE.
            binding.adContainer.visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        NativeAdGroup.releaseAll(AdManagerProvider.nativeAdGroup())
    }
}
