/*
 * Holds the arguments for a single AppUtils.InfoPanel call and replays that call whenever the
 * Compose runtime invokes it with a Composer.
 */
package app.onboard;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.util3.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OnboardingActionContent implements Function2 {
    public final int textRes;
    public final int subtitleRes;
    public final int buttonRes;
    public final int colorRes;
    public final int iconRes;
    public final Function0 onClick;
    public final String label;
    public final int changedFlags;
    public final int dirtyFlags;
    public OnboardingActionContent(
             int textRes,
             int subtitleRes,
             int buttonRes,
             int colorRes,
             int iconRes,
             Function0 onClick,
             String label,
             int changedFlags,
             int dirtyFlags
    ) {
        this.textRes = textRes;
        this.subtitleRes = subtitleRes;
        this.buttonRes = buttonRes;
        this.colorRes = colorRes;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.label = label;
        this.changedFlags =changedFlags ;
        this.dirtyFlags =dirtyFlags ;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the stored changed flags and passes the result through
        // ComposeUtils.updateChangedFlags before forwarding it; the int argument from the caller
        // is read but does not affect the flags.
        int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        String label = this.label;
        int dirtyFlags = this.dirtyFlags;
        // The stored dirty flags are forwarded unchanged, next to the recomputed changed flags.
        AppUtils.InfoPanel( this.textRes, this.subtitleRes, this.buttonRes,this.colorRes, this.iconRes,  this.onClick, label,  composer,changed, dirtyFlags);
        return Unit.INSTANCE;
    }
}
