/*
 * Carries state between suspensions of CallFactoryNetworkClient.execute, which it re-enters on
 * resume.
 */
package coroutine.states;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nf.h_2;

public final class SuspendResult extends ContinuationImpl {
    public Object result;
    public h_2 session;
    public int status;
    public Object toR;

    public SuspendResult(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the resumed value and sets the top bit of status, then re-enters execute with null
        // arguments and this object.
        this.result = result;
        this.status |= Integer.MIN_VALUE;
        return CallFactoryNetworkClient.execute(null, null, null, this);
    }
}
