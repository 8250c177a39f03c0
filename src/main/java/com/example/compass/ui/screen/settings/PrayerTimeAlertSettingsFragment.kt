/*
 * Shows the prayer time alert settings screen. On Android 13 and later it asks for notification
 * permission once the binding is ready. It sets each prayer switch from its stored flag, picks the
 * ongoing notification icon from a stored setting, and sends clicks on the rows to
 * PrayerTimeAlertClickListener with codes 0 to 7. A banner ad is requested on every start.
 */
package com.example.compass.ui.screen.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import ads.AdManagerProvider
import app.compass.analytics.trackEvent
import app.ui.base.BindingFragment
import callbacks.ResultCallback
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SettingsBaseBinding
import util.AppUtils
import prefs.AppPreferences
import app.settings.listeners.PrayerTimeAlertClickListener
import app.settings.PrayerTimeAlertContent

/**
 * Hilt injection is enabled for this fragment.
 */
@AndroidEntryPoint
class PrayerTimeAlertSettingsFragment : BindingFragment<SettingsBaseBinding>(R.layout.fragment_prayer_time_alert) {

    /**
     * The launcher is registered as a property initializer, which runs when the fragment is
     * constructed, before it is created. Launching it later is therefore allowed, and the result
     * goes to ResultCallback with code 5.
     */
    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultCallback(5))

    override fun onBindingReady() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on attach, before this screen's views are built.
        App_Utilities.appLanguage(context)
    }

    override fun onStart() {
        super.onStart()
        // The banner request repeats on every start.
        AdManagerProvider.activityAdManager().loadBannerAd(requireActivity())
    }

    /**
     * Each prayer switch reads its flag with default true, except sunrise, which defaults to
     * false; a fresh install therefore shows five of the six enabled. The remove-button icon shows
     * a clock when "ongoing_notification_show_time" is true or unset, and otherwise shows the
     * qibla icon. The states are set once here and are not reread on resume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      AppUtils.runSafelyOnActivity(requireActivity(), false)
      // The screen event is logged once for each view creation.
      trackEvent(null, "prayer_time_alert_settings_scr")
      AppUtils.runSafelyOnActivity(requireActivity(), false)
      (binding as SettingsBaseBinding).row3_setting3.setVisibility(View.VISIBLE)
      (binding as SettingsBaseBinding).row1Label.setVisibility(View.GONE)
      (binding as SettingsBaseBinding).buttonViewMore
          .setOnClickListener(PrayerTimeAlertClickListener(this, 0))
      (binding as SettingsBaseBinding).switchSetting2.setChecked(
          AppPreferences.getInstance().getBoolean("isFajarNotificationEnabled", true)
      )
      (binding as SettingsBaseBinding).switchSetting5.setChecked(
          AppPreferences.getInstance().getBoolean("isSunriseNotificationEnabled", false)
      )
      (binding as SettingsBaseBinding).switchRow2.setChecked(
          AppPreferences.getInstance().getBoolean("isZuhurNotificationEnabled", true)
      )
      (binding as SettingsBaseBinding).switchOnNotNull.setChecked(
          AppPreferences.getInstance().getBoolean("isAsarNotificationEnabled", true)
      )
      (binding as SettingsBaseBinding).switchSetting3.setChecked(
          AppPreferences.getInstance().getBoolean("isMaghribNotificationEnabled", true)
      )
      (binding as SettingsBaseBinding).switchSetting.setChecked(
          AppPreferences.getInstance().getBoolean("isIshaNotificationEnabled", true)
      )
      (binding as SettingsBaseBinding).row3_setting2.setOnClickListener(
          PrayerTimeAlertClickListener(this, 1)
      )
      (binding as SettingsBaseBinding).row2_setting_card.setOnClickListener(
          PrayerTimeAlertClickListener(this, 2)
      )
      (binding as SettingsBaseBinding).row4_setting3.setOnClickListener(
          PrayerTimeAlertClickListener(this, 3)
      )
      (binding as SettingsBaseBinding).buttonSettingsViewMoreArrow.setOnClickListener(
          PrayerTimeAlertClickListener(this, 4)
      )
      (binding as SettingsBaseBinding).rowSetting2.setOnClickListener(
          PrayerTimeAlertClickListener(this, 5)
      )
      (binding as SettingsBaseBinding).row_setting3.setOnClickListener(
          PrayerTimeAlertClickListener(this, 6)
      )
      (binding as SettingsBaseBinding).imageSettingsRemoveButton
          .setImageResource(
              if (App_Utilities.getBooleanSettings("ongoing_notification_show_time", true)) R.drawable.ic_clock
              else R.drawable.ic_qibla
          )
      (binding as SettingsBaseBinding).row5_setting2.setOnClickListener(
          PrayerTimeAlertClickListener(this, 7)
      )
      (binding as SettingsBaseBinding).componentTitle.setContent(PrayerTimeAlertContent)
    }
}
