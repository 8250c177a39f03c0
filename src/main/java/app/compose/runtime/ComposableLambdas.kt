/*
 * Creates or reuses a ComposableLambdaImpl held in the composer's remembered slot. Also computes
 * per-parameter changed bits and decides when a recompose scope may replace an earlier one.
 */
package app.compose.runtime

import f0.Composer
import f0.ComposerEmpty
import f0.RecomposeScope
import kotlin.jvm.internal.Lambda
import xe.FunctionDelegate

@JvmField
val reuseKey = Any()

@JvmField
val emptyTable = LongObjectTable(0, LongArray(0), arrayOfNulls<Any>(0))

/**
 * Shifts p1 into the three-bit group for parameter p2, above bit 0. For example, computeKey(1, 2)
 * is 1 shl 7 = 128.
 */
internal fun computeKey(
    p1: Int,
    p2: Int,
): Int {
    return p1 shl (p2 % 10 * 3 + 1)
}

fun rememberComposableLambda(
    composer: Composer,
    finalValue: Lambda<*>,
): ComposableLambdaImpl {
    // The group key is the lambda key constant rotated left by one bit.
    composer.startGroup((-819894182).rotateLeft(1), reuseKey)
    val modifierNode = composer.rememberedValue()
    val result: ComposableLambdaImpl
    // On the first composition a new tracked wrapper is stored. Later compositions keep that
    // instance and give it the new body.
    if (modifierNode === ComposerEmpty.EMPTY) {
        result = ComposableLambdaImpl(-819894182, finalValue, true)
        composer.updateRememberedValue(result)
    } else {
        result = modifierNode as ComposableLambdaImpl
        result.updateBlock(finalValue as FunctionDelegate)
    }
    composer.endGroup(false)
    return result
}

fun currentThreadId(): Long {
    return Thread.currentThread().id
}

fun invokeUnitLambda(
    composer: Composer,
    function: Function2<*, *, *>?,
) {
    (function as Function2<Composer, Int, Unit>).invoke(composer, 1)
}


fun rememberComposableLambdaWithKey(
    key: Int,
    finalValue: FunctionDelegate,
    composer: Composer
): ComposableLambdaImpl {
    var modifierNode = composer.rememberedValue()
    if (modifierNode === ComposerEmpty.EMPTY) {
        modifierNode = ComposableLambdaImpl(key, finalValue, true)
        composer.updateRememberedValue(modifierNode)
    }
    val result = modifierNode as ComposableLambdaImpl
    // On first creation the block is already finalValue, so this call changes nothing.
    result.updateBlock(finalValue)
    return result
}

/**
 * Returns true when there is no earlier scope, or the earlier scope is invalid, equal to p2, or
 * shares p2's anchor.
 */
fun shouldTrackScope(p1: RecomposeScope?, p2: RecomposeScope): Boolean {
    return p1 == null || p1 is RecomposeScope && (!p1.isValid() || p1 == p2 || p1.anchor == p2.anchor)
}
