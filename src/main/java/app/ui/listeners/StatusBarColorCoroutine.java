/*
 * Single-step suspend lambda for a BaseInterBackActivity. invoke rebuilds it for the supplied
 * continuation and runs invokeSuspend right away, which returns Unit without suspending. The
 * padding change and the status bar color both depend on contentView being non-null. Because it
 * touches views, it must run on the main thread.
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
 * Coroutine body that clears the top padding of the activity's content view and sets the status bar color.
 */
public final class StatusBarColorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseInterBackActivity activity;

    public StatusBarColorCoroutine(BaseInterBackActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new StatusBarColorCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((StatusBarColorCoroutine) this.create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any view work.
        ResultKt.throwOnFailure(result);
        BaseInterBackActivity baseActivity = this.activity;
        View contentView = baseActivity.contentView;
        if (contentView != null) {
            // Only the top padding is zeroed, so (4, 10, 4, 8) becomes (4, 0, 4, 8). This acts on
            // contentView itself, where RootViewPaddingCoroutine acts on its root.
            contentView.setPadding(contentView.getPaddingLeft(), 0, contentView.getPaddingRight(), contentView.getPaddingBottom());
            Window window = baseActivity.getWindow();
            // This is nested in the contentView check, so a null contentView leaves the status bar
            // color unchanged as well.
            if (window != null) {
                window.setStatusBarColor(Color.BLUE);
            }
        }

        return Unit.INSTANCE;
    }
}
