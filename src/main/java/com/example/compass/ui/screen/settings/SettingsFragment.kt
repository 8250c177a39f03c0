/*
 * Shows the main settings screen. In onViewCreated it restores the switches from stored flags,
 * shows the do-not-disturb time range only when DND is enabled, and attaches click and
 * checked-change listeners, each tagged with an integer code. In onResume it shows or hides the
 * rating row and the purchase rows, so a rating or purchase made elsewhere appears on return. A
 * banner ad is requested on every start.
 */
package com.example.compass.ui.screen.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import ads.AdManagerProvider
import app.compass.analytics.trackEvent
import app.ui.base.BindingFragment
import app.billing2.BillingManager
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.is24Hour
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SettingsBinding
import util.AppUtils
import prefs.AppPreferences
import app.settings.EmptyCheckedChangeListener
import app.settings.listeners.SettingsCheckedChangeListener
import app.settings.listeners.SettingsClickListener
import app.settings.SettingsContent
import app.prayer.model.TimeOfDay

/**
 * Hilt injection is enabled for this fragment.
 */
@AndroidEntryPoint
class SettingsFragment : BindingFragment<SettingsBinding>(R.layout.fragment_settings) {
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Runs on attach, before this screen's views are built.
    App_Utilities.appLanguage(context)
  }
  /**
   * These checks run on every resume rather than once, so the rows reflect any rating or purchase
   * made while the user was away from this screen.
   */
  public override fun onResume() {
    super.onResume()
    // The rating row is hidden once "rating_given" is true and shown while the key is false or
    // missing.
    if (AppPreferences.getInstance().getBoolean("rating_given", false)) {
        (binding as SettingsBinding).rowNine.setVisibility(View.GONE)
    } else {
        (binding as SettingsBinding).rowNine.setVisibility(View.VISIBLE)
    }
    // With no active purchases, layoutThree is shown and rowSeven hidden; with any purchase, the
    // two swap.
    if (!BillingManager.hasActivePurchases()) {
        (binding as SettingsBinding).layoutThree.setVisibility(View.VISIBLE)
        (binding as SettingsBinding).rowSeven.setVisibility(View.GONE)
    } else {
        (binding as SettingsBinding).layoutThree.setVisibility(View.GONE)
        (binding as SettingsBinding).rowSeven.setVisibility(View.VISIBLE)
    }
  }

    override fun onStart() {
        super.onStart()
        // The banner request repeats on every start.
        AdManagerProvider.activityAdManager().loadBannerAd(requireActivity())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // The screen event is logged once for each view creation.
      trackEvent(null, "setting_scr")
      AppUtils.runSafelyOnActivity(requireActivity(), false)
      (binding as SettingsBinding).switchFour.setChecked(AppPreferences.getInstance().getBoolean("namaz_notifications", true))
      (binding as SettingsBinding).notifySwitch.setChecked(AppPreferences.getInstance().getBoolean("ayat_notifications", true))
      (binding as SettingsBinding).switchThree.setChecked(AppPreferences.getInstance().getBoolean("dua_notifications", true))
      // DND defaults to off. All switch states here are restored before any listener is attached
      // later in this method, so setting them does not fire the handlers.
      val dndMode = AppPreferences.getInstance().getBoolean("dnd_enabled", false)
      (binding as SettingsBinding).switchTwo.setChecked(dndMode)
      // The time rows are shown or hidden only here, at view creation.
      if (dndMode) {
          (binding as SettingsBinding).headerView.setVisibility(View.VISIBLE)
          (binding as SettingsBinding).layoutTwo.setVisibility(View.VISIBLE)
          // The start time is stored as minutes since midnight, with a default of 22 * 60 = 1320,
          // which is 22:00.
          val startTime = AppPreferences.getInstance().getInt("dnd_from", 22 * 60)
          // The end time uses the same unit, with a default of 8 * 60 = 480, which is 08:00.
          val endTime = AppPreferences.getInstance().getInt("dnd_to", 8 * 60)
          // Minutes are split into hour and minute by division and remainder: 1305 gives 1305 / 60
          // = 21 and 1305 % 60 = 45, so TimeOfDay(21, 45, 0) is formatted in 24-hour or 12-hour
          // style according to is24Hour().
          val formattedStart =
              TimeOfDay(startTime / 60, startTime % 60, 0).format2(
                  is24Hour()
              )
          // The end time is split the same way: the default 480 gives TimeOfDay(8, 0, 0).
          val formattedEnd =
              TimeOfDay(endTime / 60, endTime % 60, 0).format2(
                  is24Hour()
              )
          (binding as SettingsBinding).descriptionView.setText(formattedStart)
          (binding as SettingsBinding).labelTwo.setText(formattedEnd)
      } else {
          (binding as SettingsBinding).headerView.setVisibility(View.GONE)
          (binding as SettingsBinding).layoutTwo.setVisibility(View.GONE)
      }
      (binding as SettingsBinding).composeView.setContent(SettingsContent)
      (binding as SettingsBinding).backButton.setOnClickListener(SettingsClickListener(this, 0))
      (binding as SettingsBinding).layoutThree.setOnClickListener(SettingsClickListener(this, 10))
      (binding as SettingsBinding).rowFive.setOnClickListener(SettingsClickListener(this, 11))
      (binding as SettingsBinding).switchTwo.setOnCheckedChangeListener(SettingsCheckedChangeListener(this, 0))
      (binding as SettingsBinding).rowOne.setOnClickListener(SettingsClickListener(this, 1))
      (binding as SettingsBinding).rowTwo.setOnClickListener(SettingsClickListener(this, 2))
      (binding as SettingsBinding).rowSix.setOnClickListener(SettingsClickListener(this, 3))
      (binding as SettingsBinding).switchFour.setOnCheckedChangeListener(EmptyCheckedChangeListener())
      (binding as SettingsBinding).notifySwitch.setOnCheckedChangeListener(SettingsCheckedChangeListener(this, 1))
      (binding as SettingsBinding).switchThree.setOnCheckedChangeListener(SettingsCheckedChangeListener(this, 2))
      (binding as SettingsBinding).rowTen.setOnClickListener(SettingsClickListener(this, 4))
      (binding as SettingsBinding).rowThree.setOnClickListener(SettingsClickListener(this, 5))
      (binding as SettingsBinding).rowFour.setOnClickListener(SettingsClickListener(this, 6))
      (binding as SettingsBinding).rowNine.setOnClickListener(SettingsClickListener(this, 7))
      (binding as SettingsBinding).rowEight.setOnClickListener(SettingsClickListener(this, 8))
      (binding as SettingsBinding).rowSeven.setOnClickListener(SettingsClickListener(this, 9))
    }
}
