/*
 * Recomputes the playback progress fraction for the view model's audio player in one pass. It
 * reads the current and total time states and writes their ratio to the float progress state. It
 * runs as a suspend lambda whose invoke builds a fresh copy through create and finishes without
 * suspending.
 */
package app.callbacks;

import app.compass.ui.FloatState;

import coroutine.LaunchScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import runtime.IntValueState;
import runtime.ValueState;

/**
 * Updates the playback progress (current / total time) unless the mini player is shown.
 */
public final class ProgressUpdater extends SuspendLambda implements Function2 {
   public final DeenViewModel owner;

   public ProgressUpdater(DeenViewModel owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ProgressUpdater(this.owner, completion));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ProgressUpdater)this.create((LaunchScope) scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      AudioPlayerState player = this.owner.player;
      if (!(Boolean) ((ValueState) player.showMiniPlayer).getValue()) {
         // This is float division, so a 30000 ms position in a 120000 ms track gives 0.25. A total
         // of 0 yields NaN or infinity rather than throwing.
         float progress = (float) ((IntValueState) player.currentMs).get() / (float) ((IntValueState) player.totalTimeMs).get();
         ((FloatState) player.progress).set(progress);
      }

      return Unit.INSTANCE;
   }
}
