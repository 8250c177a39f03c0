/*
 * Handles each new page index. It forwards the index to the setCurrentPage callback, stores it in
 * an int holder and increments a counter. Unless isFirstPage is set, it then starts loading native
 * ad groups chosen by the stored index and two state flags. create copies the captured callback,
 * flag and holders and stores the incoming number in page, and invoke boxes the int and runs that
 * copy. The holder writes come before the ad branches because those branches read the index back
 * from the holder.
 */
package app.onboard;

import com.example.compass.utility.CompassApplication;

import ads.AdManagerProvider;
import app.ads.load.NativeAdGroup;
import app.state.OnboardStates;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageChangeHandler extends Ce.i_2 implements Function2 {
    /**
     * The index handed in through create. It is read once and fanned out to the callback and the
     * holder.
     */
    public int page;
    public final Function1 $setCurrentPage;
    /**
     * Fixed at construction. When true, every ad load is skipped, but the callback and both
     * holders are still updated.
     */
    public final boolean $isFirstPage;
    public final f0.c0_2 $consentState;
    public final f0.c0_2 $nextPageState;
    public final f0.W_2 $firstLaunchState;
    public final f0.W_2 $permissionState;

    public PageChangeHandler(Function1 function1, boolean isFirstPage,
                             f0.c0_2 mutableIntState, f0.c0_2 mutableIntState2,
                             f0.W_2 mutableBooleanState, f0.W_2 backgroundDelegate,
                             Ae.b_2 continuation) {
        super(2, continuation);
        this.$setCurrentPage = function1;
        this.$isFirstPage = isFirstPage;
        this.$consentState = mutableIntState;
        this.$nextPageState = mutableIntState2;
        this.$firstLaunchState = mutableBooleanState;
        this.$permissionState = backgroundDelegate;
    }

    @Override
    public final Ae.b_2 create(Object obj, Ae.b_2 continuation) {
        PageChangeHandler pageChangeHandler = new PageChangeHandler(
            this.$setCurrentPage, this.$isFirstPage,
            this.$consentState, this.$nextPageState, this.$firstLaunchState,
            this.$permissionState, continuation);
        pageChangeHandler.page = ((Number) obj).intValue();
        return pageChangeHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        int value = ((Number) obj).intValue();
        return ((PageChangeHandler) create(Integer.valueOf(value), (Ae.b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Be.a_2 suspended = Be.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int num = this.page;
        Integer listener = Integer.valueOf(num);
        Function1 entry = this.$setCurrentPage;
        // The callback receives the boxed index before either holder is written.
        entry.invoke(listener);

        // The branches below read the page from this holder, so this write has to come first.
        this.$consentState.i(num);

        f0.c0_2 mutableIntState = this.$nextPageState;
        // Increments once per call whether or not ads load. For example, 3 becomes 4.
        mutableIntState.i(mutableIntState.h() + 1);

        // Load the native ad groups that match the current page and both state flags
        if (!this.$isFirstPage) {
            boolean firstLaunch = OnboardStates.isFirstLaunch(this.$firstLaunchState);
            f0.W_2 mutableBooleanState = this.$firstLaunchState;
            f0.W_2 backgroundDelegate = this.$permissionState;
            // With both checks true, pages 0 and 1 each load the onboard group. Any later page
            // loads nothing.
            if (firstLaunch && OnboardStates.isFlagSet(backgroundDelegate)) {
                int currentPage = this.$consentState.h();
                if (currentPage == 0) {
                    NativeAdGroup.loadAds(AdManagerProvider.onboardGroup(),
                            CompassApplication.Companion.getInstance());
                } else if (currentPage == 1) {
                    NativeAdGroup.loadAds(AdManagerProvider.onboardGroup(),
                            CompassApplication.Companion.getInstance());
                }
            } else if (((Boolean) mutableBooleanState.getValue()).booleanValue() && !OnboardStates.isFlagSet(backgroundDelegate)) {
                int currentPage = this.$consentState.h();
                if (currentPage == 0) {
                    NativeAdGroup.loadAds(AdManagerProvider.onboardGroup(),
                            CompassApplication.Companion.getInstance());
                } else if (currentPage == 1) {
                    NativeAdGroup.loadAds(AdManagerProvider.secondFullscreenGroup(),
                            CompassApplication.Companion.getInstance());
                } else if (currentPage == 2) {
                    NativeAdGroup.loadAds(AdManagerProvider.secondFullscreenGroup(),
                            CompassApplication.Companion.getInstance());
                }
            } else if (!((Boolean) mutableBooleanState.getValue()).booleanValue() && OnboardStates.isFlagSet(backgroundDelegate)) {
                int currentPage = this.$consentState.h();
                if (currentPage == 0) {
                    NativeAdGroup.loadAds(AdManagerProvider.onboardGroup(),
                            CompassApplication.Companion.getInstance());
                    NativeAdGroup.loadAds(AdManagerProvider.fullscreenGroup(),
                            CompassApplication.Companion.getInstance());
                } else if (currentPage == 1) {
                    NativeAdGroup.loadAds(AdManagerProvider.fullscreenGroup(),
                            CompassApplication.Companion.getInstance());
                }
            } else {
                int currentPage = this.$consentState.h();
                if (currentPage == 0) {
                    // Every load in this method gets the application instance as its context, not
                    // a screen-level one.
                    NativeAdGroup.loadAds(AdManagerProvider.onboardGroup(),
                            CompassApplication.Companion.getInstance());
                    NativeAdGroup.loadAds(AdManagerProvider.fullscreenGroup(),
                            CompassApplication.Companion.getInstance());
                } else if (currentPage == 1) {
                    NativeAdGroup.loadAds(AdManagerProvider.fullscreenGroup(),
                            CompassApplication.Companion.getInstance());
                } else if (currentPage == 2) {
                    NativeAdGroup.loadAds(AdManagerProvider.secondFullscreenGroup(),
                            CompassApplication.Companion.getInstance());
                } else if (currentPage == 3) {
                    NativeAdGroup.loadAds(AdManagerProvider.secondFullscreenGroup(),
                            CompassApplication.Companion.getInstance());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
