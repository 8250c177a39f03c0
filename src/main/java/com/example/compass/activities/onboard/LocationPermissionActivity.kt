package com.example.compass.activities.onboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import com.bumptech.glide.d
import com.example.compass.activities.PrayerTimeAlertActivity
import com.facebook.appevents.i
import common.WindowUtils
import databinding.ActivityLocationPermissionBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import onboarding.PermissionClickListener
import com.example.compass.R
import storage.Prefs
import utils.AppUtils

class LocationPermissionActivity : AppCompatActivity() {

    lateinit var binding: ActivityLocationPermissionBinding

    fun finishOnboarding() {
        // The flag is written before the next activity starts, and finish() drops this screen so
        // back cannot return to it.
        Prefs.get().putBoolean("first_time", false)
        startActivity(Intent(this@LocationPermissionActivity, PrayerTimeAlertActivity::class.java)
            .putExtra("firstTime", true))
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowUtils.setEdgeToEdge(this, true)
        WindowUtils.applyInsets(this)
        i.g(null, "locate_permission_scr")
        binding = ActivityLocationPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.allowBtn.setOnClickListener(PermissionClickListener(this, 0))
        binding.denyBtn.setOnClickListener(PermissionClickListener(this, 1))

        // Defaults to true when the key is absent, so the small native layout replaces the shimmer
        // unless false was stored.
        val useLowCtrLayout = d.pref.getBoolean("use_low_ctr_layout", true)
        if (useLowCtrLayout) {
            binding.layoutShimmer.removeAllViews()
            binding.layoutShimmer.addView(LayoutInflater.from(this).inflate(R.layout.ads_layout_native_meta_small, null, false))
        }

        // The ad loads only when both conditions hold. INVISIBLE, unlike GONE, keeps the
        // container's space so the layout does not shift.
        if (AdManager.get().isEnabled && AppUtils.isNetworkReady(this)) {
            var job: Job? = null
            // lifecycleScope cancels this load when the activity is destroyed.
            job = lifecycleScope.launch {
                this@LocationPermissionActivity.loadNativeAd(job, useLowCtrLayout)
            }
        } else {
            binding.adContainer.visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdManager.get().release()
    }
}
