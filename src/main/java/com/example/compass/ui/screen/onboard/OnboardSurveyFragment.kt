/*
 * Compose-based onboarding survey screen that comes in two variants, chosen by the navigation
 * argument "alternative". The view model and the arguments are resolved lazily through producer
 * objects wired up in init. composeContent reads the "alternative" flag and the view model's state
 * flows and passes them, with callback objects, to SuggestionItem. navigateToAlternative opens
 * this same destination again with alternative set to true. Native ads load when the content is
 * ready and are released on destroy.
 */
package com.example.compass.ui.screen.onboard

import app.ads.load.NativeAdGroup
import ads.AdManagerProvider
import app.compass.analytics.trackEvent
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavArgsLazy
import app.ads5.AppOpenManager
import app.callbacks.DispatchAction
import app.callbacks.FragmentCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.findNavController
import com.example.compass.R
import com.example.compass.utility.CompassApplication
import app.onboard.OnboardSurveyBaseFragment
import app.onboard.OnboardSurveyCallback
import app.onboard.OnboardSurveyFragmentArgs
import app.onboard.OnboardSurveyProvider
import app.onboard.OnboardSurveyViewModelStoreProvider
import app.onboard.OnboardingViewModel
import app.onboard.SuggestionItem

class OnboardSurveyFragment : OnboardSurveyBaseFragment() {

    val viewModelLazy: ViewModelLazy<OnboardingViewModel>
    val argsLazy: NavArgsLazy<OnboardSurveyFragmentArgs>

    init {
        // One shared owner lazy feeds both the store producer (index 0) and the extras producer
        // (index 1), so both resolve against the same owner.
        val ownerLazy = lazy(OnboardSurveyProvider(this, 0))
        val storeProducer = OnboardSurveyViewModelStoreProvider(ownerLazy, 0)
        val extrasProducer = OnboardSurveyViewModelStoreProvider(ownerLazy, 1)
        // The factory is the fragment's default factory, read only when the view model is first
        // created.
        val factoryProducer = { defaultViewModelProviderFactory }
        @Suppress("UNCHECKED_CAST")
        viewModelLazy = ViewModelLazy(OnboardingViewModel::class, storeProducer as () -> androidx.lifecycle.ViewModelStore, factoryProducer, extrasProducer as () -> androidx.lifecycle.viewmodel.CreationExtras)
        @Suppress("UNCHECKED_CAST")
        argsLazy = NavArgsLazy(OnboardSurveyFragmentArgs::class, OnboardSurveyProvider(this, 1) as () -> android.os.Bundle)
    }

    /**
     * Reading this creates or fetches the view model on first access.
     */
    val surveyViewModel: OnboardingViewModel
        get() = viewModelLazy.value

    /**
     * Despite its name, this returns the parsed navigation arguments, not a view model.
     */
    val sharedViewModel: OnboardSurveyFragmentArgs
        get() = argsLazy.value

    @Composable
    override fun composeContent() {
        super.composeContent()
        val alternative = this.sharedViewModel.alternative
        val state = this.surveyViewModel.pendingEntries
        // collectAsState subscribes to both flows, so a new value in either recomposes
        // SuggestionItem.
        SuggestionItem(alternative,
        this.surveyViewModel.isSubmittingState.collectAsState().value,
        this.surveyViewModel.feedbackTextState.collectAsState().value,
        state, OnboardSurveyCallback(this,0), OnboardSurveyCallback(this,1), FragmentCallback(this,6),
        DispatchAction(this,12))
        }

    public override fun onContentReady() {
        // resolves the navigation arguments
        sharedViewModel
        // Loads with the application instance as context. The terms screen passes the activity
        // instead.
        NativeAdGroup.loadAds(AdManagerProvider.nativeAdGroup(), CompassApplication.instance)
    }

    fun navigateToAlternative() {
        // The alternative variant never navigates further, so at most one extra copy of this
        // screen is pushed.
        if (sharedViewModel.alternative) {
            return
        }

        val args = bundleOf(
            "alternative" to true
        )

        // navigate throws when the action can't be resolved from the current destination. The
        // exception is caught and printed, so the user simply stays on this screen.
        try {
            findNavController().navigate(R.id.action_global_onboardSurveyFragment, args, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the native ads loaded in onContentReady, and also turns app-open ads back on
        // after onResume turned them off.
        NativeAdGroup.releaseAll(AdManagerProvider.nativeAdGroup())
        AppOpenManager.getInstance().enabled = true
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enabled = false
        // Logs a separate screen event per variant: welcome2 for the alternative variant, welcome1
        // otherwise. It is logged again on every resume.
        if (sharedViewModel.alternative == true) {
            trackEvent(null, "welcome2_scr")
        } else {
            trackEvent(null, "welcome1_scr")
        }
    }
}
