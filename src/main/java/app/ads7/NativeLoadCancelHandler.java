package app.ads7;

import Ue.l_2;

import adstate.AdLoadState;

import android.util.Log;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Cancellation callback for a native load, whose log carries only the unit name. kind 0 only
 * resumes the continuation with null; other kinds first set state to Failure.
 */
public final class NativeLoadCancelHandler implements Function1 {
    public final int kind;
    public final NativeAdUnit unit;
    public final l_2 continuation;

    public NativeLoadCancelHandler(NativeAdUnit nativeAdUnit, l_2 cancellableContinuation, int i) {
        this.kind = i;
        this.unit = nativeAdUnit;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                StringBuilder sb = new StringBuilder("loadAd: ");
                sb.append(this.unit.name);
                sb.append(" canceled: ");
                // A null cause logs as "null".
                sb.append(th != null ? th.getMessage() : null);
                Log.e("NativeAdUnit", sb.toString());
                l_2 cancellableContinuation = this.continuation;
                // Resumes only if still active, so a finished continuation is not resumed twice.
                if (cancellableContinuation.isActive()) {
                    cancellableContinuation.resumeWith(Result.constructor_impl(null));
                }
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                AdUnit adUnit = this.unit;
                StringBuilder sb2 = new StringBuilder("loadAd: ");
                sb2.append(adUnit.name);
                sb2.append(" canceled: ");
                sb2.append(th2 != null ? th2.getMessage() : null);
                Log.e("NativeAdUnit", sb2.toString());
                adUnit.state.o(null, AdLoadState.Failure);
                l_2 cancellableContinuation2 = this.continuation;
                if (cancellableContinuation2.isActive()) {
                    cancellableContinuation2.resumeWith(Result.constructor_impl(null));
                }
                return Unit.INSTANCE;
        }
    }
}
