/*
 * Adapts one stored function to a Function1 by kind: kind 0 reads a LessonHeaderContent's value
 * and converted velocity and calls a two-argument function, kinds 1 and 2 turn the number into a
 * Long first, and other kinds create a snapshot and add its id to the shared open set under the
 * global lock.
 */
package app.functions

import snapshots.IdSet
import snapshots.SnapshotGlobals
import snapshots.StateSnapshot

class SwitchLambda1 private constructor(val kind: Int, val function: Any) : Function1<Any?, Any?> {

    constructor(kind: Int, function: Function1<*, *>) : this(kind, function as Any)

    public constructor(function: Function2<*, *, *>) : this((0).also { val a = VectorConverters.floatConverter }, function as Any)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val m1 = p1 as LessonHeaderContent
            val value = m1.valueState.value
            val a = VectorConverters.floatConverter
            (function as Function2<Any?, Any?, Any?>).invoke(value, FloatConversions.fromVector.invoke(m1.velocityVector))
            Unit
        }
        1 -> {
            val l1 = (p1 as Number).toLong()
            (function as Function1<Any?, Any?>).invoke(l1)
        }
        2 -> {
            // Integer division truncates: 2,500,000 becomes 2.
            val l1 = (p1 as Number).toLong() / 1000000L
            (function as Function1<Any?, Any?>).invoke(l1)
        }
        else -> {
            val l = p1 as IdSet
            val h = (function as Function1<Any?, Any?>).invoke(l) as StateSnapshot
            synchronized(SnapshotGlobals.lock) {
                SnapshotGlobals.openSnapshots = SnapshotGlobals.openSnapshots.set(h.id())
            }
            h
        }
    }
}
