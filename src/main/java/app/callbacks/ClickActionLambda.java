/*
 * Bundles several click handlers into one Function0 and picks the behaviour by the index given at
 * construction. Indexes 0 and 1 log an analytics event and then send a player command to the
 * AudioPlayerState held in target. Any other index just runs target as a Function0.
 */
package app.callbacks;

import app.compass.analytics.AppComposeUtils;

import com.example.compass.utility.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickActionLambda implements Function0 {
    public final int index;
    /**
     * For indexes 0 and 1 this is an AudioPlayerState and may be null, in which case only the
     * event is logged. For every other index it must be a Function0.
     */
    public final Object target;

    public ClickActionLambda(Object target, int i) {
        this.index = i;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                AppComposeUtils.trackEvent(null, "daily_deen_listen_scr_mute_click");
                final AudioPlayerState player = (AudioPlayerState) this.target;
                if (player != null) {
                    ExtensionKt.tryWithoutCatch(new PlayerCommand(player, 6));
                }
                return Unit.INSTANCE;
            case 1:
                AppComposeUtils.trackEvent(null, "daily_deen_listen_scr_hide_text_click");
                final AudioPlayerState player2 = (AudioPlayerState) this.target;
                if (player2 != null) {
                    ExtensionKt.tryWithoutCatch(new PlayerCommand(player2, 5));
                }
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
