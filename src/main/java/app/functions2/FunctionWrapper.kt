/*
 * Holds one two-argument function value in a field Java reads directly.
 */
package app.functions2

class FunctionWrapper(
    @JvmField
    val function: Function2<*, *, *>,
)
