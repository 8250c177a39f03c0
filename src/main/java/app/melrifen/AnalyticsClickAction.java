/*
 * Wraps a click callback so an analytics event is logged before it runs: kind 0 logs the back
 * click, and any other kind logs the listen click.
 */
package app.melrifen;

import app.compass.analytics.AppComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnalyticsClickAction implements Function0 {
    public final int kind;
    public final Function0 onClick;

    public AnalyticsClickAction(Function0 function0, int i) {
        this.kind = i;
        this.onClick = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:

                // Tracking comes first, so the event is recorded even if onClick throws.
                AppComposeUtils.trackEvent(null, "daily_deen_scr_back_click");
                this.onClick.invoke();
                return Unit.INSTANCE;

            default:
            AppComposeUtils.trackEvent(null, "daily_deen_scr_listen_click");
            this.onClick.invoke();
            return Unit.INSTANCE;

        }
    }
}
