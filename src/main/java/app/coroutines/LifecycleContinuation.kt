/*
 * Holds the state that AppUtils.repeatWhenStarted needs across suspensions, so one call can resume
 * at its saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import androidx.lifecycle.v_2
import app.util.AppUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.J_2

// Resumption state for AppUtils.repeatWhenStarted; the sign bit of label marks a resumed call.
internal class LifecycleContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var ref: J_2? = null
    var result: Any? = null
    var label: Int = 0
    var owner: v_2? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The result of the awaited step is stored before re-entry, so the resumed call can read
        // it.
        this.result = result.value
        label = label or Integer.MIN_VALUE
        // Null is passed for the first argument; the state travels in this continuation instead.
        return AppUtils.repeatWhenStarted(null, this)
    }
}
