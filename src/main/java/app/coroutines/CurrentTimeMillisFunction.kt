/*
 * Exposes System.currentTimeMillis as a shared no-argument function reference whose invoke returns
 * the time as a boxed Long.
 */
package app.coroutines

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CurrentTimeMillisFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? = System.currentTimeMillis()

    companion object {
        @JvmField
        val instance: CurrentTimeMillisFunction =
            CurrentTimeMillisFunction(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0)
    }
}
