/*
 * Holds the saved state of a suspended emit call on a G.d_2 collector and, when resumed, passes
 * control back into that same emit.
 */
package app.billing2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final G.d_2 this$0;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Sets the top bit of label before re-entering emit with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }

    public EmitContinuation(G.d_2 collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }
}
