/*
 * Logs the share-click analytics event, then forwards the stored daily item and its position to
 * the supplied two-argument action, with the position boxed as an Integer.
 */
package app.callbacks;

import app.compass.analytics.AppComposeUtils;

import com.example.compass.models.MelriFen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShareClickAction implements Function0 {
    public final Function2 action;
    public final MelriFen daily;
    /**
     * Fixed at construction, so the action always receives the position this handler was built
     * with.
     */
    public final int position;

    public ShareClickAction(Function2 function2, MelriFen melriFen, int i) {
        this.action = function2;
        this.daily = melriFen;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppComposeUtils.trackEvent(null, "daily_deen_listen_scr_share_click");
        this.action.invoke(this.daily, Integer.valueOf(this.position));
        return Unit.INSTANCE;
    }
}
