package app.ads7;

import Ue.l_2;

import app.ads.state.AdLoadState;

import android.util.Log;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Cancellation callback for a banner load. It logs the cause and resumes the waiting continuation
 * with null. kind 0 leaves the unit's state alone; any other kind first sets it to Failure.
 */
public final class BannerLoadCancelHandler implements Function1 {
    public final int kind;
    public final BannerAdUnit unit;
    public final l_2 continuation;

    public BannerLoadCancelHandler(BannerAdUnit unit, l_2 continuation, int kind) {
        this.kind = kind;
        this.unit = unit;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                AdUnit adUnit = this.unit;
                StringBuilder sb = new StringBuilder("loadAd: ");
                sb.append(adUnit.name);
                sb.append(" ");
                sb.append(adUnit.unitId);
                sb.append(" canceled: ");
                // A null cause is still appended and logs as "null".
                sb.append(th != null ? th.getMessage() : null);
                Log.e("BannerAdUnit", sb.toString());
                l_2 cancellableContinuation = this.continuation;
                // Resumes only while still active, so a continuation that was already resumed or
                // cancelled is not resumed a second time.
                if (cancellableContinuation.isActive()) {
                    cancellableContinuation.resumeWith(Result.constructor_impl(null));
                }
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                AdUnit adUnit2 = this.unit;
                StringBuilder sb2 = new StringBuilder("loadAd: ");
                sb2.append(adUnit2.name);
                sb2.append(" ");
                sb2.append(adUnit2.unitId);
                sb2.append(" canceled: ");
                sb2.append(th2 != null ? th2.getMessage() : null);
                Log.e("BannerAdUnit", sb2.toString());
                adUnit2.state.o(null, AdLoadState.Failure);
                l_2 cancellableContinuation2 = this.continuation;
                if (cancellableContinuation2.isActive()) {
                    cancellableContinuation2.resumeWith(Result.constructor_impl(null));
                }
                return Unit.INSTANCE;
        }
    }
}
