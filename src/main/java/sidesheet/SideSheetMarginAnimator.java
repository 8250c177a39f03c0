/*
 * Animator listener that changes a sheet margin frame by frame. On each update it gets a value
 * from X9.a_2.c using the animated fraction, startMargin and 0, and passes it to Q of the
 * behavior's a. It then asks the view to lay out again. The params object is changed in place, so
 * it must be the same instance the view uses.
 */
package sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetMarginAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View view;

    public SideSheetMarginAnimator(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams params, int startMargin, View view) {
        this.behavior = behavior;
        this.params = params;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        var delegate = behavior.a;
        int hiddenMargin = X9.a_2.c(animation.getAnimatedFraction(), startMargin, 0);
        delegate.Q(params, hiddenMargin);
        // Changed layout params take effect only on a layout pass, so without this the margin
        // would not move until some other layout pass.
        view.requestLayout();
    }
}
