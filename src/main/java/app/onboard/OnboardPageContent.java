/*
 * Composable content for the onboarding pager. It derives the content padding from the banner
 * height and passes a first-page flag to the scrolling pager helper. It also passes a page lambda
 * built from the captured list state, dispatcher, flags, counter, scope and visible-pages holder.
 * The lambda is rebuilt with the same captured values on every composition that is not skipped.
 */
package app.onboard;

import androidx.compose.foundation.layout.FillElement;

import app.compass.analytics.AppComposeUtils;
import app.callbacks.DispatchAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardPageContent implements Function2 {
    public final float $bannerHeight;
    public final N.e_2 $listState;
    public final f0.c0_2 $pagerState;
    public final f0.W_2 $settingI;
    public final f0.c0_2 $testModeUnlockCount;
    public final DispatchAction $viewModel;
    public final f0.W_2 $visiblePages;
    public final Ue.C_2 $$scope;

    public OnboardPageContent(float bannerHeight, N.e_2 pagerState, f0.c0_2 mutableIntState,
            DispatchAction dispatchAction, f0.W_2 mutableBooleanState,
            f0.c0_2 mutableIntState2, Ue.C_2 coroutineScope, f0.W_2 backgroundDelegate2) {
        this.$bannerHeight = bannerHeight;
        this.$listState = pagerState;
        this.$pagerState = mutableIntState;
        this.$viewModel = dispatchAction;
        this.$settingI = mutableBooleanState;
        this.$testModeUnlockCount = mutableIntState2;
        this.$$scope = coroutineScope;
        this.$visiblePages = backgroundDelegate2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        f0.o_2 composer2 = (f0.o_2) composer;
        // Skips the whole pager when the masked changed bits equal 2 and the composer's check
        // passes.
        if ((((Number) changed).intValue() & 11) == 2 && composer2.y()) {
            composer2.O();
        } else {
            // The padding is one less than the banner height. For example, a banner height of 60
            // gives 59.
            N.l_2 contentPadding = new N.l_2(this.$bannerHeight - 1);

            I.X flingBehavior = androidx.compose.foundation.layout.a_2.a((float) 0.5d, 2);
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            f0.c0_2 currentPageState = this.$pagerState;
            // True whenever the stored page index is anything but 0. This is read from the int
            // holder, not from the list state, so the two have to be kept in step elsewhere.
            boolean isNotFirstPage = currentPageState.h() != 0;

            // The list state goes both to the pager and into the page lambda, so both read the
            // same scroll position.
            AppComposeUtils.ScrollingPager(this.$listState, fillElement, flingBehavior, contentPadding, 4, 0.0f,
                    null, null, isNotFirstPage, false, null, null, null, null,
                    n0.d_2.e(-740313895,
                            new OnboardPagerContent(this.$listState, this.$viewModel,
                                    this.$settingI, this.$testModeUnlockCount,
                                    this.$$scope, this.$visiblePages), composer2),
                    composer2, 25008, 24576, 16096);

            // Both branches return Unit, so the result never depends on whether the body was
            // skipped.
            return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }
}
