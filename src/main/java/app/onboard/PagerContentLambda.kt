package app.onboard

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ads.ui.OnboardingAdPage
import ads.AdManagerProvider
import app.util5.y_2

/**
 * The page content of the onboarding pager: resolves which page to render from the page index,
 * the loading flag and the swipe flag. Depending on the two flags, ad pages are placed between
 * the onboarding pages.
 */
internal class PagerContentLambda(
    private val onboardingPage0: @Composable () -> Unit,
    private val onboardingPage1: @Composable () -> Unit,
    private val onboardingPage2: @Composable () -> Unit,
    private val pageTracker: y_2,
    private val pagerState: PagerState,
    private val isLoadingState: MutableState<Boolean>,
    private val isSwipeEnabledState: MutableState<Boolean>,
    private val currentPageState: MutableIntState,
) : @Composable PagerScope.(Int) -> Unit {

    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        // Read once per composition and used as the last page by all four layouts.
        val privacyConsentPage = OnboardingComposables.privacyConsentPage
        // The two flags pick one of four layouts with 4, 5, 6 and 5 pages. An index outside the
        // chosen layout renders nothing.
        if (isLoadingState.value && isSwipeEnabledState.value) {
            // No ad pages
            when (page) {
                0 -> onboardingPage0()
                1 -> onboardingPage1()
                2 -> onboardingPage2()
                3 -> privacyConsentPage()
            }
        } else if (isLoadingState.value && !isSwipeEnabledState.value) {
            // One ad page after the second onboarding page
            when (page) {
                0 -> onboardingPage0()
                1 -> onboardingPage1()
                2 -> {
                    // Each ad page passes its own index both to the tracker and to
                    // OnboardingAdPage, so moving an ad page means changing both numbers.
                    pageTracker.a(2)
                    // Reading the current page here makes this ad page recompose whenever that
                    // value changes.
                    OnboardingAdPage(AdManagerProvider.secondPageAd(), currentPageState.intValue, 2, pagerState)
                }
                3 -> onboardingPage2()
                4 -> privacyConsentPage()
            }
        } else if (!isLoadingState.value && !isSwipeEnabledState.value) {
            // Ad pages after the first and after the second onboarding page
            when (page) {
                // Each ad page before an onboarding page shifts it by one. Here the second
                // onboarding page sits at 2, the third at 4, and the consent page at 5.
                0 -> onboardingPage0()
                1 -> {
                    pageTracker.a(1)
                    OnboardingAdPage(AdManagerProvider.firstPageAd(), currentPageState.intValue, 1, pagerState)
                }
                2 -> onboardingPage1()
                3 -> {
                    pageTracker.a(3)
                    OnboardingAdPage(AdManagerProvider.secondPageAd(), currentPageState.intValue, 3, pagerState)
                }
                4 -> onboardingPage2()
                5 -> privacyConsentPage()
            }
        } else if (!isLoadingState.value && isSwipeEnabledState.value) {
            // One ad page after the first onboarding page
            when (page) {
                0 -> onboardingPage0()
                1 -> {
                    pageTracker.a(1)
                    OnboardingAdPage(AdManagerProvider.firstPageAd(), currentPageState.intValue, 1, pagerState)
                }
                2 -> onboardingPage1()
                3 -> onboardingPage2()
                4 -> privacyConsentPage()
            }
        }
    }
}
