/*
 * Sends one screen-view analytics event for each page index it receives. The event name is picked
 * from the index and from two state flags. create copies the two flag holders and stores the
 * incoming number in page, and invoke boxes the int and runs that copy. The branches describe page
 * layouts of three to five screens, with full-screen native screens placed at different indices.
 * An index outside a branch's layout sends nothing.
 */
package app.onboard;

import app.compass.analytics.AppComposeUtils;
import app.state.OnboardStates;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingAnalyticsEffect extends Ce.i_2 implements Function2 {
    /**
     * The index passed in through create. It is compared against fixed positions in invokeSuspend.
     */
    public int page;
    public final f0.W_2 $firstLaunchState;
    public final f0.W_2 $permissionState;

    public OnboardingAnalyticsEffect(f0.W_2 mutableBooleanState, f0.W_2 backgroundDelegate,
            Ae.b_2 continuation) {
        super(2, continuation);
        this.$firstLaunchState = mutableBooleanState;
        this.$permissionState = backgroundDelegate;
    }

    @Override
    public final Ae.b_2 create(Object obj, Ae.b_2 continuation) {
        OnboardingAnalyticsEffect onboardingAnalyticsEffect = new OnboardingAnalyticsEffect(
            this.$firstLaunchState, this.$permissionState, continuation);
        onboardingAnalyticsEffect.page = ((Number) obj).intValue();
        return onboardingAnalyticsEffect;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        int value = ((Number) obj).intValue();
        return ((OnboardingAnalyticsEffect) create(Integer.valueOf(value), (Ae.b_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Be.a_2 suspended = Be.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i10 = this.page;
        boolean zIsFirstLaunch = OnboardStates.isFirstLaunch(this.$firstLaunchState);
        f0.W_2 mutableBooleanState = this.$firstLaunchState;
        f0.W_2 backgroundDelegate = this.$permissionState;
        // Screen event per page index; which page holds which screen depends on both state flags
        if (zIsFirstLaunch && OnboardStates.isFlagSet(backgroundDelegate)) {
            // With the first-launch helper and the permission flag both true, pages 0, 1 and 2 map
            // to onboarding_1_scr, onboarding_2_scr and onboarding_3_scr.
            if (i10 != 0) {
                if (i10 != 1) {
                    if (i10 == 2) {
                        AppComposeUtils.trackEvent(null, "onboarding_3_scr");
                    }
                } else {
                    AppComposeUtils.trackEvent(null, "onboarding_2_scr");
                }
            } else {
                AppComposeUtils.trackEvent(null, "onboarding_1_scr");
            }
        } else if (((Boolean) mutableBooleanState.getValue()).booleanValue() && !OnboardStates.isFlagSet(backgroundDelegate)) {
            if (i10 != 0) {
                if (i10 != 1) {
                    if (i10 != 2) {
                        if (i10 == 3) {
                            AppComposeUtils.trackEvent(null, "onboarding_3_scr");
                        }
                    } else {
                        AppComposeUtils.trackEvent(null, "onb_fullscr_native2");
                    }
                } else {
                    AppComposeUtils.trackEvent(null, "onboarding_2_scr");
                }
            } else {
                AppComposeUtils.trackEvent(null, "onboarding_1_scr");
            }
        } else if (!((Boolean) mutableBooleanState.getValue()).booleanValue() && !OnboardStates.isFlagSet(backgroundDelegate)) {
            if (i10 != 0) {
                if (i10 != 1) {
                    if (i10 != 2) {
                        if (i10 != 3) {
                            if (i10 == 4) {
                                AppComposeUtils.trackEvent(null, "onboarding_3_scr");
                            }
                        } else {
                            AppComposeUtils.trackEvent(null, "onb_fullscr_native2");
                        }
                    } else {
                        AppComposeUtils.trackEvent(null, "onboarding_2_scr");
                    }
                } else {
                    AppComposeUtils.trackEvent(null, "onb_fullscr_native");
                }
            } else {
                AppComposeUtils.trackEvent(null, "onboarding_1_scr");
            }
        } else if (!((Boolean) mutableBooleanState.getValue()).booleanValue() && OnboardStates.isFlagSet(backgroundDelegate)) {
            if (i10 != 0) {
                if (i10 != 1) {
                    if (i10 != 2) {
                        if (i10 == 3) {
                            AppComposeUtils.trackEvent(null, "onboarding_3_scr");
                        }
                    } else {
                        AppComposeUtils.trackEvent(null, "onboarding_2_scr");
                    }
                } else {
                    AppComposeUtils.trackEvent(null, "onb_fullscr_native");
                }
            } else {
                AppComposeUtils.trackEvent(null, "onboarding_1_scr");
            }
        }
        return Unit.INSTANCE;
    }
}
