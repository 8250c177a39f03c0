/*
 * Builds the settings screen: onCreate reads notification and do-not-disturb flags from
 * PrefsManager into switches, shows or hides the DND time rows, and wires each row and switch to a
 * listener that gets this activity plus an index. Click rows use SettingClickListener with indices
 * 0 to 11, and switches use SettingCheckListener with 0 to 2, except the namaz switch, which has
 * its own NamazCheckListener. onResume re-reads the rating flag and purchase state on each return,
 * so those rows follow changes made while the screen was away. IronSource is told of each pause
 * and resume.
 */
package com.example.compass.activities

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import b2.BannerContent
import b2.NamazCheckListener
import b2.QuranCallback
import b2.SettingCheckListener
import b2.SettingClickListener
import b2.StatusBarUtils
import com.facebook.appevents.g_2
import com.ironsource.mediationsdk.IronSource
import d4.AnalyticsLogger
import e2.AppServices
import e7.PrefsManager
import l.RemoteConfig
import o8.TimeFormatter
import p.PremiumManager
import p2.ActivitySettingBinding
import w3.AppContextHolder

class SettingActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate, and reading it before then throws, as with any lateinit property. The
     * lifecycle runs onCreate before onResume, so onResume can use it.
     */
    lateinit var binding: ActivitySettingBinding
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Runs after super, so the base context is in place before this activity is handed to
        // AppContextHolder.
        AppContextHolder.attachContext(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsLogger.logScreenView(null, "setting_scr")
        StatusBarUtils.applyTransparent(this)
        StatusBarUtils.setLightStatusBar(this, isLight = false)
        binding = ActivitySettingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        AppContextHolder.applyLocale(this, this)
        // Namaz Notification Switch
        val isEnabled = PrefsManager.get().getBoolean("namaz_notifications", true)
        // Switch states are set here, before any change listener is attached further down, so
        // restoring the saved values does not fire the listeners. The three notification flags
        // default to on when the key is absent, and the DND flag defaults to off.
        binding.namazNotiSwitch.isChecked = isEnabled

        val isEnabledAyat = PrefsManager.get().getBoolean("ayat_notifications", true)
        binding.ayaatNotiSwitch.isChecked = isEnabledAyat

        val isEnabledDua = PrefsManager.get().getBoolean("dua_notifications", true)
        binding.duaNotiSwitch.isChecked = isEnabledDua

        val isEnabledDnd = PrefsManager.get().getBoolean("dnd_enabled", false)
        binding.dndSwitch.isChecked = isEnabledDnd
        // The description and time rows show only when DND is on. With DND off they are GONE and
        // the stored times are never read.
        if (isEnabledDnd) {
            binding.dndDescription2.visibility = View.VISIBLE
            binding.dndTimeLayout.visibility = View.VISIBLE

            // Missing keys fall back to 1320 and 480, which go through TimeFormatter.of and are
            // formatted for the two labels.
            val dndstart = PrefsManager.get().getInt("dnd_from", 1320)
            val dndend = PrefsManager.get().getInt("dnd_to", 480)
            val dndstarttimeString = TimeFormatter.of(dndstart).format(g_2.v())
            binding.dndFrom.text = dndstarttimeString
            val dndEndtimeString = TimeFormatter.of(dndend).format(g_2.v())
            binding.dndTo.text = dndEndtimeString

        } else {
            binding.dndDescription2.visibility = View.GONE
            binding.dndTimeLayout.visibility = View.GONE
        }

        binding.bannerCompose.setContent {
            BannerContent()
        }

        RemoteConfig.get().shouldFetch = true
        RemoteConfig.get().onUpdate = QuranCallback(this, 15)


        // Each click index from 0 to 11 is given to exactly one view in this method, so the index
        // alone selects the behaviour.
        binding.premiumBox.setOnClickListener(SettingClickListener(this, 0))
        binding.backBtn.setOnClickListener(SettingClickListener(this, 7))

        binding.methodsLayout.setOnClickListener(SettingClickListener(this, 8))
        binding.dndSwitch.setOnCheckedChangeListener(SettingCheckListener(this, 0))

        binding.dndFromLayout.setOnClickListener(SettingClickListener(this, 9))

        binding.dndToLayout.setOnClickListener(SettingClickListener(this, 10))
        binding.prayerTimeAlertLayout.setOnClickListener(SettingClickListener(this, 11))


        binding.namazNotiSwitch.setOnCheckedChangeListener(NamazCheckListener())

        binding.ayaatNotiSwitch.setOnCheckedChangeListener(SettingCheckListener(this, 1))

        binding.duaNotiSwitch.setOnCheckedChangeListener(SettingCheckListener(this, 2))

        binding.shareAppLayout.setOnClickListener(SettingClickListener(this, 1))
        binding.language.setOnClickListener(SettingClickListener(this, 2))
        binding.manageSub.setOnClickListener(SettingClickListener(this, 3))
        binding.rateAppLayout.setOnClickListener(SettingClickListener(this, 4))
        binding.privacyLayout.setOnClickListener(SettingClickListener(this, 5))
        binding.premiumPurchased.setOnClickListener(SettingClickListener(this, 6))
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)

    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)



        // Checked on every resume rather than once in onCreate, so the rate row hides as soon as
        // the rating flag is set elsewhere.
        if (PrefsManager.get().getBoolean("rating_given", false)) {
            binding.rateAppLayout.visibility = View.GONE
        } else {
            binding.rateAppLayout.visibility = View.VISIBLE
        }

        // Exactly one of premiumBox and premiumPurchased is visible, chosen by isPurchased. Both
        // already have click listeners from onCreate.
        if (!PremiumManager.get().isPurchased) {
            binding.premiumBox.visibility = View.VISIBLE
            binding.premiumPurchased.visibility = View.GONE

        } else {
            binding.premiumBox.visibility = View.GONE
            binding.premiumPurchased.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        AppServices.get().attach(this)

    }

    companion object {
        const val DEFAULT_VALUE =
            0
    }
}
