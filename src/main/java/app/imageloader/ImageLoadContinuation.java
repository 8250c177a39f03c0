/*
 * Holds the state of a suspended RealImageLoader.execute call: its fields keep the values saved
 * across suspension, and resuming calls execute again with this object.
 */
package app.imageloader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import request.ImageOptions;
import request.ImageRequest;

import android.graphics.Bitmap;

public final class ImageLoadContinuation extends ContinuationImpl {
    public Object rawResult;
    public int label;
    public RealImageLoader service;
    public LansalorResetListener target;
    public ImageRequest request;
    public ImageOptions options;
    public Bitmap bitmap;
    public final RealImageLoader owner;

    public ImageLoadContinuation(RealImageLoader service, ContinuationImpl completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rawResult = result;
        // Setting the sign bit of label marks the call as a resumption, so execute continues from
        // this saved state instead of starting a new one.
        label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
