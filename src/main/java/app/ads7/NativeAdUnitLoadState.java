/*
 * Resume state for NativeAdUnit.loadAd: it stores the resumed result, sets the top bit of label,
 * then re-enters loadAd with itself as the continuation.
 */
package app.ads7;

import Ce.c_2;

public final class NativeAdUnitLoadState extends c_2 {
    public int label;
    public final NativeAdUnit owner;
    public Object result;

    public NativeAdUnitLoadState(NativeAdUnit nativeAdUnit, c_2 continuation) {
        super(continuation);
        this.owner = nativeAdUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAd(null, 0L, null, null, this);
    }
}
