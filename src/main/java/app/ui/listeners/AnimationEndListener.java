/*
 * Hides a view when an animation ends, with kind choosing the view. Kind 0 reads target as a
 * MapsCompass and hides its overlay view. Any other kind reads it as a VerseViewHolder and hides
 * imageRight. Start and repeat events change nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import app.adapters.VerseViewHolder;
import com.example.compass.activities.MapsCompass;

/**
 * Hides the target's view once the animation ends.
 */
public final class AnimationEndListener implements Animation.AnimationListener {

    public final int kind;
    /**
     * Its type is fixed only by kind; the casts in onAnimationEnd throw ClassCastException if it
     * does not match.
     */
    public final Object target;

    public AnimationEndListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void handleAnimationEvent(Animation animation) { }

    private final void handleStartAnimation(Animation animation) { }

    private final void handleRepeatAnimation(Animation animation) { }

    private final void handleEndAnimation(Animation animation) { }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0: {
                View overlayView = ((MapsCompass)this.target).overlayView;
                if (overlayView != null) {
                    // 8 is View.GONE, so the overlay also stops taking layout space; a null
                    // overlay is skipped.
                    overlayView.setVisibility(8);
                }
                return;
            }
            // imageRight has no null check here, so it must be set before the animation ends; it
            // becomes GONE (8).
            default:
                ((VerseViewHolder)this.target).imageRight.setVisibility(8);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int kind = this.kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int kind = this.kind;
    }
}
