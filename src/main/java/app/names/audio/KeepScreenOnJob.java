/*
 * Coroutine body that mirrors the view model's keepScreenOn state onto the hosting activity's
 * window, adding flag 128 when it is true and clearing it when false. It reads the state once per
 * run and finishes without suspending. invoke creates a fresh copy through create and runs it at
 * once.
 */
package app.names.audio;

import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.view.Window;

import com.example.compass.ui.screen.namesofallah.NamesOfAllahFragment;

import app.names.audio.ComposableStateHolder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeepScreenOnJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NamesOfAllahFragment fragment;

    public KeepScreenOnJob(NamesOfAllahFragment namesOfAllahFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = namesOfAllahFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new KeepScreenOnJob(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((KeepScreenOnJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value is read when the job runs, so a later change takes effect only on another
        // launch.
        ComposableStateHolder uiState = this.fragment.getViewModel().uiState;
        // 128 is FLAG_KEEP_SCREEN_ON
        if (((Boolean) uiState.keepScreenOn.getValue()).booleanValue()) {
            // getActivity returns null while the fragment is detached; then, as with a null
            // window, the flag is left as it was.
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.addFlags(128);
                }
            }
        } else {
            // Clearing mirrors adding, so a false value undoes a flag set by an earlier run.
            Activity activity2 = this.fragment.getActivity();
            if (activity2 != null) {
                Window window2 = activity2.getWindow();
                if (window2 != null) {
                    window2.clearFlags(128);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
