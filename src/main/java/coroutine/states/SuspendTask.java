/*
 * Carries resume state for FragmentNavigation.execute.
 */
package coroutine.states;

import app.lansalor.FragmentNavigation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendTask extends ContinuationImpl {
    public Object result;
    public int status;

    public SuspendTask(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the resumed value and sets the top bit of status before passing this object back
        // to execute with a null argument.
        this.result = result;
        this.status |= Integer.MIN_VALUE;
        return FragmentNavigation.execute(null, this);
    }
}
