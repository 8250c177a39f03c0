/*
 * Cancellation callback for a banner load waiting on a CancellableContinuation. When it is invoked
 * with the cause, it logs the unit's name, unit id and the cause's message under the BannerAdUnit
 * tag, then resumes the continuation if it is still active. The kind chosen at construction
 * decides whether the unit's state also becomes Failure: kind 0 leaves state alone, and any other
 * kind sets it.
 */
package app.ads7;

import kotlinx.coroutines.CancellableContinuation;

import app.ads.state.AdLoadState;

import android.util.Log;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BannerLoadCancelHandler implements Function1<Throwable, Unit> {
    public final int kind;
    public final BannerAdUnit unit;
    public final CancellableContinuation continuation;

    public BannerLoadCancelHandler(BannerAdUnit unit, CancellableContinuation continuation, int kind) {
        this.kind = kind;
        this.unit = unit;
        this.continuation = continuation;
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
                sb.append(" canceled: ");
                // A null cause, or a cause with no message, appends the text "null", so a cancel
                // with no throwable still logs a full line.
                sb.append(th != null ? th.getMessage() : null);
                Log.e("BannerAdUnit", sb.toString());
                CancellableContinuation cancellableContinuation = this.continuation;
                // The isActive check keeps a continuation that has already completed from being
                // resumed a second time.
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
                sb2.append(" canceled: ");
                sb2.append(th2 != null ? th2.getMessage() : null);
                Log.e("BannerAdUnit", sb2.toString());
                // Only non-zero kinds record Failure, and they do it before the resume, so the
                // waiting caller wakes with the state already set.
                adUnit2.state.setValue(AdLoadState.Failure);
                CancellableContinuation cancellableContinuation2 = this.continuation;
                if (cancellableContinuation2.isActive()) {
                    cancellableContinuation2.resumeWith(null);
                }
                return Unit.INSTANCE;
        }
    }
}
