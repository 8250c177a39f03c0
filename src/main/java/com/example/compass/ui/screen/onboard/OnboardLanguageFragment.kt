/*
 * Shows the language picker used during onboarding, either as the first-open screen or as its
 * alternative variant, which is chosen by the alternative navigation argument. The argument is
 * copied into altLanguage in onAttach, before the view exists. It then decides which native ad
 * slot is loaded on resume and destroyed on destroy, which analytics event fires, and which remote
 * config flags shape the compose content. The chosen code lives in selectedLanguageCode, which is
 * seeded from the languageCode argument and updated by the list adapter's callback.
 */
package com.example.compass.ui.screen.onboard

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.CategoryLanguageDateAdapter
import ads.AdManagerProvider
import app.ads.load.NativeAdGroup
import app.ui.base.BindingFragment
import app.ui.binding.TextListBindingBase
import app.ui.listeners.MultiClickListener
import com.example.compass.R
import com.example.compass.ui.screen.splash.SplashFragment
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.CompassApplication
import app.remoteconfig.ConfigFlows
import app.ads5.AppOpenManager
import util.AppUtils
import app.onboard.OnboardLanguageContent
import app.onboard.OnboardLanguageFragmentArgs
import app.compass.analytics.trackEvent
import java.util.Locale

class OnboardLanguageFragment : BindingFragment<TextListBindingBase>(R.layout.fragment_language) {

    lateinit var languageAdapter: CategoryLanguageDateAdapter
    /**
     * An empty value means nothing is selected, and the title view stays invisible until the
     * adapter reports a pick.
     */
    var selectedLanguageCode: String = ""
    val viewModel: OnboardLanguageFragmentArgs by navArgs()
    @JvmField
    var altLanguage: Boolean = false

    override fun onBindingReady() {
        if (altLanguage) {
            trackEvent(null, "language_fo_alt_scr")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read here so the value is set before onViewCreated and onResume use it.
        altLanguage = viewModel.alternative
    }

    override fun onDestroy() {
        super.onDestroy()
        if (altLanguage) {
            NativeAdGroup.destroy(AdManagerProvider.nativeLanguageAlt())
        } else {
            NativeAdGroup.destroy(AdManagerProvider.nativeLanguage())
        }
        AppOpenManager.getInstance().enabled = true
    }

    override fun onResume() {
        super.onResume()
        if (altLanguage) {
            NativeAdGroup.load(AdManagerProvider.nativeLanguageAlt(), requireActivity())
        } else {
            NativeAdGroup.load(AdManagerProvider.nativeLanguage(), requireActivity())
        }
        // The first-open primary screen also starts loading the alternative slot.
        if (!altLanguage && SplashFragment.isFirstOpen) {
            trackEvent(null, "language_fo_scr")
            NativeAdGroup.load(AdManagerProvider.nativeLanguageAlt(), requireContext())
        }
        // Disabled on every resume and re-enabled only in onDestroy.
        AppOpenManager.getInstance().enabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppUtils.runSafelyOnActivity(requireActivity(), true)
        // The alternative variant switches this fragment's resources to the locale named by the
        // languageCode argument before the views below read colors and strings.
        if (altLanguage) {
            val locale = Locale(viewModel.languageCode)
            val resources = resources
            val displayMetrics = resources.displayMetrics
            val configuration = resources.configuration
            configuration.locale = locale
            resources.updateConfiguration(configuration, displayMetrics)
        }
        // Without a network the compose view gets no content, so no banner or ad area is built.
        if (App_Utilities.isNetworkAvailable(CompassApplication.instance)) {
            // Each variant reads its own pair of config flags, and each flag picks one of two
            // resource ids passed to OnboardLanguageContent.
            val showFfBanner = if (altLanguage) {
                !ConfigFlows.current().languageAltBannerOff
            } else {
                !ConfigFlows.current().languageBannerOff
            }

            val refreshRate = if (altLanguage) {
                ConfigFlows.current().languageAltRefresh
            } else {
                ConfigFlows.current().languageRefresh
            }

            (binding as TextListBindingBase).composeView.setContent {
                OnboardLanguageContent(
                    this@OnboardLanguageFragment,
                    if (refreshRate) 2131558903 else 2131558911,
                    if (showFfBanner) 2131558903 else 2131558911
                ).invoke(currentComposer, 0)
            }
        }
        selectedLanguageCode = viewModel.languageCode
        (binding as TextListBindingBase).titleView.setBackgroundResource(R.drawable.dark_green_rounded)
        (binding as TextListBindingBase).titleView.setTextColor(requireContext().getColor(R.color.black))
        (binding as TextListBindingBase).titleView.compoundDrawablesRelative.forEach {
            it?.setColorFilter(
                PorterDuffColorFilter(
                    requireContext().getColor(R.color.black),
                    PorterDuff.Mode.SRC_IN
                )
            )
        }
        if (selectedLanguageCode.isEmpty()) {
            (binding as TextListBindingBase).titleView.visibility = View.INVISIBLE
        } else {
            (binding as TextListBindingBase).titleView.visibility = View.VISIBLE
        }
        (binding as TextListBindingBase).listView.layoutManager = LinearLayoutManager(requireContext())
        val listOfLanguage = App_Utilities.setLanguageAndReturn()
        languageAdapter = CategoryLanguageDateAdapter(listOfLanguage) {
            // The title is revealed only on the change from no selection to a selection; later
            // picks just overwrite the code.
            if (selectedLanguageCode.isEmpty()) {
                (binding as TextListBindingBase).titleView.visibility = View.VISIBLE
            }
            selectedLanguageCode = it as String
        }
        // Marks the incoming code as selected before the adapter is attached to the list.
        languageAdapter.selectedDate = selectedLanguageCode
        languageAdapter.notifyDataSetChanged()
        (binding as TextListBindingBase).listView.adapter = languageAdapter
        (binding as TextListBindingBase).titleView.setOnClickListener(MultiClickListener(this, 10))
    }
}
