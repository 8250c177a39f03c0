/*
 * Runs once per launch without suspending. invoke copies the lambda for the given continuation and
 * runs invokeSuspend at once. Changes to the root view need contentView to be set and to have a
 * root view. The status bar color is applied whenever the window is non-null, whatever the state
 * of contentView. It touches views, so it must run on the main thread.
 */
package app.ui.listeners;

import android.view.View;
import android.view.Window;

import com.example.compass.activities.BaseInterBackActivity;

import android.graphics.Color;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that sets the top padding and background color of the activity's root view
 * and applies the same color to the status bar.
 */
public final class RootViewPaddingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseInterBackActivity activity;

    public RootViewPaddingCoroutine(BaseInterBackActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        BaseInterBackActivity baseActivity = this.activity;
        return new RootViewPaddingCoroutine(baseActivity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((RootViewPaddingCoroutine) this.create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any view is touched.
        ResultKt.throwOnFailure(result);
        BaseInterBackActivity baseActivity = this.activity;
        View contentView = baseActivity.contentView;
        if (contentView != null) {
            // getRootView climbs to the top of the view tree, so the padding and color go on that
            // top view, not on contentView itself.
            View rootView = contentView.getRootView();
            if (rootView != null) {
                int paddingLeft = rootView.getPaddingLeft();
                int paddingRight = rootView.getPaddingRight();
                int paddingBottom = rootView.getPaddingBottom();
                // Only the top value changes; left, right and bottom are read back and reused. For
                // example, (4, 0, 4, 8) becomes (4, 10, 4, 8). The 10 is in raw pixels.
                rootView.setPadding(paddingLeft, 10, paddingRight, paddingBottom);
                int color = Color.DKGRAY;
                rootView.setBackgroundColor(color);
            }
        }

        Window window = baseActivity.getWindow();
        if (window != null) {
            // This sits outside the contentView check, so the status bar turns dark gray even when
            // contentView is null.
            window.setStatusBarColor(Color.DKGRAY);
        }

        return Unit.INSTANCE;
    }
}
