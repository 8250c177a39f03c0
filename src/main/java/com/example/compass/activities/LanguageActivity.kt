/*
 * First language-picking screen. It lists languages, keeps the chosen code in languageCode and
 * passes it to LanguageAlternativeActivity before closing. Ads are set up before the list. With no
 * active purchases, it either clears the banner or preloads the next screen's native ads, then
 * starts the ad loader. This screen's own native ad loads in a lifecycle coroutine only when that
 * ad is enabled and the network is up. Two preference flags pick a small native layout and a
 * restyled next button.
 */
package com.example.compass.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.activity.enableEdgeToEdge
import util.AppUtils
import app.billing2.BillingManager
import app.compass.analytics.trackEvent
import app.remoteconfig.ConfigFlows
import com.example.compass.utility.App_Utilities
import prefs.AppPreferences
import com.ironsource.mediationsdk.IronSource
import app.adapters.CategoryLanguageDateAdapter
import ads.AdManagerProvider
import app.ads.load.NativeAdGroup
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.example.compass.R
import bindings.LanguageBinding

class LanguageActivity : AppCompatActivity() {
    lateinit var binding: LanguageBinding
    lateinit var languageAdapter: CategoryLanguageDateAdapter
    var languageCode = ""
    val tag = "LanguageActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackEvent(null, "language_fo1_scr")


        enableEdgeToEdge()
        AppUtils.runSafelyOnActivity(this, true)
        binding = LanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Buyers get the banner cleared and nothing loaded. Other users get the second screen's
        // native ads preloaded here unless the remote flag turns them off.
        if (!BillingManager.hasActivePurchases()) {
            if (ConfigFlows.current().languageAltBannerOff) {
                AdManagerProvider.activityAdManager().clearBanner()
            } else {
                NativeAdGroup.loadAds(AdManagerProvider.nativeLanguageAlt(), this)
            }
            AdManagerProvider.loader().load(this)
        } else {
            AdManagerProvider.activityAdManager().clearBanner()
        }

        // Both preference flags used on this screen default to true when unset.
        val useLowCtrNativeLayout = AppPreferences.getInstance().getBoolean("use_low_ctr_layout", true)
        if (useLowCtrNativeLayout) {
            // Setup native with layout small
            binding.shimmer.removeAllViews()  // Remove regular shimmer layout
            binding.shimmer.addView(LayoutInflater.from(this).inflate(R.layout.ads_layout_native_meta_small, null, false))
        }
        if (AdManagerProvider.nativeLanguage().isEnabled() && App_Utilities.isNetworkAvailable(this)) {
            lifecycleScope.launch {
                // Passes the launched coroutine's Job, which lifecycleScope cancels when the
                // activity is destroyed.
                languageAdLoader(this@LanguageActivity, coroutineContext[Job], useLowCtrNativeLayout)
            }
        } else {
            // If ads are disabled or the device is offline at start, the container is hidden
            // instead.
            binding.nativeAd.visibility = View.GONE
        }

        // A missing extra becomes "", meaning no language is chosen yet.
        languageCode = intent.getStringExtra("languageCode") ?: ""

        // The restyling runs only when the flag is stored as false. In that case the button stays
        // invisible until a code exists: no extra gives "" and INVISIBLE. When the flag is true,
        // visibility stays as the layout defines it.
        if (!AppPreferences.getInstance().getBoolean("language_scr_next_button_low_ctr", true)) {
            // Setup next button style
            binding.nextButton.setBackgroundResource(R.drawable.bg_round_10)
            val primaryColor: Int = getColor(R.color.primary)
            binding.nextButton.setTextColor(primaryColor)

            for (drawable in binding.nextButton.compoundDrawablesRelative) {
                // Tints every compound drawable slot (start, top, end, bottom) and skips empty
                // ones.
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

        languageAdapter = CategoryLanguageDateAdapter(App_Utilities.setLanguageAndReturn()) { language ->
            languageCode = language as String
            languageAdapter.selectedDate = languageCode
            languageAdapter.notifyDataSetChanged()
            binding.nextButton.visibility = View.VISIBLE
        }
        // Highlights the language passed in, if any, before the adapter is attached.
        languageAdapter.selectedDate = languageCode
        languageAdapter.notifyDataSetChanged()
        binding.languageRv.adapter = languageAdapter

        binding.nextButton.setOnClickListener {
            // finish removes this screen, so pressing back on the next screen does not return
            // here.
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
        App_Utilities.appLanguage(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only this screen's native ads are destroyed. The alternative ones preloaded above are
        // left for the next screen.
        NativeAdGroup.destroy(AdManagerProvider.nativeLanguage())
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)

        // Hides the ad if the network dropped while the screen was away. It is not shown again
        // once the connection returns.
        if (!App_Utilities.isNetworkAvailable(this)) {
            binding.nativeAd.visibility = View.GONE
        }
    }


}
