package com.example.compass.ui.screen.onboard

import app.ads.load.NativeAdGroup
import ads.AdManagerProvider
import app.compass.analytics.AppComposeUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavArgsLazy
import app.ads5.AppOpenManager
import app.callbacks.DispatchAction
import callbacks.SelectionCallback
import com.example.compass.R
import com.example.compass.utility.CompassApplication
import app.ui.util.UiUtils
import f0.b_2
import f0.o_2
import functions.RecomposeCallback
import app.onboard.OnboardSurveyBaseFragment
import app.onboard.OnboardSurveyCallback
import app.onboard.OnboardSurveyFragmentArgs
import app.onboard.OnboardSurveyProvider
import app.onboard.OnboardSurveyViewModelStoreProvider
import app.onboard.OnboardingViewModel
import producers.IndexedProducer
import xe.l_2

/**
 * Onboarding survey screen. The same fragment serves the normal survey and, when the "alternative"
 * argument is true, a second variant.
 */
class OnboardSurveyFragment : OnboardSurveyBaseFragment() {

    val viewModelLazy: ViewModelLazy<OnboardingViewModel>
    val argsLazy: NavArgsLazy<OnboardSurveyFragmentArgs>

    /**
     * Both lazies are only set up here; the view model and the arguments are resolved on first
     * access.
     */
    init {
        val ownerLazy = l_2.a(OnboardSurveyProvider(this, 0))
        val storeProducer = OnboardSurveyViewModelStoreProvider(ownerLazy, 0)
        val extrasProducer = OnboardSurveyViewModelStoreProvider(ownerLazy, 1)
        val factoryProducer = IndexedProducer(13, this, ownerLazy)
        // ViewModelLazy takes the store, the factory and then the extras producer. The store and
        // extras producers differ only by their index.
        viewModelLazy = ViewModelLazy(OnboardingViewModel::class, storeProducer, factoryProducer, extrasProducer)
        argsLazy = NavArgsLazy(OnboardSurveyFragmentArgs::class, OnboardSurveyProvider(this, 1))
    }

    val surveyViewModel: OnboardingViewModel
        get() = viewModelLazy.value

    val sharedViewModel: OnboardSurveyFragmentArgs
        get() = argsLazy.value

    override fun composeContent(changedFlags: Int, composer: o_2) {
        composer.W(1917191141)
        super.composeContent(8, composer)
        val alternative = this.sharedViewModel.alternative
        val state = this.surveyViewModel.surveyState
        UiUtils.SuggestionItem(alternative,
        b_2.l(this.surveyViewModel.flagState, composer, 8).value as Boolean,
        b_2.l(this.surveyViewModel.textState, composer, 8).value as String,
        state, OnboardSurveyCallback(this,0), OnboardSurveyCallback(this,1), SelectionCallback(this,6),
        DispatchAction(this,12), composer, 0)
        // If composition gave a restart scope, it is given a callback carrying the same
        // changedFlags so this content can be composed again.
        val recomposeScope = composer.r()
        if (recomposeScope != null) {
        recomposeScope.d = RecomposeCallback(this,changedFlags,12)
        }
        }

    override fun onContentReady() {
        // resolves the navigation arguments
        sharedViewModel
        // Ads loaded here are freed by releaseAll in onDestroy.
        NativeAdGroup.loadAds(AdManagerProvider.nativeAdGroup(), CompassApplication.getInstance())
    }

    fun navigateToAlternative() {
        // The alternative survey never opens itself again, so at most one extra survey is pushed.
        if (sharedViewModel.alternative) {
            return
        }

        val args = bundleOf(
            "alternative" to true
        )

        // A failed navigation is only logged, and the user stays on this screen.
        try {
            T7.b_2.y(this).m(R.id.action_global_onboardSurveyFragment, args, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        NativeAdGroup.releaseAll(AdManagerProvider.nativeAdGroup())
        AppOpenManager.getInstance().enabled = true
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enabled = false
        // The event names let analytics tell the two variants apart. The event is sent on every
        // resume, not only the first.
        if (sharedViewModel.alternative == true) {
            AppComposeUtils.trackEvent(null, "welcome2_scr")
        } else {
            AppComposeUtils.trackEvent(null, "welcome1_scr")
        }
    }
}
