/*
 * Wraps a one-argument function so it can be registered as a LiveData Observer, passing each
 * emitted value straight to that function. Equality and hashing come from the wrapped function
 * alone, so two adapters built around the same function compare equal and hash alike.
 * getFunctionDelegate exposes that function for another adapter's equality check. The kind number
 * is stored, but every branch that reads it does the same thing.
 */
package app.ui.listeners

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// LiveData observer that forwards each value to a function and compares equal by that function
@Suppress("UNCHECKED_CAST")
class FunctionObserverAdapter(
    private val kind: Int,
    private val function: Function1<*, *>
) : Observer<Any?>,
    FunctionAdapter {
    /** The (function, kind) order most callers use; kind 0 when left out. */
    constructor(function: Function1<*, *>, kind: Int = 0) : this(kind, function)

    /**
     * Widens the byte, so a negative byte such as -1 stays -1 and falls to the else branches.
     */
    constructor(function: Function1<*, *>, kind: Byte) : this(kind.toInt(), function)

    /**
     * Stores the character's code, so 'A' becomes kind 65.
     */
    constructor(function: Function1<*, *>, kind: Char) : this(kind.code, function)

    /**
     * The cast to (Any?) -> Any? is unchecked, so a value of the wrong type for the wrapped
     * function fails only inside that function, as a ClassCastException.
     */
    override fun onChanged(value: Any?) {
        // Each kind, 0 through 10 and any other, invokes the function with the value and discards
        // its result.
        when (kind) {
            0 -> (function as (Any?) -> Any?).invoke(value)
            1 -> (function as (Any?) -> Any?).invoke(value)
            2 -> (function as (Any?) -> Any?).invoke(value)
            3 -> (function as (Any?) -> Any?).invoke(value)
            4 -> (function as (Any?) -> Any?).invoke(value)
            5 -> (function as (Any?) -> Any?).invoke(value)
            6 -> (function as (Any?) -> Any?).invoke(value)
            7 -> (function as (Any?) -> Any?).invoke(value)
            8 -> (function as (Any?) -> Any?).invoke(value)
            9 -> (function as (Any?) -> Any?).invoke(value)
            10 -> (function as (Any?) -> Any?).invoke(value)
            else -> (function as (Any?) -> Any?).invoke(value)
        }
    }

    /**
     * Equal only to objects that are both an Observer and a FunctionAdapter and whose delegate
     * equals this function. A plain Observer lambda or null is never equal, and the kind on either
     * side is ignored.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            1 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            2 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            3 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            4 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            5 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            6 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            7 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            8 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            9 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            10 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            else -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
        }
    }

    /**
     * Returns the wrapped function for every kind, and the equals of other adapters reads it
     * through the FunctionAdapter interface.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> function
            1 -> function
            2 -> function
            3 -> function
            4 -> function
            5 -> function
            6 -> function
            7 -> function
            8 -> function
            9 -> function
            10 -> function
            else -> function
        }

    /**
     * Hashes the function alone, matching equals, which also ignores kind, so equal adapters
     * always give equal hash codes.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> function.hashCode()
            1 -> function.hashCode()
            2 -> function.hashCode()
            3 -> function.hashCode()
            4 -> function.hashCode()
            5 -> function.hashCode()
            6 -> function.hashCode()
            7 -> function.hashCode()
            8 -> function.hashCode()
            9 -> function.hashCode()
            10 -> function.hashCode()
            else -> function.hashCode()
        }
    }
}
