/*
 * Mirrors the listen fragment's playing state onto its window: each run reads the view model's
 * isAudioPlaying value once and either adds or clears the same window flag. As a suspend lambda it
 * is started by the coroutine machinery: invoke builds a fresh copy through create and runs
 * invokeSuspend, which finishes without suspending. Nothing happens if the fragment has no
 * activity or the activity has no window.
 */
package app.callbacks;

import android.app.Activity;
import android.view.Window;

import com.example.compass.ui.screen.melrifen.listen.MelriFenListenFragment;

import coroutine.LaunchScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import runtime.ValueState;

/**
 * Keeps the screen on (window flag 128) while the audio is playing and clears the flag otherwise.
 */
public final class KeepScreenOnSync extends SuspendLambda implements Function2 {
   public final MelriFenListenFragment fragment;

   public KeepScreenOnSync(MelriFenListenFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new KeepScreenOnSync(this.fragment, completion));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((KeepScreenOnSync)this.create((LaunchScope) scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows any failure delivered on resumption before the window is touched.
      ResultKt.throwOnFailure(result);
      MelriFenListenFragment fragment = this.fragment;
      Window window;
      // The value is read a single time, so this block does not itself follow later changes in the
      // playing state.
      if ((Boolean) ((ValueState) fragment.getViewModel().player.isAudioPlaying).getValue()) {
         Activity activity = fragment.getActivity();
         if (activity != null) {
            window = activity.getWindow();
            if (window != null) {
               window.addFlags(128);
            }
         }
      } else {
         Activity activity = fragment.getActivity();
         if (activity != null) {
            window = activity.getWindow();
            if (window != null) {
               window.clearFlags(128);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
