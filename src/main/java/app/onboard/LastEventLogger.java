/*
 * Handles each new page index from the pager. It stores the index as the current page and logs
 * both pages. When swipes are not locked and the expand check is false, it reports a forward or
 * backward swipe event. It then clears the lock and copies the current page into the previous-page
 * holder. create stores the incoming number in page, and invoke boxes the int and runs that new
 * instance, so every emission gets its own object. The previous-page holder is what the next call
 * compares against, so that copy has to stay the last step.
 */
package app.onboard;

import android.util.Log;

import app.compass.analytics.AppComposeUtils;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LastEventLogger extends Ce.i_2 implements Function2 {
    public final f0.c0_2 $currentPage;
    public final f0.W_2 $isExpanding;
    public final f0.c0_2 $previousPage;
    public final f0.W_2 $swipeLayoutLocked;
    /**
     * The index handed in through create, read once at the start of invokeSuspend.
     */
    public int page;

    public LastEventLogger(f0.c0_2 mutableIntState, f0.c0_2 mutableIntState2,
            f0.W_2 backgroundDelegate, f0.W_2 mutableBooleanState,
            Ae.b_2 continuation) {
        super(2, continuation);
        this.$currentPage = mutableIntState;
        this.$previousPage = mutableIntState2;
        this.$swipeLayoutLocked = backgroundDelegate;
        this.$isExpanding = mutableBooleanState;
    }

    @Override
    public final Ae.b_2 create(Object obj, Ae.b_2 continuation) {
        LastEventLogger lastEventLogger = new LastEventLogger(
            this.$currentPage, this.$previousPage, this.$swipeLayoutLocked,
            this.$isExpanding, continuation);
        lastEventLogger.page = ((Number) obj).intValue();
        return lastEventLogger;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        int value = ((Number) obj).intValue();
        return ((LastEventLogger) create(Integer.valueOf(value), (Ae.b_2) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Be.a_2 suspended = Be.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        int i10 = this.page;
        // The current page is written before any comparison, so the checks below see the new page
        // against the old previous page.
        this.$currentPage.i(i10);

        android.util.Log.d("TAG", "lastEvent ----------------------------");
        com.mbridge.msdk.advanced.signal.c_2.u(this.$currentPage.h(), "lastEvent - currentPage = ", "TAG");
        com.mbridge.msdk.advanced.signal.c_2.u(this.$previousPage.h(), "lastEvent - previousPage = ", "TAG");

        // Swipe events are reported only while the lock flag is cleared; it is reset after every page change
        if (!((Boolean) this.$swipeLayoutLocked.getValue()).booleanValue()) {
            // When the expand check is true, no swipe event is sent for either direction.
            if (AppUtils.isExpanded(this.$isExpanding)) {
                if (this.$currentPage.h() <= this.$previousPage.h()) {
                    this.$previousPage.h();
                }
            } else if (this.$currentPage.h() > this.$previousPage.h()) {
                int current = this.$currentPage.h();
                if (current == 1) {
                    android.util.Log.d("TAG", "lastEvent - onboard_1_scr_next_swipe");
                    AppComposeUtils.trackEvent(null, "onboard_1_scr_next_swipe");
                } else if (current == 2) {
                    android.util.Log.d("TAG", "lastEvent - onboard_2_scr_next_swipe");
                    AppComposeUtils.trackEvent(null, "onboard_2_scr_next_swipe");
                } else if (current == 3) {
                    android.util.Log.d("TAG", "lastEvent - onboard_2_f_scr_next_swipe");
                    AppComposeUtils.trackEvent(null, "onboard_2_f_scr_next_swipe");
                }
            } else {
                // Reached when the current page is not greater than the previous one, which
                // includes the equal case.
                int previous = this.$previousPage.h();

                // This is true only when the previous page is not 0, so leaving page 0 never sends
                // a back event. For example, previous 3 and current 2 sends
                // onboard_3_scr_back_swipe.
                if ((previous == 0 ? 1 : 0) == 0) {
                    int current = this.$currentPage.h();
                    if (current == 2) {
                        android.util.Log.d("TAG", "lastEvent - onboard_3_scr_back_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_3_scr_back_swipe");
                    } else if (current == 1) {
                        android.util.Log.d("TAG", "lastEvent - onboard_2_f_scr_back_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_2_f_scr_back_swipe");
                    } else if (current == 0) {
                        android.util.Log.d("TAG", "lastEvent - onboard_2_scr_back_swipe");
                        AppComposeUtils.trackEvent(null, "onboard_2_scr_back_swipe");
                    }
                }
            }
        }
        // The lock is cleared whether or not an event was sent, so a set lock suppresses only this
        // one page change unless something sets it again.
        this.$swipeLayoutLocked.setValue(Boolean.FALSE);
        // Copies current into previous, so the next emission compares against this page.
        this.$previousPage.i(this.$currentPage.h());
        return kotlin.Unit.INSTANCE;
    }
}
