/*
 * Cancellation callback for a native ad load, built like the banner and interstitial handlers
 * except that the log line, under the NativeAdUnit tag, carries only the unit name and no unit id.
 * When invoked it logs the cause's message and resumes the waiting continuation only while it is
 * still active. Kind 0 stops there; other kinds first set the unit's state to Failure.
 */
package app.ads7;

import kotlinx.coroutines.CancellableContinuation;

import app.ads.state.AdLoadState;

import android.util.Log;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NativeLoadCancelHandler implements Function1<Throwable, Unit> {
    public final int kind;
    public final NativeAdUnit unit;
    public final CancellableContinuation continuation;

    public NativeLoadCancelHandler(NativeAdUnit nativeAdUnit, CancellableContinuation cancellableContinuation, int i) {
        this.kind = i;
        this.unit = nativeAdUnit;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Unit invoke(Throwable obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                StringBuilder sb = new StringBuilder("loadAd: ");
                sb.append(this.unit.name);
                sb.append(" canceled: ");
                // A null cause gives a line like "loadAd: <name> canceled: null".
                sb.append(th != null ? th.getMessage() : null);
                Log.e("NativeAdUnit", sb.toString());
                CancellableContinuation cancellableContinuation = this.continuation;
                if (cancellableContinuation.isActive()) {
                    cancellableContinuation.resumeWith(null);
                }
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                AdSlot adUnit = this.unit;
                StringBuilder sb2 = new StringBuilder("loadAd: ");
                sb2.append(adUnit.name);
                sb2.append(" canceled: ");
                sb2.append(th2 != null ? th2.getMessage() : null);
                Log.e("NativeAdUnit", sb2.toString());
                // Failure is recorded only on this branch; kind 0 leaves the state untouched.
                adUnit.state.setValue(AdLoadState.Failure);
                CancellableContinuation cancellableContinuation2 = this.continuation;
                if (cancellableContinuation2.isActive()) {
                    cancellableContinuation2.resumeWith(null);
                }
                return Unit.INSTANCE;
        }
    }
}
