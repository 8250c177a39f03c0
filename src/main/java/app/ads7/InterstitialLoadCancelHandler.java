/*
 * Cancellation callback for an interstitial load. When the waiting CancellableContinuation is
 * cancelled, it logs the slot's name, unit id and the cancel message under the InterstitialAdUnit
 * tag, then resumes the continuation if it is still active. Kind 0 only logs and resumes; every
 * other kind first moves the slot's state to Failure.
 */
package app.ads7;

import kotlinx.coroutines.CancellableContinuation;

import app.ads.state.AdLoadState;

import android.util.Log;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterstitialLoadCancelHandler implements Function1<Throwable, Unit> {
    public final int kind;
    public final InterstitialAdUnit unit;
    public final CancellableContinuation continuation;

    public InterstitialLoadCancelHandler(InterstitialAdUnit interstitialAdUnit, CancellableContinuation cancellableContinuation, int i) {
        this.kind = i;
        this.unit = interstitialAdUnit;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Unit invoke(Throwable obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                AdSlot adUnit = this.unit;
                StringBuilder sb = new StringBuilder("loadAd: ");
                sb.append(adUnit.name);
                sb.append(" ");
                sb.append(adUnit.unitId);
                sb.append(" cancelled: ");
                // With no cause, or a cause without a message, the text "null" is appended instead
                // of failing.
                sb.append(th != null ? th.getMessage() : null);
                Log.e("InterstitialAdUnit", sb.toString());
                CancellableContinuation cancellableContinuation = this.continuation;
                // Resuming only while active avoids a second resume of a continuation that has
                // already completed.
                if (cancellableContinuation.isActive()) {
                    cancellableContinuation.resumeWith(null);
                }
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                AdSlot adUnit2 = this.unit;
                StringBuilder sb2 = new StringBuilder("loadAd: ");
                sb2.append(adUnit2.name);
                sb2.append(" ");
                sb2.append(adUnit2.unitId);
                sb2.append(" cancelled: ");
                sb2.append(th2 != null ? th2.getMessage() : null);
                Log.e("InterstitialAdUnit", sb2.toString());
                // State is set to Failure before the resume, so code that reads state after the
                // caller wakes already sees it.
                adUnit2.state.setValue(AdLoadState.Failure);
                CancellableContinuation cancellableContinuation2 = this.continuation;
                if (cancellableContinuation2.isActive()) {
                    cancellableContinuation2.resumeWith(null);
                }
                return Unit.INSTANCE;
        }
    }
}
