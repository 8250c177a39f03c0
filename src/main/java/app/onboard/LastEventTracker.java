/*
 * Records onboarding swipe analytics from the page numbers a pager hands to this coroutine body.
 * Each run writes the page into $currentPage and compares it with $previousPage to choose between
 * a forward and a backward event. The event name comes from the page number and the state of the
 * $skipNextEvent, $isAutoScrolling and $hasScrolled holders, and is logged and sent through
 * AppComposeUtils.trackEvent. The run then clears $skipNextEvent and rewrites $previousPage, so
 * each run compares against what the previous run left in these shared holders. The body never
 * suspends: invoke builds a fresh instance through create and runs it to completion.
 */
package app.onboard;

import android.util.Log;

import app.compass.analytics.AppComposeUtils;
import continuation.Continuation;
import helpers.LocalizedNumbers;
import internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.foundation.pager.PagerState;
import runtime.BackgroundDelegate;
import androidx.compose.runtime.MutableIntState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LastEventTracker extends SuspendLambda implements Function2 {
    public final MutableIntState $currentPage;
    public final BackgroundDelegate $hasScrolled;
    public final BackgroundDelegate $isAutoScrolling;
    public final MutableIntState $previousPage;
    public final PagerState $pagerState;
    public final BackgroundDelegate $skipNextEvent;
    /**
     * Page number given to create; invokeSuspend reads it once at the start.
     */
    public int page;

    public LastEventTracker(PagerState pagerState, MutableIntState mutableIntState, MutableIntState mutableIntState2, BackgroundDelegate backgroundDelegate, BackgroundDelegate backgroundDelegate2, BackgroundDelegate backgroundDelegate3, Continuation continuation) {
        super(2, continuation);
        this.$pagerState = pagerState;
        this.$currentPage = mutableIntState;
        this.$previousPage = mutableIntState2;
        this.$skipNextEvent = backgroundDelegate;
        this.$isAutoScrolling = backgroundDelegate2;
        this.$hasScrolled = backgroundDelegate3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Passes the same six holder objects to the new instance, so values written by one run are
        // seen by the next; only the page comes from obj.
        LastEventTracker allEvent = new LastEventTracker(this.$pagerState, $currentPage, this.$previousPage, this.$skipNextEvent, this.$isAutoScrolling, this.$hasScrolled, continuation);
        allEvent.page = ((Number) obj).intValue();
        return allEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Boxes the incoming page, builds a new instance bound to the given continuation and runs
        // its body at once, returning Unit.
        return ((LastEventTracker) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int page = this.page;
        // Written before it is read back, so the log lines and all comparisons below use the new
        // page.
        this.$currentPage.setIntValue(page);
        int currentPage = this.$currentPage.getIntValue();
        Log.d("TAG", "lastEvent ----------------------------");
        Log.d("TAG", "lastEvent - currentPage = " + currentPage);
        Log.d("TAG", "lastEvent - previousPage = " + this.$previousPage.getIntValue());
        // When the skip flag is set, no event is sent, but the flag reset and the $previousPage
        // update at the end still run, so only a single page change is skipped.
        if (!(Boolean) this.$skipNextEvent.getValue()) {
            // First case: both LocalizedNumbers checks report false. With previous 1 and current 2
            // this sends onboard_1_f_scr_next_swipe; forward events here cover pages 1 to 4.
            if (!LocalizedNumbers.isTrue(this.$isAutoScrolling) && !LocalizedNumbers.isActive(this.$hasScrolled)) {
                if (currentPage > this.$previousPage.getIntValue()) {
                    if (currentPage == 1) {
                        Log.d("TAG", "lastEvent - onboard_1_scr_next_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_1_scr_next_swipe");
                    } else if (currentPage == 2) {
                        Log.d("TAG", "lastEvent - onboard_1_f_scr_next_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_1_f_scr_next_swipe");
                    } else if (currentPage == 3) {
                        Log.d("TAG", "lastEvent - onboard_2_scr_next_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_2_scr_next_swipe");
                    } else if (currentPage == 4) {
                        Log.d("TAG", "lastEvent - onboard_2_f_scr_next_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_2_f_scr_next_swipe");
                    }
                } else if (this.$previousPage.getIntValue() != 0) {
                    if (currentPage == 3) {
                        Log.d("TAG", "lastEvent - onboard_3_scr_back_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_3_scr_back_swipe");
                    } else if (currentPage == 2) {
                        Log.d("TAG", "lastEvent - onboard_2_f_scr_back_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_2_f_scr_back_swipe");
                    } else if (currentPage == 1) {
                        Log.d("TAG", "lastEvent - onboard_2_scr_back_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_2_scr_back_swipe");
                    } else if (currentPage == 0) {
                        Log.d("TAG", "lastEvent - onboard_1_f_scr_back_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_1_f_scr_back_swipe");
                    }
                }
            } else if ((Boolean) this.$isAutoScrolling.getValue() && LocalizedNumbers.isActive(this.$hasScrolled)) {
                if (currentPage > this.$previousPage.getIntValue()) {
                    if (currentPage == 1) {
                        Log.d("TAG", "lastEvent - onboard_1_scr_next_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_1_scr_next_swipe");
                    } else if (currentPage == 2) {
                        Log.d("TAG", "lastEvent - onboard_2_scr_next_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_2_scr_next_swipe");
                    }
                } else if (this.$previousPage.getIntValue() != 0) {
                    if (currentPage == 1) {
                        Log.d("TAG", "lastEvent - onboard_3_scr_back_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_3_scr_back_swipe");
                    } else if (currentPage == 0) {
                        Log.d("TAG", "lastEvent - onboard_2_scr_back_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_2_scr_back_swipe");
                    }
                }
            } else if (!(Boolean) this.$isAutoScrolling.getValue() && LocalizedNumbers.isActive(this.$hasScrolled)) {
                if (currentPage > this.$previousPage.getIntValue()) {
                    if (currentPage == 1) {
                        Log.d("TAG", "lastEvent - onboard_1_scr_next_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_1_scr_next_swipe");
                    } else if (currentPage == 2) {
                        Log.d("TAG", "lastEvent - onboard_1_f_scr_next_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_1_f_scr_next_swipe");
                    } else if (currentPage == 3) {
                        Log.d("TAG", "lastEvent - onboard_2_scr_next_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_2_scr_next_swipe");
                    }
                } else if (this.$previousPage.getIntValue() != 0) {
                    if (currentPage == 2) {
                        Log.d("TAG", "lastEvent - onboard_3_scr_back_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_3_scr_back_swipe");
                    } else if (currentPage == 1) {
                        Log.d("TAG", "lastEvent - onboard_2_scr_back_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_2_scr_back_swipe");
                    } else if (currentPage == 0) {
                        Log.d("TAG", "lastEvent - onboard_1_f_scr_back_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_1_f_scr_back_swipe");
                    }
                }
            } else if (currentPage > this.$previousPage.getIntValue()) {
                if (currentPage == 1) {
                    Log.d("TAG", "lastEvent - onboard_1_scr_next_swipe");
                    AppComposeUtils.trackEvent(null, "onboard_1_scr_next_swipe");
                } else if (currentPage == 2) {
                    Log.d("TAG", "lastEvent - onboard_2_scr_next_swipe");
                    AppComposeUtils.trackEvent(null, "onboard_2_scr_next_swipe");
                } else if (currentPage == 3) {
                    Log.d("TAG", "lastEvent - onboard_2_f_scr_next_swipe");
                    AppComposeUtils.trackEvent(null, "onboard_2_f_scr_next_swipe");
                }
            } else if (this.$previousPage.getIntValue() != 0) {
                if (currentPage == 2) {
                    Log.d("TAG", "lastEvent - onboard_3_scr_back_swipe");
                    AppComposeUtils.trackEvent(null, "onboard_3_scr_back_swipe");
                } else if (currentPage == 1) {
                    Log.d("TAG", "lastEvent - onboard_2_f_scr_back_swipe");
                    AppComposeUtils.trackEvent(null, "onboard_2_f_scr_back_swipe");
                } else if (currentPage == 0) {
                    Log.d("TAG", "lastEvent - onboard_2_scr_back_swipe");
                    AppComposeUtils.trackEvent(null, "onboard_2_scr_back_swipe");
                }
            }
        }
        // Cleared on every run, skipped or not.
        this.$skipNextEvent.setValue(Boolean.FALSE);
        // When the stored previous page is the last index, it becomes one less than the current
        // page; otherwise it becomes the current page. With 5 pages, previous 4 and current 3, it
        // becomes 2; with previous 1 and current 2, it becomes 2.
        this.$previousPage.setIntValue(this.$previousPage.getIntValue() == this.$pagerState.getPageCount() - 1 ? this.$currentPage.getIntValue() - 1 : this.$currentPage.getIntValue());
        return Unit.INSTANCE;
    }
}
