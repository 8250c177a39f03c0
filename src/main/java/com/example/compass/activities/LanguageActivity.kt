package com.example.compass.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import common.WindowHelper
import com.bumptech.glide.d
import com.ironsource.mediationsdk.IronSource
import adapters.LanguageAdapter
import ads.AdManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.example.compass.R
import bindings.LanguageBinding
import utils.AppUtils

class LanguageActivity : AppCompatActivity() {
    lateinit var binding: LanguageBinding
    lateinit var languageAdapter: LanguageAdapter
    var languageCode = ""
    val tag = "LanguageActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.facebook.appevents.i.g(null, "language_fo1_scr")


        WindowHelper.setupWindow(this)
        WindowHelper.setSystemBars(this, true)
        binding = LanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (WindowHelper.shouldShowAds(this)) {
            val config = com.facebook.appevents.i.a("language_native_alternative")
            if (config != null && !config.show) {
                AdManager.banner().setVisible(false)
            } else {
                AdManager.banner().load(this)
            }
            AdManager.rewarded().load(this)
        } else {
            AdManager.banner().setVisible(false)
        }

        val useLowCtrNativeLayout = d.d.getBoolean("use_low_ctr_layout", true)
        if (useLowCtrNativeLayout) {
            // Setup native with layout small
            binding.shimmer.removeAllViews()  // Remove regular shimmer layout
            binding.shimmer.addView(LayoutInflater.from(this).inflate(R.layout.ads_layout_native_meta_small, null, false))
        }
        if (AdManager.nativeAd().isReady && AppUtils.canShowNative(this)) {
            var job: Job? = null
            job = lifecycleScope.launch {
                languageAdLoader(this@LanguageActivity, job, useLowCtrNativeLayout)
            }
        } else {
            binding.nativeAd.visibility = View.GONE
        }

        languageCode = intent.getStringExtra("languageCode") ?: ""

        if (!d.d.getBoolean("language_scr_next_button_low_ctr", true)) {
            // Setup next button style
            binding.nextButton.setBackgroundResource(R.drawable.bg_round_10)
            val primaryColor: Int = getColor(R.color.primary)
            binding.nextButton.setTextColor(primaryColor)

            for (drawable in binding.nextButton.compoundDrawablesRelative) {
                drawable?.colorFilter = android.graphics.PorterDuffColorFilter(
                    getColor(R.color.primary),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }

            if (languageCode.isEmpty()) {
                binding.nextButton.visibility = View.INVISIBLE
            } else {
                binding.nextButton.visibility = View.VISIBLE
            }
        }

        binding.languageRv.layoutManager = LinearLayoutManager(this)

        languageAdapter = LanguageAdapter(AppUtils.languages()) { language ->
            languageCode = language.code ?: ""
            languageAdapter.selectedCode = languageCode
            languageAdapter.notifyDataSetChanged()
        }
        languageAdapter.selectedCode = languageCode
        languageAdapter.notifyDataSetChanged()
        binding.languageRv.adapter = languageAdapter

        binding.nextButton.setOnClickListener {
            startActivity(Intent(this, LanguageAlternativeActivity::class.java).putExtra("languageCode", languageCode))
            finish()
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        finish()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        AppUtils.applyLocale(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AdManager.nativeAd().destroy()
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)

        if (!WindowHelper.isConnected(this)) {
            binding.nativeAd.visibility = View.GONE
        }
    }


}
