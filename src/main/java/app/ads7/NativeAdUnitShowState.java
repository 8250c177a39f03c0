/*
 * Resume state for NativeAdUnit.loadAdWithTimeout: it stores the resumed result, sets the top bit
 * of label, then re-enters that method with itself as the continuation.
 */
package app.ads7;

import Ce.c_2;

public final class NativeAdUnitShowState extends c_2 {
    public int label;
    public final NativeAdUnit owner;
    public Object result;

    public NativeAdUnitShowState(NativeAdUnit nativeAdUnit, c_2 continuation) {
        super(continuation);
        this.owner = nativeAdUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAdWithTimeout(null, 0L, null, null, this);
    }
}
