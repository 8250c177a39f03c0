package com.example.compass.ui.screen.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.MethodListAdapter
import ads.AdManagerProvider
import app.compass.analytics.trackEvent
import app.ui.base.BindingFragment
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RecyclerListBaseBinding
import util.AppUtils
import prefs.AppPreferences
import app.settings.listeners.PrayerMethodsClickListener
import app.settings.PrayerMethodsContent

@AndroidEntryPoint
class PrayerMethodsSettingsFragment : BindingFragment<RecyclerListBaseBinding>(R.layout.fragment_prayer_methods) {
    lateinit var prayerMethodsAdapter: MethodListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App_Utilities.appLanguage(context)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the banner is requested again after the screen returns from the
        // background.
        AdManagerProvider.activityAdManager().loadBannerAd(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      AppUtils.runSafelyOnActivity(requireActivity(), false)
      trackEvent(null, "prayer_methods_settings_scr")
      // The list has a fixed size, so adapter changes do not resize the RecyclerView itself.
      prayerMethodsAdapter = MethodListAdapter()
      (binding as RecyclerListBaseBinding).recyclerView.setHasFixedSize(true)
      (binding as RecyclerListBaseBinding).recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
      (binding as RecyclerListBaseBinding).recyclerView.setAdapter(prayerMethodsAdapter)
      // An absent "juristic" value reads as 0 (Shafi) and checks the second option; any non-zero
      // value (Hanafi, as its row stores it) checks the first.
      if (AppPreferences.getInstance().getInt("juristic", 0) == 0) {
          (binding as RecyclerListBaseBinding).titleIcon.setImageResource(R.drawable.ic_radio_button_unchecked)
          (binding as RecyclerListBaseBinding).subtitleIcon.setImageResource(R.drawable.ic_radio_button_checked)
      } else {
          (binding as RecyclerListBaseBinding).titleIcon.setImageResource(R.drawable.ic_radio_button_checked)
          (binding as RecyclerListBaseBinding).subtitleIcon.setImageResource(R.drawable.ic_radio_button_unchecked)
      }
      (binding as RecyclerListBaseBinding).backButton.setOnClickListener(PrayerMethodsClickListener(this, 0))
      (binding as RecyclerListBaseBinding).titleText.setOnClickListener(PrayerMethodsClickListener(this, 1))
      (binding as RecyclerListBaseBinding).titleIcon.setOnClickListener(PrayerMethodsClickListener(this, 2))
      (binding as RecyclerListBaseBinding).subtitleText.setOnClickListener(PrayerMethodsClickListener(this, 3))
      (binding as RecyclerListBaseBinding).subtitleIcon.setOnClickListener(PrayerMethodsClickListener(this, 4))
      (binding as RecyclerListBaseBinding).composeView.setContent(PrayerMethodsContent)
    }
}
