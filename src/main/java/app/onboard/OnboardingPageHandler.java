/*
 * Runs once for each page number the pager reports, as a coroutine body that never suspends. It
 * forwards the page to $onPageSelected, stores it in $currentPage and increments $pageCounter.
 * When $autoAdvance is false, it requests native ad loads through NativeAdGroup.loadAds, choosing
 * and ordering the ad groups by page. It then sends a per-screen analytics event. Pages outside 0
 * to 3 get the callback and counter update but no ad loads and no event.
 */
package app.onboard;

import android.app.Activity;
import android.util.Log;

import ads.AdManagerProvider;
import app.compass.analytics.AppComposeUtils;
import continuation.Continuation;
import internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ads.load.NativeAdGroup;
import androidx.compose.foundation.pager.PagerState;
import runtime.BackgroundDelegate;
import androidx.compose.runtime.MutableIntState;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingPageHandler extends SuspendLambda implements Function2 {
    public final Activity $activity;
    public final boolean $autoAdvance;
    public final MutableIntState $currentPage;
    public final BackgroundDelegate $hasSeenBefore;
    public final Function1 $onPageSelected;
    public final MutableIntState $pageCounter;
    public final PagerState $pagerState;
    public int page;

    public OnboardingPageHandler(Continuation continuation, PagerState pagerState, Activity activity, BackgroundDelegate backgroundDelegate, MutableIntState mutableIntState, MutableIntState mutableIntState2, Function1 function1, boolean z) {
        super(2, continuation);
        this.$pagerState = pagerState;
        this.$activity = activity;
        this.$hasSeenBefore = backgroundDelegate;
        this.$currentPage = mutableIntState;
        this.$pageCounter = mutableIntState2;
        this.$onPageSelected = function1;
        this.$autoAdvance = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OnboardingPageHandler indicatorContent = new OnboardingPageHandler(continuation, this.$pagerState, this.$activity, this.$hasSeenBefore, this.$currentPage, this.$pageCounter, this.$onPageSelected, this.$autoAdvance);
        indicatorContent.page = ((Number) obj).intValue();
        return indicatorContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create so the page lives in that instance,
        // then runs the body directly and returns Unit.
        return ((OnboardingPageHandler) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int page = this.page;
        Log.d("KORVEN", "OnboardScreen - currentPage: " + page);
        Integer pageSize = new Integer(page);
        // The callback runs before the shared state is updated, so it sees $currentPage as the
        // previous run left it.
        this.$onPageSelected.invoke(pageSize);
        this.$currentPage.setIntValue(page);
        // Counts runs rather than distinct pages, so reporting the same page twice adds two.
        this.$pageCounter.setIntValue(this.$pageCounter.getIntValue() + 1);
        // With $autoAdvance true, no ads are requested on any page and only the analytics event
        // below is sent.
        if (!this.$autoAdvance) {
            Activity context = this.$activity;
            // Pages 0 and 1 request all four ad groups, but page 1 asks for the fourth before the
            // third.
            if (page == 0) {
                NativeAdGroup.loadAds(AdManagerProvider.getFirstPageAd(), context);
                NativeAdGroup.loadAds(AdManagerProvider.getSecondPageAd(), context);
                NativeAdGroup.loadAds(AdManagerProvider.getThirdPageAd(), context);
                NativeAdGroup.loadAds(AdManagerProvider.getFourthPageAd(), context);
            } else if (page == 1) {
                NativeAdGroup.loadAds(AdManagerProvider.getFirstPageAd(), context);
                NativeAdGroup.loadAds(AdManagerProvider.getSecondPageAd(), context);
                NativeAdGroup.loadAds(AdManagerProvider.getFourthPageAd(), context);
                NativeAdGroup.loadAds(AdManagerProvider.getThirdPageAd(), context);
            } else if (page == 2) {
                // The fourth-page ad is requested only when AppUtils.isExpanded returns false for
                // $hasSeenBefore; the third-page ad is always requested on this page.
                if (!AppUtils.isExpanded(this.$hasSeenBefore)) {
                    NativeAdGroup.loadAds(AdManagerProvider.getFourthPageAd(), context);
                }
                NativeAdGroup.loadAds(AdManagerProvider.getThirdPageAd(), context);
            } else if (page == 3) {
                NativeAdGroup.loadAds(AdManagerProvider.getFourthPageAd(), context);
                NativeAdGroup.loadAds(AdManagerProvider.getThirdPageAd(), context);
            }
        }
        if (page == 0) {
            AppComposeUtils.trackEvent(null, "onboarding_1_scr");
        } else if (page == 1) {
            AppComposeUtils.trackEvent(null, "onboarding_2_scr");
        } else if (page == 2) {
            // Page 2 sends onboarding_3_scr only when the pager has exactly 3 pages; with 4 pages,
            // page 2 sends nothing and page 3 sends the same event name.
            if (this.$pagerState.getPageCount() == 3) {
                AppComposeUtils.trackEvent(null, "onboarding_3_scr");
            }
        } else if (page == 3) {
            AppComposeUtils.trackEvent(null, "onboarding_3_scr");
        }
        return Unit.INSTANCE;
    }
}
